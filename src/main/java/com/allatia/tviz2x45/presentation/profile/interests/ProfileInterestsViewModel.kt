/*
 * Keeps the interest list in interestsMutable and edits it locally, without calling the server.
 * Each selection, block expansion or discard maps the current list through update and posts the
 * new list as a success. refresh replaces the list with what GetInterestsUseCase delivers.
 * onSaveClicked sends the list it is given to SetUserInterestsUseCase, and the user that results
 * is handed out through the SingleLiveEvent user.
 */
package com.allatia.tviz2x45.presentation.profile.interests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.Interest
import com.allatia.tviz2x45.data.model.InterestType
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.interests.GetInterestsUseCase
import com.allatia.tviz2x45.domain.usecase.interests.SetUserInterestsUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** The user's interests: choose, open a whole block, clear all, save. */
class ProfileInterestsViewModel @Inject constructor(
    private val getInterestsUseCase: GetInterestsUseCase,
    private val setUserInterestsUseCase: SetUserInterestsUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val interestsMutable = MutableLiveData<Resource<List<Interest>>>()
    val interests: LiveData<Resource<List<Interest>>> = interestsMutable

    private val userMutable = SingleLiveEvent<Resource<User>>()
    val user: LiveData<Resource<User>> = userMutable

    /**
     * Reads the last published list only when it is a success. While loading, after an error or
     * before refresh, it is empty, so an update made then publishes an empty list.
     */
    private val currentInterests: List<Interest>
        get() = (interests.value as? Resource.Success)?.data.orEmpty()

    fun refresh() {
        launchLoadData(interestsMutable, getInterestsUseCase.executeFlow(EmptyParams).requireData())
    }

    /** Shows every interest of the block and drops its "more" chip. */
    fun onBlockSelected(blockNumber: Int) = update { interest ->
        if (interest.blockNumber != blockNumber) interest
        else if (interest.type == InterestType.MORE) interest.copy(isVisible = false)
        else interest.copy(isVisible = true)
    }

    /**
     * Only elements for which isSameItem holds get the new flag; every other element passes
     * through unchanged.
     */
    fun onInterestSelected(interest: Interest, isSelected: Boolean) = update {
        if (it.isSameItem(interest)) it.copy(isSelected = isSelected) else it
    }

    /**
     * Clears the selection of every interest and leaves visibility as it was.
     */
    fun onDiscardClicked() = update { it.copy(isSelected = false) }

    /**
     * Saves the list handed in by the caller, not the list this view model holds.
     */
    fun onSaveClicked(interests: List<Interest>) {
        launchLoadData(userMutable, setUserInterestsUseCase.executeFlow(SetUserInterestsUseCase.Params(interests)).requireData())
    }

    fun onNavigationClicked() = navigate(NavigationEvent.Back())

    private fun update(transform: (Interest) -> Interest) {
        // Publishes a freshly mapped list as a new success value, so observers receive the whole
        // list again.
        interestsMutable.value = Resource.success(currentInterests.map(transform))
    }
}
