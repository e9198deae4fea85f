/*
 * Counts how long the current story has been on screen, in millisecond ticks, and signals when its
 * ten-second run ends. startStoryTimer owns the single timer job and the shared elapsedTicks
 * count. cancelTimer pauses the job without clearing the count, so resumeTimer runs only the
 * remaining ticks. markStoryViewed reads the same count before reporting the view.
 */
package com.allatia.tviz2x45.presentation.stories

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.domain.usecase.stories.SetStoryViewedUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.logging.ErrorLogger

class StoriesViewModel(
	private val setStoryViewedUseCase: SetStoryViewedUseCase,
	analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {
	private var timerJob: Job? = null
	private var elapsedTicks = 0
	
	private val mutableStoryFinished = SingleLiveEvent<Unit>()
	val storyFinished: LiveData<Unit> = mutableStoryFinished
	
	fun cancelTimer() {
		timerJob?.cancel()
	}
	
	fun resumeTimer(silent: Boolean) {
		// If the story was paused after 3500 ticks, this runs the remaining 6500; since that is
		// not the full duration, elapsedTicks is kept and ends at 10000.
		startStoryTimer(storyDurationMs - elapsedTicks, silent)
	}
	
	/** A ready story starts its countdown; a video story's run is silent, as its video ends it. */
	fun setVisible(visible: Boolean) = startStoryTimer(silent = visible)
	
	fun markStoryViewed(storyId: String) {
		// A story only counts as viewed after it has been shown for at least a second
		if (elapsedTicks < tickInterval) return
		
		// Runs in its own scope on the IO dispatcher rather than viewModelScope, so clearing this
		// view model does not cancel the report; only errors are acted on, by logging.
		CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
			setStoryViewedUseCase.executeFlow(SetStoryViewedUseCase.Params(storyId)).collect { result ->
				when (result) {
					is Resource.Loading -> {}
					is Resource.Success -> {}
					is Resource.Error -> ErrorLogger.log(result.error.throwable)
				}
			}
		}
	}
	
	fun startStoryTimer(ticks: Int = storyDurationMs, silent: Boolean) {
		timerJob?.cancel()
		// Only a full-length start resets the count; a shorter run continues from where the last
		// one stopped.
		if (ticks == storyDurationMs) elapsedTicks = 0
		
		timerJob = viewModelScope.launch {
			// One tick per millisecond
			repeat(ticks) {
				delay(1)
				elapsedTicks++
			}
			
			// A silent run still counts every tick but posts no finished event.
			if (!silent) {
				mutableStoryFinished.postValue(Unit)
			}
		}
	}
	
	companion object {
		private val storyDurationMs = TimeUnit.SECONDS.toMillis(10).toInt()
		private val tickInterval = TimeUnit.SECONDS.toMillis(1)
	}
}
