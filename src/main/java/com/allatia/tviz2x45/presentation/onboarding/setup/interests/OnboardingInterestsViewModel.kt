/*
 * Loads the interest list as soon as the view model is made and keeps it in interestsResult.
 * Toggles rewrite the matching items, so the list stays the record of what is chosen. onSave sends
 * the given list through SetUserInterestsUseCase and reports the user through userResult.
 * onContinue then either opens the feed for the start flow or raises authSuccessEvent for a
 * regular sign-in. acknowledgeAuth goes back.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup.interests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.Interest
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.interests.GetInterestsUseCase
import com.allatia.tviz2x45.domain.usecase.interests.SetUserInterestsUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.login.LoginMode
import com.allatia.tviz2x45.presentation.navigation.Destinations
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/**
 * The interests step of a new user's setup. Afterwards the start flow opens the feed; a sign-in
 * asked for elsewhere reports its success back there.
 */
class OnboardingInterestsViewModel @Inject constructor(
    private val getInterestsUseCase: GetInterestsUseCase,
    private val setUserInterestsUseCase: SetUserInterestsUseCase,
    private val destinations: Destinations,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val interestsResultMutable = MutableLiveData<Resource<List<Interest>>>()
    val interestsResult: LiveData<Resource<List<Interest>>> = interestsResultMutable

    private val userResultMutable = SingleLiveEvent<Resource<User>>()
    val userResult: LiveData<Resource<User>> = userResultMutable

    private val authSuccessEventMutable = SingleLiveEvent<Unit>()
    val authSuccessEvent: LiveData<Unit> = authSuccessEventMutable

    /** How many interests are chosen, as the list view counts them. */
    private var selectedCount = 0

    /** The screen asks for nothing on start (only its retry does), so the interests load when it is made. */
    init {
        // A retry calls refresh again, which loads into the same LiveData and replaces the list,
        // including any toggles made so far.
        refresh()
    }

    fun refresh() {
        launchLoadData(interestsResultMutable, getInterestsUseCase.executeFlow(EmptyParams).requireData())
    }

    fun updateSelectedCount(count: Int) {
        selectedCount = count
    }

    fun onInterestToggled(interest: Interest, isSelected: Boolean) {
        // Toggles are ignored until the list has loaded successfully, so nothing changes while it
        // is loading or after an error.
        val interests = (interestsResult.value as? Resource.Success)?.data ?: return
        // Rebuilds the list with only the matched items changed. isSameItem decides the match, so
        // every item it accepts gets the new isSelected.
        interestsResultMutable.value = Resource.success(
            interests.map { if (it.isSameItem(interest)) it.copy(isSelected = isSelected) else it }
        )
    }

    fun onSave(interests: List<Interest>) {
        // The list is sent as the caller gives it; the caller decides which interests count as
        // chosen.
        launchLoadData(userResultMutable, setUserInterestsUseCase.executeFlow(SetUserInterestsUseCase.Params(interests)).requireData())
    }

    fun onContinue(loginMode: LoginMode) {
        // START_FLOW, which comes from the onboarding screen, ends setup on the feed. REGULAR_FLOW
        // does not navigate; it signals success to the screen instead.
        when (loginMode) {
            LoginMode.START_FLOW -> navigate(destinations.feed())
            LoginMode.REGULAR_FLOW -> authSuccessEventMutable.value = Unit
        }
    }

    fun acknowledgeAuth() = navigate(NavigationEvent.Back())
}
