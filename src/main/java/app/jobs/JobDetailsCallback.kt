/*
 * Handles the job details response: when the server reports a true result, it copies the returned
 * apply URL onto the job held by the fragment's view model and opens ApplyJobActivity with that
 * job. An unsuccessful HTTP response is ignored; a false result shows the server's message.
 */
package app.jobs

import android.app.Activity
import android.os.Bundle
import com.dormedor.network.model.jobs.Job
import com.dormedor.network.model.jobs.JobDetailsResponse
import com.dormedor.views.job.ApplyJobActivity
import app.utils.CommonUtils
import retrofit2.Response

class JobDetailsCallback(private val fragment: JobDetailsFragment) : Function1<Response<JobDetailsResponse>, Unit> {

    override fun invoke(response: Response<JobDetailsResponse>) {
        if (response.isSuccessful) {
            val jobDetailsResponse = response.body()
            // A missing body or null result counts as false, so both fall through to the message.
            if (CommonUtils.orFalse(jobDetailsResponse?.result)) {
                jobDetailsResponse?.data?.run {
                    // Nothing opens without an apply URL, yet the method still returns without a
                    // message.
                    applyUrl?.let {
                        fragment.viewModel.getJobData().getValue()?.run {
                            applyUrl = it
                        }
                        val bundle = Bundle()
                        bundle.putParcelable("job_data", fragment.viewModel.getJobData().getValue())
                        ApplyJobActivity.start(fragment.context as Activity, bundle)
                    }
                }
                return
            }
            fragment.showMessage(CommonUtils.orDefault(jobDetailsResponse?.message))
        }
    }
}
