/*
 * Holds the Job for a detail screen in a MediatorLiveData. JobDetailLiveDataFactory creates it on
 * the first getJobData call, later calls return the same one, and nothing here fills it.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;

import com.dormedor.network.model.jobs.Job;

import org.jetbrains.annotations.NotNull;

import app.base.PrefsViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class JobDetailViewModel extends PrefsViewModel {
	@NotNull public final Lazy jobData$delegate = LazyKt.lazy(JobDetailLiveDataFactory.INSTANCE);

	@NotNull public final MediatorLiveData<Job> getJobData() {
		return (MediatorLiveData) this.jobData$delegate.getValue();
	}

	public JobDetailViewModel(Application application) {
		super(application);
	}
}
