package com.allatia.tviz2x45.presentation.userdevices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.UserDevice
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.device.GetUserDevicesUseCase
import com.allatia.tviz2x45.domain.usecase.device.RemoveUserDeviceUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.asUnit
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** The user's devices: the list, and removing one (the screen reloads after it). */
class UserDevicesViewModel @Inject constructor(
    private val getUserDevicesUseCase: GetUserDevicesUseCase,
    private val removeUserDeviceUseCase: RemoveUserDeviceUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val devices = MutableLiveData<Resource<List<UserDevice>>>()
    private val remove = SingleLiveEvent<Resource<Unit>>()

    fun devicesData(): LiveData<Resource<List<UserDevice>>> = devices

    fun removeResult(): LiveData<Resource<Unit>> = remove

    fun load() {
        launchLoadData(devices, getUserDevicesUseCase.executeFlow(EmptyParams).requireData())
    }

    fun remove(userDevice: UserDevice) {
        launchLoadData(remove, removeUserDeviceUseCase.executeFlow(RemoveUserDeviceUseCase.Params(userDevice.id)).asUnit())
    }

    fun back() = navigate(NavigationEvent.Back())
}
