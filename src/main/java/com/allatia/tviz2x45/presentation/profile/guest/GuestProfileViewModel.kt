/*
 * Holds the guest profile's screen state as LiveData and turns its clicks into navigation events
 * through the inherited navigate. loadSocials streams the social-network list into socialNetworks
 * by way of launchLoadData. loadAdvantages only posts a success to error, because the advantages
 * need no loading. Sign-in goes to the login destination taken from Destinations, while the about
 * screen and back use fixed navigation events.
 */
package com.allatia.tviz2x45.presentation.profile.guest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.SocialNetwork
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.socialnetworks.GetSocialNetworksUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.Destinations
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** The profile of a signed-out user: sign-in button, advantages, social networks, about. */
class GuestProfileViewModel @Inject constructor(
    private val getSocialNetworksUseCase: GetSocialNetworksUseCase,
    private val destinations: Destinations,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val socialNetworksMutable = MutableLiveData<Resource<List<SocialNetwork>>>()
    val socialNetworks: LiveData<Resource<List<SocialNetwork>>> = socialNetworksMutable

    /**
     * Only loadAdvantages writes it, and only with a success carrying Unit.
     */
    private val errorMutable = MutableLiveData<Resource<Unit>>()
    val error: LiveData<Resource<Unit>> = errorMutable

    fun loadSocials() {
        launchLoadData(socialNetworksMutable, getSocialNetworksUseCase.executeFlow(EmptyParams).requireData())
    }

    /** The advantages are the fixed onboarding list; nothing can fail. */
    fun loadAdvantages() {
        errorMutable.value = Resource.success(Unit)
    }

    /**
     * Sign-in is the one target here that comes from Destinations; the others are fixed ids or
     * Back.
     */
    fun onPrimaryButtonClick() = navigate(destinations.login())

    fun onAboutUsClick() = navigate(NavigationEvent.Navigate(R.id.aboutUsFragment))

    fun onNavigateUp() = navigate(NavigationEvent.Back())
}
