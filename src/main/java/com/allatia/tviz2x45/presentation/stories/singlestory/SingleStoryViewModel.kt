/*
 * Backs a single story screen: it loads the story as a stream of Resource states, tracks whether a
 * broadcast reminder is set, and turns user actions into navigation or one-shot events. Toggling a
 * reminder and refreshing its state both feed mutableIsReminderSet. openBroadcast checks sign-in
 * before choosing between the broadcast and the sign-in destination.
 */
package com.allatia.tviz2x45.presentation.stories.singlestory

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.requireData
import com.allatia.tviz2x45.presentation.utils.ValueDelegate
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Story
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.domain.usecase.IsReminderSetUseCase
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.domain.usecase.stories.GetSingleStoryUseCase
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.presentation.navigation.StoriesDestinations
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class SingleStoryViewModel(
	private val getSingleStoryUseCase: GetSingleStoryUseCase,
	private val isReminderSetUseCase: IsReminderSetUseCase,
	private val toggleReminderUseCase: ToggleReminderUseCase,
	private val isSignedInUseCase: IsSignedInUseCase,
	private val storiesDestinations: StoriesDestinations,
	analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {
	var storyVideoPlayback: Long? by ValueDelegate()
	var bitmap: Bitmap? = null
	
	private val mutableStory = MutableLiveData<Resource<Story>>()
	val story: LiveData<Resource<Story>> = mutableStory
	
	private val mutableIsReminderSet = MutableLiveData<Boolean>()
	val isReminderSet: LiveData<Boolean> = mutableIsReminderSet
	
	private val mutableToggleReminderResult = SingleLiveEvent<ToggleReminderUseCase.Result>()
	val toggleReminderResult: LiveData<ToggleReminderUseCase.Result> = mutableToggleReminderResult
	
	private val mutableSignInRequired = SingleLiveEvent<Unit>()
	val signInRequired: LiveData<Unit> = mutableSignInRequired
	
	fun loadStory(storyId: String) {
		// The use-case flow passes through requireData, and launchLoadData then feeds its states
		// into mutableStory, which story exposes to observers.
		launchLoadData(mutableStory, getSingleStoryUseCase.executeFlow(GetSingleStoryUseCase.Params(storyId)).requireData())
	}
	
	fun openArticle(articleId: String, external: Boolean = false) {
		navigate(storiesDestinations.openArticle(articleId, external))
	}
	
	fun openBroadcast(id: Int) = viewModelScope.launch {
		if (isSignedInUseCase.execute(EmptyParams)) {
			navigate(storiesDestinations.openBroadcast(id))
		} else {
			// A signed-out user gets the sign-in event first and then navigation to sign-in; the
			// broadcast is not opened.
			mutableSignInRequired.postValue(Unit)
			navigate(storiesDestinations.openSignIn())
		}
	}
	
	fun toggleReminder(broadcast: ListPpv) {
		val result = toggleReminderUseCase(ToggleReminderUseCase.Params(broadcast))
		
		// The reminder state is refreshed only when the reminder was toggled, but the result is
		// emitted either way.
		if (result is ToggleReminderUseCase.Result.Toggled) {
			updateReminderState(broadcast.id)
		}
		
		// This is set with value rather than postValue, so toggleReminder must run on the main
		// thread; because the state refresh above posts, observers can receive this result before
		// the new reminder state.
		mutableToggleReminderResult.value = result
	}
	
	fun updateReminderState(broadcastId: Int) {
		// Posting lets this be called from any thread; the value is whatever isReminderSetUseCase
		// returns for the id at call time.
		mutableIsReminderSet.postValue(isReminderSetUseCase(broadcastId))
	}
}
