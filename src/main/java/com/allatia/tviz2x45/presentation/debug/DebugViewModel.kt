/*
 * Backs the debug screen. Two loads fill the endpoint type and the app version. The apply button
 * sends the chosen endpoint and reports the outcome once through a single event. The screen reads
 * each stream through a getter that hands out the mutable holder typed as read-only.
 */
package com.allatia.tviz2x45.presentation.debug

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.AppVersionWithCode
import com.allatia.tviz2x45.data.model.EndpointType
import com.allatia.tviz2x45.domain.usecase.app.GetAppVersionUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.endpoint.GetCurrentEndpointTypeUseCase
import com.allatia.tviz2x45.domain.usecase.endpoint.UpdateEndpointUseCase
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.asUnit
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** The debug screen: the stored endpoint, switching it, and the app version. */
class DebugViewModel @Inject constructor(
    private val getCurrentEndpointTypeUseCase: GetCurrentEndpointTypeUseCase,
    private val updateEndpointUseCase: UpdateEndpointUseCase,
    private val getAppVersionUseCase: GetAppVersionUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val endpointType = MutableLiveData<Resource<EndpointType>>()
    /**
     * This is a single event, so an apply result reaches the screen once and is not shown again
     * after re-subscription.
     */
    private val apply = SingleLiveEvent<Resource<Unit>>()
    private val appVersion = MutableLiveData<Resource<AppVersionWithCode>>()

    /**
     * Each getter returns the same holder on every call, so observers registered at different
     * times share its last value.
     */
    fun getEndpointType(): LiveData<Resource<EndpointType>> = endpointType

    fun getApply(): LiveData<Resource<Unit>> = apply

    fun getAppVersion(): LiveData<Resource<AppVersionWithCode>> = appVersion

    fun loadEndpointType() {
        launchLoadData(endpointType, getCurrentEndpointTypeUseCase.executeFlow(EmptyParams).requireData())
    }

    fun loadAppVersion() {
        launchLoadData(appVersion, getAppVersionUseCase.executeFlow(EmptyParams).requireData())
    }

    fun onApplyClick(isChecked: Boolean) {
        // A checked switch passes isRelease true and an unchecked one passes false.
        launchLoadData(apply, updateEndpointUseCase.executeFlow(UpdateEndpointUseCase.Params(isRelease = isChecked)).asUnit())
    }

    /** The test event is written to the log, where the debug build shows it. */
    fun postTestEvent(layoutData: String, schedule: Int) {
        // Example: layoutData "a" and schedule 3 log "Test event: layoutData=a, schedule=3".
        ErrorLogger.logMessage("Test event: layoutData=$layoutData, schedule=$schedule")
    }

    fun onUpClick() = navigate(NavigationEvent.Back())
}
