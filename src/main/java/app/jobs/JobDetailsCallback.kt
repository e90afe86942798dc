package app.jobs

import android.app.Activity
import android.os.Bundle
import app.viewmodel.JobDetailViewModel
import com.dormedor.network.model.jobs.Job
import com.dormedor.network.model.jobs.JobDetailsResponse
import com.dormedor.views.job.ApplyJobActivity
import d.f.a.c.c.q.e
import s.g0

class JobDetailsCallback(private val fragment: JobDetailsFragment) : Function1<g0<JobDetailsResponse>, Unit> {

    override fun invoke(response: g0<JobDetailsResponse>) {
        if (response.a()) {
            val jobDetailsResponse = response.b
            if (e.h0(jobDetailsResponse?.result, false, 1)) {
                jobDetailsResponse?.data?.run {
                    applyUrl?.let {
                        (fragment.viewModel as JobDetailViewModel).getJobData().getValue()?.run {
                            // Copies the fetched URL into the held job so the bundled job carries
                            // it.
                            applyUrl = it
                        }
                        val bundle = Bundle()
                        bundle.putParcelable("job_data", (fragment.viewModel as JobDetailViewModel).getJobData().getValue())
                        // The cast fails unless the fragment is attached to an Activity.
                        ApplyJobActivity.start(fragment.context as Activity, bundle)
                    }
                }
                // Returns even if data or applyUrl is null, so no message is shown then.
                return
            }
            fragment.showMessage(e.g0(jobDetailsResponse?.message, null, 1))
        }
    }
}
