/*
 * Drives the signed-in profile through five parts: user, social networks, subscriptions, user
 * devices and smart devices. Each part has two LiveData. The first is fed with a stored flow by a
 * load call. The second, named refreshed*, only reports the progress of the matching server fetch
 * as Resource<Unit>. The stored flows pass through stored(), which drops successes without data,
 * so the screen keeps its last content until something is stored. Logout reports its result once
 * through a SingleLiveEvent, and onLoggedOut then reopens the profile tab. The remaining calls map
 * menu actions to navigation events.
 */
package com.allatia.tviz2x45.presentation.profile.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.SmartDevice
import com.allatia.tviz2x45.data.model.SocialNetwork
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.data.model.UserDevice
import com.allatia.tviz2x45.domain.usecase.auth.LogoutUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.device.GetStoredUserDevicesFlowUseCase
import com.allatia.tviz2x45.domain.usecase.device.GetUserDevicesUseCase
import com.allatia.tviz2x45.domain.usecase.smartdevice.GetSmartDevicesUseCase
import com.allatia.tviz2x45.domain.usecase.smartdevice.GetStoredSmartDevicesUseCase
import com.allatia.tviz2x45.domain.usecase.socialnetworks.GetSocialNetworksUseCase
import com.allatia.tviz2x45.domain.usecase.socialnetworks.GetStoredSocialNetworksUseCase
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionInfoUseCase
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase
import com.allatia.tviz2x45.domain.usecase.user.GetStoredUserFlowUseCase
import com.allatia.tviz2x45.domain.usecase.user.GetUserUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.Destinations
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.asUnit
import com.allatia.tviz2x45.presentation.utils.requireData
import kotlinx.coroutines.flow.filter
import javax.inject.Inject

/**
 * The signed-in profile. Each part shows what is stored (load*) and follows its changes; the
 * refresh* calls fetch it from the server, which stores it and so updates what is shown.
 */
class UserProfileViewModel @Inject constructor(
    private val getStoredUserFlowUseCase: GetStoredUserFlowUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getStoredSocialNetworksUseCase: GetStoredSocialNetworksUseCase,
    private val getSocialNetworksUseCase: GetSocialNetworksUseCase,
    private val getSubscriptionInfoUseCase: GetSubscriptionInfoUseCase,
    private val getSubscriptionListUseCase: GetSubscriptionListUseCase,
    private val getStoredUserDevicesFlowUseCase: GetStoredUserDevicesFlowUseCase,
    private val getUserDevicesUseCase: GetUserDevicesUseCase,
    private val getStoredSmartDevicesUseCase: GetStoredSmartDevicesUseCase,
    private val getSmartDevicesUseCase: GetSmartDevicesUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val destinations: Destinations,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Filled only by loadUser from the stored user flow.
     */
    private val userMutable = MutableLiveData<Resource<User>>()
    val user: LiveData<Resource<User>> = userMutable
    /**
     * Its Resource<Unit> carries no user, only whether the refreshUser fetch is loading, done or
     * failed.
     */
    private val refreshedUserMutable = MutableLiveData<Resource<Unit>>()
    val refreshedUser: LiveData<Resource<Unit>> = refreshedUserMutable

    /**
     * Same pairing as the user: stored list here, fetch progress in refreshedSocialNetworks.
     */
    private val socialNetworksMutable = MutableLiveData<Resource<List<SocialNetwork>>>()
    val socialNetworks: LiveData<Resource<List<SocialNetwork>>> = socialNetworksMutable
    private val refreshedSocialNetworksMutable = MutableLiveData<Resource<Unit>>()
    val refreshedSocialNetworks: LiveData<Resource<Unit>> = refreshedSocialNetworksMutable

    /**
     * Stored subscription info, paired with the progress of the subscription-list fetch.
     */
    private val subscriptionsMutable = MutableLiveData<Resource<List<SubscriptionInfo>>>()
    val subscriptions: LiveData<Resource<List<SubscriptionInfo>>> = subscriptionsMutable
    private val refreshedSubscriptionsMutable = MutableLiveData<Resource<Unit>>()
    val refreshedSubscriptions: LiveData<Resource<Unit>> = refreshedSubscriptionsMutable

    /**
     * Stored user devices, paired with the progress of the device fetch.
     */
    private val userDevicesMutable = MutableLiveData<Resource<List<UserDevice>>>()
    val userDevices: LiveData<Resource<List<UserDevice>>> = userDevicesMutable
    private val refreshedUserDevicesMutable = MutableLiveData<Resource<Unit>>()
    val refreshedUserDevices: LiveData<Resource<Unit>> = refreshedUserDevicesMutable

    /**
     * Stored smart devices, paired with the progress of the smart-device fetch.
     */
    private val smartDevicesMutable = MutableLiveData<Resource<List<SmartDevice>>>()
    val smartDevices: LiveData<Resource<List<SmartDevice>>> = smartDevicesMutable
    private val refreshedSmartDevicesMutable = MutableLiveData<Resource<Unit>>()
    val refreshedSmartDevices: LiveData<Resource<Unit>> = refreshedSmartDevicesMutable

    /**
     * A SingleLiveEvent rather than MutableLiveData, since logout is a one-off result and not
     * screen content.
     */
    private val logoutResultMutable = SingleLiveEvent<Resource<Unit>>()
    val logoutResult: LiveData<Resource<Unit>> = logoutResultMutable

    /**
     * Load calls use execute for a flow of stored values, while refresh calls use executeFlow on
     * the fetching use case.
     */
    fun loadUser() = launchLoadData(userMutable, getStoredUserFlowUseCase.execute(EmptyParams).stored())

    fun refreshUser() = launchLoadData(refreshedUserMutable, getUserUseCase.executeFlow(EmptyParams).asUnit())

    fun loadSocialNetworks() =
        launchLoadData(socialNetworksMutable, getStoredSocialNetworksUseCase.execute(EmptyParams).stored())

    fun refreshSocialNetworks() =
        launchLoadData(refreshedSocialNetworksMutable, getSocialNetworksUseCase.executeFlow(EmptyParams).asUnit())

    /**
     * The subscription part reads GetSubscriptionInfoUseCase with its own NoParams, but refreshes
     * through GetSubscriptionListUseCase.
     */
    fun loadSubscriptions() = launchLoadData(
        subscriptionsMutable,
        getSubscriptionInfoUseCase.execute(GetSubscriptionInfoUseCase.NoParams).stored()
    )

    fun refreshSubscriptions() =
        launchLoadData(refreshedSubscriptionsMutable, getSubscriptionListUseCase.executeFlow(EmptyParams).asUnit())

    fun loadUserDevices() =
        launchLoadData(userDevicesMutable, getStoredUserDevicesFlowUseCase.execute(EmptyParams).stored())

    fun refreshUserDevices() =
        launchLoadData(refreshedUserDevicesMutable, getUserDevicesUseCase.executeFlow(EmptyParams).asUnit())

    fun loadSmartDevices() =
        launchLoadData(smartDevicesMutable, getStoredSmartDevicesUseCase.execute(EmptyParams).stored())

    fun refreshSmartDevices() =
        launchLoadData(refreshedSmartDevicesMutable, getSmartDevicesUseCase.executeFlow(EmptyParams).asUnit())

    /**
     * Only reports the outcome; navigation away happens separately through onLoggedOut.
     */
    fun logout() = launchLoadData(logoutResultMutable, logoutUseCase.executeFlow(EmptyParams).asUnit())

    /** Signed out, the profile tab opens again and shows the guest profile. */
    fun onLoggedOut() = navigate(NavigationEvent.Navigate(R.id.profileFragment))

    /**
     * Gives the same result as openEdit; both open editProfileFragment.
     */
    fun editProfile() = openEdit()

    fun openEdit() = navigate(NavigationEvent.Navigate(R.id.editProfileFragment))

    /**
     * The only destination in this class that comes from Destinations; the others are fixed ids or
     * Back.
     */
    fun openSubscriptions() = navigate(destinations.subscriptions())

    fun openInterests() = navigate(NavigationEvent.Navigate(R.id.profileInterestsFragment))

    fun openDevices() = navigate(NavigationEvent.Navigate(R.id.userDevicesFragment))

    fun openSmartTv() = navigate(NavigationEvent.Navigate(R.id.smartTvFragment))

    fun openSettings() = navigate(NavigationEvent.Navigate(R.id.personalAccountFragment))

    fun navigateBack() = navigate(NavigationEvent.Back())

    /** Nothing stored yet is not shown as data: such values are skipped until something is stored. */
    private fun <T : Any> kotlinx.coroutines.flow.Flow<Resource<T?>>.stored() =
        filter { it !is Resource.Success || it.data != null }.requireData()
}
