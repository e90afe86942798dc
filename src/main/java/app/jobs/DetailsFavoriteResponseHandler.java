/*
 * Reacts to the server's answer to a favourite request on the job details screen. A successful
 * response whose body reports a true result flips the favourite flag of the job in the fragment's
 * view model, refreshes the favourite view and posts a JobEvent carrying the new state. Any other
 * successful body shows its message.
 */
package app.jobs;

import app.utils.CommonUtils;

import com.dormedor.model.JobEvent;
import com.dormedor.network.model.jobs.Job;

import app.version.model.BaseResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Response;

/**
 * Handles the response to a favourite request on the job details screen.
 */
public final class DetailsFavoriteResponseHandler extends Lambda<Unit> implements Function1<Response<BaseResponse>, Unit> {

    public final JobDetailsFragment fragment;

    public DetailsFavoriteResponseHandler(JobDetailsFragment jobDetailsFragment) {
        super(1);
        this.fragment = jobDetailsFragment;
    }

    @Override
    public Unit invoke(Response<BaseResponse> response) {
        // A null response fails at once through Kotlin's parameter check, reported under the name
        // "it".
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "it");
            throw null;
        }
        // An unsuccessful response does nothing, with no message and no toggle.
        if (response.isSuccessful()) {
            BaseResponse body = response.body();
            // orFalse turns a missing body or a null result into false, so both reach the message
            // branch.
            if (CommonUtils.orFalse(body != null ? body.result : null)) {
                Job job = this.fragment.getViewModel().getJobData().getValue();
                // The stored job's favourite flag is flipped locally once the server reports
                // success.
                if (job != null) {
                    Job currentJob = this.fragment.getViewModel().getJobData().getValue();
                    // The new flag is the negation of the current one read as false when absent: a
                    // job marked true becomes false, and a job marked false becomes true.
                    job.setFavorite(!CommonUtils.orFalse(currentJob != null ? Boolean.valueOf(currentJob.isFavorite()) : null));
                }
                // The view updates after the flip so it shows the new state.
                this.fragment.updateFavouriteView();
                EventBus eventBus = EventBus.getDefault();
                // The id and favourite state are read after the flip, so the posted event carries
                // the new value for other screens.
                Job idJob = this.fragment.getViewModel().getJobData().getValue();
                // With no job stored, orZero makes the posted id 0.
                long jobId = CommonUtils.orZero(idJob != null ? Long.valueOf(idJob.getId()) : null);
                Job stateJob = this.fragment.getViewModel().getJobData().getValue();
                boolean favorite = CommonUtils.orFalse(stateJob != null ? Boolean.valueOf(stateJob.isFavorite()) : null);
                // The favourite flag here is the value just written, so listeners get the updated
                // state.
                eventBus.post(new JobEvent(jobId, favorite, false, 4, null));
            } else {
                // Any other outcome shows the server's message.
                this.fragment.showMessage(CommonUtils.orDefault(body != null ? body.message : null));
            }
        }
        return Unit.INSTANCE;
    }
}
