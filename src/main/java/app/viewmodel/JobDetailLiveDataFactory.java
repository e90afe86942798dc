/*
 * Returns a new, empty MediatorLiveData of Job on each invoke call. JobDetailViewModel hands
 * INSTANCE to lazy, so its job holder appears on first access.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.dormedor.network.model.jobs.Job;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JobDetailLiveDataFactory extends Lambda<MediatorLiveData<Job>> implements Function0<MediatorLiveData<Job>> {
	public static final JobDetailLiveDataFactory INSTANCE = new JobDetailLiveDataFactory();

	@NotNull
	@Override
	public MediatorLiveData<Job> invoke() {
		return new MediatorLiveData<>();
	}

	public JobDetailLiveDataFactory() {
		super(0);
	}
}
