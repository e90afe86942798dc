package app.companydetails.actions;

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

import s.g0;

/**
 * After the server accepts the toggle, flips the local job's favourite flag, redraws the toolbar
 * icon, and posts a JobEvent.
 */
public final class FavoriteToggleHandler extends Lambda implements Function1<g0<BaseResponse>, Unit> {
   public final PreQuestionsActivity activity;

   public FavoriteToggleHandler(PreQuestionsActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Unit invoke(g0<BaseResponse> response) {
      Intrinsics.checkParameterIsNotNull(response, "it");
      if(response.a()) {
         BaseResponse body = (BaseResponse)response.b;
         if(d.f.a.c.c.q.e.h0(body != null ? body.result : null, false, 1)) {
            Job job = this.activity.job;
            if(job != null) {
               // The new state is the inverse of the current local flag, not a value from the
               // request. A null job is left alone.
               job.setFavorite(!d.f.a.c.c.q.e.h0(Boolean.valueOf(job.isFavorite()), false, 1));
            }

            // Read after the flip so the icon shows the new state.
            AppCompatImageView favoriteIcon = ((JobQuestionBindingBase)this.activity.getBinding()).toolbar.favoriteIcon;
            Job currentJob = this.activity.job;
            favoriteIcon.setImageResource(d.f.a.c.c.q.e.h0(currentJob != null ? Boolean.valueOf(currentJob.isFavorite()) : null, false, 1)
                    ? R.drawable.ic_fav_selected : R.drawable.ic_fav_unselected);
            // notify other screens about the new favourite state
            r.a.a.c eventBus = r.a.a.c.b();
            Job idJob = this.activity.job;
            Job stateJob = this.activity.job;
            // Id and state are read after the flip, so listeners receive the updated favourite
            // value.
            JobEvent event = new JobEvent(d.f.a.c.c.q.e.f0(idJob != null ? Long.valueOf(idJob.getId()) : null, 0L, 1),
                    d.f.a.c.c.q.e.h0(stateJob != null ? Boolean.valueOf(stateJob.isFavorite()) : null, false, 1), false,
                    4, null);
            eventBus.f(event);
         } else {
            // On rejection, the job flag and icon stay unchanged and no event is posted.
            this.activity.handleError(d.f.a.c.c.q.e.g0(body != null ? body.message : null, null, 1));
         }
      }

      return Unit.INSTANCE;
   }
}
