package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Perform action after 1.5 seconds (using coroutine)
internal suspend fun startTimer(viewModel: CoroutineViewModel) {
	// Suspends without blocking. If the scope is cancelled first, loadingData stays unset.
	delay(1500) //delay for 1.5 seconds
	viewModel.loadingData.value = true
}

class StartTimerCoroutine(private val viewModel: CoroutineViewModel) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = startTimer(viewModel)
}
