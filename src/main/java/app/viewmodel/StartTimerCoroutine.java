package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block the splash screen launches: runs startTimer for its view model.
 */
public final class StartTimerCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final CoroutineViewModel viewModel;

	public StartTimerCoroutine(CoroutineViewModel viewModel, Continuation<?> completion) {
		this.viewModel = viewModel;
	}

	@Override
	public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
		return StartTimerCoroutineKt.startTimer(viewModel, continuation);
	}
}
