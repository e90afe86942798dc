/*
 * Response callback for a favourite toggle on the pre-questions screen's single job. On a
 * successful HTTP response with a true result, it flips the job's favourite flag, updates the
 * favourite icon to match, and posts a JobEvent on the default EventBus with the job id and the
 * new state. A false or missing result sends the server message to the activity's error handler.
 */
package app.companydetails.actions;

import app.utils.CommonUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.dormedor.R;
import com.dormedor.model.JobEvent;
import com.dormedor.network.model.jobs.Job;
import com.dormedor.views.companydetails.PreQuestionsActivity;

import app.ui.binding.JobQuestionBindingBase;
import app.version.model.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class FavoriteToggleHandler extends Lambda<Unit> implements Function1<Response<BaseResponse>, Unit> {
   public final PreQuestionsActivity activity;

   public FavoriteToggleHandler(PreQuestionsActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Unit invoke(Response<BaseResponse> response) {
      Intrinsics.checkParameterIsNotNull(response, "it");
      if(response.isSuccessful()) {
         BaseResponse body = response.body();
         if(CommonUtils.orFalse(body != null ? body.result : null)) {
            Job job = this.activity.job;
            if(job != null) {
               // The flag is inverted from its current value rather than set from the request, so
               // running this callback twice flips it back.
               job.setFavorite(!CommonUtils.orFalse(Boolean.valueOf(job.isFavorite())));
            }

            AppCompatImageView favoriteIcon = ((JobQuestionBindingBase)this.activity.getBinding()).jobItem.favoriteIcon;
            Job currentJob = this.activity.job;
            // The icon is chosen after the flip, and a null job gets the unselected icon.
            favoriteIcon.setImageResource(CommonUtils.orFalse(currentJob != null ? Boolean.valueOf(currentJob.isFavorite()) : null)
                    ? R.drawable.ic_fav_selected : R.drawable.ic_fav_unselected);
            // notify other screens about the new favourite state
            EventBus eventBus = EventBus.getDefault();
            Job idJob = this.activity.job;
            Job stateJob = this.activity.job;
            // For a null job the event carries id 0 and a false favourite state.
            JobEvent event = new JobEvent(CommonUtils.orZero(idJob != null ? Long.valueOf(idJob.getId()) : null),
                    CommonUtils.orFalse(stateJob != null ? Boolean.valueOf(stateJob.isFavorite()) : null), false,
                    4, null);
            eventBus.post(event);
         } else {
            this.activity.handleError(CommonUtils.orDefault(body != null ? body.message : null));
         }
      }

      return Unit.INSTANCE;
   }
}
