/*
 * Returns a new, empty MediatorLiveData of Job on each invoke call. UploadViewModel passes
 * INSTANCE to lazy, so jobData is created the first time getJobData runs and then reused.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.dormedor.network.model.jobs.Job;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JobLiveDataFactory extends Lambda<MediatorLiveData<Job>> implements Function0<MediatorLiveData<Job>> {
    public static final JobLiveDataFactory INSTANCE = new JobLiveDataFactory();

    @NotNull
    @Override
    public MediatorLiveData<Job> invoke() {
        return new MediatorLiveData<>();
    }

    public JobLiveDataFactory() {
        super(0);
    }
}
