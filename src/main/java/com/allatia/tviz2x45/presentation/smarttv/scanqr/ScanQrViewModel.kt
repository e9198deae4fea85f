package com.allatia.tviz2x45.presentation.smarttv.scanqr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.smartdevice.ActivateSmartDeviceUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.asUnit
import javax.inject.Inject

/** Pairs a smart TV with the code of a scanned QR; one code at a time. */
class ScanQrViewModel @Inject constructor(
    private val activateSmartDeviceUseCase: ActivateSmartDeviceUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val scanStateMutable = MutableLiveData<Resource<Unit>>()
    val scanState: LiveData<Resource<Unit>> = scanStateMutable

    /** Set from a scan until it failed; the camera keeps reporting the same code meanwhile. */
    private var isScanning = false

    fun onCodeScanned(code: String) {
        if (isScanning) return
        isScanning = true
        launchLoadData(scanStateMutable, activateSmartDeviceUseCase.executeFlow(ActivateSmartDeviceUseCase.Params(code)).asUnit())
    }

    fun onScanFailed() {
        isScanning = false
    }

    fun close() = navigate(NavigationEvent.Back())
}
