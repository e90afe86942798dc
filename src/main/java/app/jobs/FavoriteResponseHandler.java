/*
 * Handles the server reply to a favourite toggle on one row of a job list fragment. A response
 * that is not successful is ignored. A successful reply with a true result either removes the row
 * or updates its favourite flag. A false or missing result shows the server message instead. The
 * row is found by the position captured at construction, so that index must still match both
 * jobsData and the adapter when the reply arrives.
 */
package app.jobs;

import app.utils.CommonUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dormedor.network.model.apirequest.FavJobParams;
import com.dormedor.network.model.jobs.Job;

import app.version.model.BaseResponse;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

public final class FavoriteResponseHandler extends Lambda<Unit> implements Function1<Response<BaseResponse>, Unit> {
   public final BaseJobListFragment fragment;
   public final int position;
   public final FavJobParams params;

   public FavoriteResponseHandler(BaseJobListFragment fragment, int position, FavJobParams params) {
      super(1);
      this.fragment = fragment;
      this.position = position;
      this.params = params;
   }

   @Override
   public Unit invoke(Response<BaseResponse> response) {
      if (response.isSuccessful()) {
         BaseResponse body = response.body();
         Boolean result = body != null ? body.result : null;
         // orFalse treats a null body or a null result as false, so both fall to the message
         // branch.
         if (CommonUtils.orFalse(result)) {
            // With hasMore set, the row is removed from the list. For example, removing position 2
            // from 5 jobs leaves 4, and a range of 4 - 2 = 2 rows starting at 2 is rebound.
            if (this.fragment.getViewModel().hasMore) {
               ArrayList jobs = this.fragment.getViewModel().jobsData.getValue();
               jobs.remove(this.position);
               this.fragment.getAdapter().notifyItemRemoved(this.position);
               RecyclerView.Adapter adapter = this.fragment.getAdapter();
               ArrayList remainingJobs = this.fragment.getViewModel().jobsData.getValue();
               // Removal shifts every later row, so the range from position on is rebound.
               // totalCount drops by one but never below 0.
               adapter.notifyItemRangeChanged(this.position, remainingJobs.size() - this.position);
               this.fragment.getAdapter().totalCount = this.fragment.getAdapter().totalCount > 0 ? this.fragment.getAdapter().totalCount - 1 : 0;
            } else {
               ArrayList jobs = this.fragment.getViewModel().jobsData.getValue();
               ((Job)jobs.get(this.position)).setFavorite(this.params.isFavorite());
               this.fragment.getAdapter().notifyItemChanged(this.position);
            }
         } else {
            // In this branch, the body's message, possibly null, goes through orDefault and is shown.
            this.fragment.showMessage(CommonUtils.orDefault(body != null ? body.message : null));
         }
      }

      return Unit.INSTANCE;
   }
}
