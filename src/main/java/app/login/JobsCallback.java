/*
 * Turns a Retrofit job-list response into local notifications, one per job not yet notified. The
 * static LocationService.jobIds collection acts as shared memory of which job ids have already
 * produced a notification, so repeated responses don't notify twice. The service and coordinates
 * given at construction are passed to every notification this callback shows.
 */
package app.login;

import android.util.Log;

import com.dormedor.network.model.jobs.Data;
import com.dormedor.network.model.jobs.Job;
import com.dormedor.network.model.jobs.JobResponse;
import com.dormedor.utils.LocationService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JobsCallback implements Callback<JobResponse> {
    public final LocationService service;
    public final double latitude;
    public final double longitude;

    public JobsCallback(LocationService service, double latitude, double longitude) {
        this.service = service;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onFailure(Call<JobResponse> call, Throwable t) {
        // TODO not implemented yet
    }

    @Override
    public void onResponse(Call<JobResponse> call, Response<JobResponse> response) {
        // Unsuccessful responses, or a missing body, data or job list, all fall through silently
        // and show no notifications.
        if (response.isSuccessful()) {
            JobResponse body = response.body();
            if (body != null) {
                Data data = body.getData();
                if (data != null) {
                    Iterable<Job> joblist = data.getListJobs();
                    if (joblist != null) {
                        for (Job job : joblist) {
                            // if already showed notification don't add it to the list again
                            if (!LocationService.jobIds.isEmpty()) {
                                Log.d("notification", "before contain id ==>" + job.getId());
                                if (LocationService.jobIds.contains(job.getId())) {
                                    continue;
                                }
                                Log.d("notification", "contain id ==>" + job.getId());
                            }
                            // The id is recorded before the notification is shown, so each later
                            // response with this id is skipped.
                            LocationService.jobIds.add(job.getId());
                            // The notification text is the job title plus " job near you now",
                            // tied to the coordinates captured at construction, not a fresh
                            // location.
                            LocationService.showJobNotification(
                                    service, job.getId(), job.getJobTitle() + " job near you now",
                                    latitude, longitude, job.getResumeLibraryContent()
                            );
                        }
                    }
                }
            }
        }
    }
}
