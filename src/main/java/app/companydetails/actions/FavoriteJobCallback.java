/*
 * Response callback for a favourite change on one job in the company profile list. When the HTTP
 * call succeeds and the body's result is true, it writes the favourite flag from the captured
 * params into the job at the captured position in the view model's list, then refreshes only that
 * adapter row. A false or missing result passes the server message to the activity's error
 * handler. Unsuccessful HTTP responses are ignored.
 */
package app.companydetails.actions;

import app.utils.CommonUtils;

import com.dormedor.network.model.apirequest.FavJobParams;
import com.dormedor.network.model.jobs.Job;
import com.dormedor.views.companydetails.CompanyProfileActivity;

import app.version.model.BaseResponse;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

public final class FavoriteJobCallback extends Lambda<Unit> implements Function1<Response<BaseResponse>, Unit> {
   public final CompanyProfileActivity activity;
   public final FavJobParams params;
   public final int position;

   public FavoriteJobCallback(CompanyProfileActivity activity, FavJobParams params, int position) {
      super(1);
      this.activity = activity;
      this.params = params;
      this.position = position;
   }

   @Override
   public final Unit invoke(Response<BaseResponse> response) {
      Intrinsics.checkParameterIsNotNull(response, "it");
      if(response.isSuccessful()) {
         BaseResponse body = response.body();
         if(CommonUtils.orFalse(body != null ? body.result : null)) {
            ArrayList jobs = this.activity.getViewModel().jobsData.getValue();
            if(jobs == null) {
               // The job list must already be loaded here, because a null list raises a
               // NullPointerException.
               Intrinsics.throwNpe();
            }

            ((Job)jobs.get(this.position)).setFavorite(this.params.isFavorite());
            // The position must still point at the same job as when the request was sent.
            this.activity.getJobAdapter().notifyItemChanged(this.position);
         } else {
            this.activity.handleError(CommonUtils.orDefault(body != null ? body.message : null));
         }
      }

      return Unit.INSTANCE;
   }
}
