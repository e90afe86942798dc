/*
 * Acts as a coroutine scope tied to the ViewModel's life. Coroutines launched in it run on the
 * main dispatcher as children of job, and clearing the ViewModel cancels them. loadingData holds a
 * Boolean flag with no initial value.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.CancellationException;

import app.base.PrefsViewModel;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class CoroutineViewModel extends PrefsViewModel implements CoroutineScope {
	@NotNull public MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
	public final Job job = new JobImpl(null);

	@NotNull
	@Override
	public CoroutineContext getCoroutineContext() {
		// Because job is part of this context, cancelling job reaches every coroutine started with
		// it.
		return this.job.plus(Dispatchers.getMain());
	}

	public CoroutineViewModel(Application application) {
		super(application);
	}

	/**
	 * Cancels job, and with it every coroutine still running in this scope.
	 */
	@Override
	protected void onCleared() {
		super.onCleared();
		this.job.cancel((CancellationException) null);
	}
}
