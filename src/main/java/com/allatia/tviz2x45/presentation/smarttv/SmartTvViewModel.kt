/*
 * Runs the smart TV screen. devicesResult holds the paired TVs and deviceCountResult the pairing
 * limit. One-shot SingleLiveEvents ask the screen to request camera permission or show the manual
 * input sheet, and report a pairing or a removal. Adding a TV starts at onScanClicked, which opens
 * the input selection dialog. onInputResultReceived turns the dialog's bundle into a choice, and
 * onInputSelected sends QR to the permission request and MANUAL to the input sheet. After
 * permission is granted, onCameraPermissionGranted opens the scanner, while typed text reaches
 * onInputChosen. The device list loads in onScanSucceeded, and the limit is fetched only in
 * onDevicesShown.
 */
package com.allatia.tviz2x45.presentation.smarttv

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.SmartDevice
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.smartdevice.ActivateSmartDeviceUseCase
import com.allatia.tviz2x45.domain.usecase.smartdevice.GetSmartDevicesMaxCountUseCase
import com.allatia.tviz2x45.domain.usecase.smartdevice.GetSmartDevicesUseCase
import com.allatia.tviz2x45.domain.usecase.smartdevice.InputSelectionBottomDialogResult
import com.allatia.tviz2x45.domain.usecase.smartdevice.RemoveSmartDeviceUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.asUnit
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/**
 * Paired smart TVs: the list and the pairing limit, pairing by QR scan or by a typed code, and
 * removing a TV.
 */
class SmartTvViewModel @Inject constructor(
    private val getSmartDevicesUseCase: GetSmartDevicesUseCase,
    private val getSmartDevicesMaxCountUseCase: GetSmartDevicesMaxCountUseCase,
    private val activateSmartDeviceUseCase: ActivateSmartDeviceUseCase,
    private val removeSmartDeviceUseCase: RemoveSmartDeviceUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Always holds a success when set; a bundle without the key sets nothing.
     */
    private val inputSelectionResultMutable = SingleLiveEvent<Resource<InputSelectionBottomDialogResult>>()
    val inputSelectionResult: LiveData<Resource<InputSelectionBottomDialogResult>> = inputSelectionResultMutable

    private val devicesResultMutable = MutableLiveData<Resource<List<SmartDevice>>>()
    val devicesResult: LiveData<Resource<List<SmartDevice>>> = devicesResultMutable

    /**
     * The pairing limit as GetSmartDevicesMaxCountUseCase returns it.
     */
    private val deviceCountResultMutable = MutableLiveData<Resource<Int>>()
    val deviceCountResult: LiveData<Resource<Int>> = deviceCountResultMutable

    /**
     * Carries no data: the Unit value only signals that the screen must act.
     */
    private val cameraPermissionRequestMutable = SingleLiveEvent<Unit>()
    val cameraPermissionRequest: LiveData<Unit> = cameraPermissionRequestMutable

    private val showInputSelectionSheetRequestMutable = SingleLiveEvent<Unit>()
    val showInputSelectionSheetRequest: LiveData<Unit> = showInputSelectionSheetRequestMutable

    private val scanResultMutable = SingleLiveEvent<Resource<Unit>>()
    val scanResult: LiveData<Resource<Unit>> = scanResultMutable

    private val removeResultMutable = SingleLiveEvent<Resource<Unit>>()
    val removeResult: LiveData<Resource<Unit>> = removeResultMutable

    /** Loads the paired TVs (at start and after each pairing); the limit follows once shown. */
    fun onScanSucceeded() {
        launchLoadData(devicesResultMutable, getSmartDevicesUseCase.executeFlow(EmptyParams).requireData())
    }

    fun onDevicesShown() {
        launchLoadData(deviceCountResultMutable, getSmartDevicesMaxCountUseCase.executeFlow(EmptyParams).requireData())
    }

    fun onScanClicked() = navigate(NavigationEvent.Navigate(R.id.inputSelectionBottomDialog))

    /** The choice of the input dialog, read from its fragment result. */
    fun onInputResultReceived(bundle: Bundle) {
        // A bundle without this key returns early and posts nothing.
        val name = bundle.getString("input_selection_result_key") ?: return
        // valueOf needs the exact constant name, "QR" or "MANUAL"; any other string, such as "qr",
        // throws IllegalArgumentException.
        inputSelectionResultMutable.value = Resource.success(InputSelectionBottomDialogResult.valueOf(name))
    }

    fun onInputSelected(result: InputSelectionBottomDialogResult) {
        when (result) {
            InputSelectionBottomDialogResult.QR -> cameraPermissionRequestMutable.value = Unit
            InputSelectionBottomDialogResult.MANUAL -> showInputSelectionSheetRequestMutable.value = Unit
        }
    }

    fun onCameraPermissionGranted() = navigate(NavigationEvent.Navigate(R.id.scanQrFragment))

    /** A typed code pairs the TV; an empty input is ignored. */
    fun onInputChosen(input: String?) {
        // Null, empty or whitespace-only text, such as "  ", is dropped before any request is
        // made.
        if (input.isNullOrBlank()) return
        // The input is sent exactly as typed, without trimming; the pairing outcome arrives once
        // on scanResult.
        launchLoadData(scanResultMutable, activateSmartDeviceUseCase.executeFlow(ActivateSmartDeviceUseCase.Params(input)).asUnit())
    }

    fun removeDevice(device: SmartDevice) {
        // Only the device id is sent, and this method does not reload devicesResult itself.
        launchLoadData(removeResultMutable, removeSmartDeviceUseCase.executeFlow(RemoveSmartDeviceUseCase.Params(device.id)).asUnit())
    }

    fun onBackClicked() = navigate(NavigationEvent.Back())
}
