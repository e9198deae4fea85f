/*
 * Shows the user's smart TVs, starts adding one through a camera permission check and an input
 * sheet, and removes one after a confirmation dialog. onSetupLayout wires the toolbar, list, scan
 * button and fragment-result listeners. onBindViewModel then observes the view model's result
 * streams and turns each into UI state. User actions only call the view model, which answers
 * through those streams. A successful scan or removal calls loadData, and the device count
 * together with the shown list decides whether scanning stays enabled.
 */
package com.allatia.tviz2x45.presentation.smarttv

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.SmartDevice
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentSmartTvBinding
import com.allatia.tviz2x45.extensions.addItemDecorations
import com.allatia.tviz2x45.extensions.clearPadding
import com.allatia.tviz2x45.extensions.createProgressDialog
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.extensions.showOpenAppSettingsDialog
import com.allatia.tviz2x45.extensions.showToast
import com.allatia.tviz2x45.presentation.base.BaseFragment
import dialog.InputBottomSheet
import javax.inject.Inject
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.smarttv.SmartTvViewModel

class SmartTvFragment : BaseFragment(R.layout.fragment_smart_tv) {

    @Inject
    lateinit var smartTvAdapter: SmartTvAdapter

    private val binding by viewBinding(FragmentSmartTvBinding::bind)

    private val viewModel by appViewModels<SmartTvViewModel>()

    /**
     * Holds the latest input sheet so scanResult can drive its loading and error states; it is
     * null until the first sheet is shown, and each new sheet replaces it.
     */
    var bottomSheet: InputBottomSheet? = null
        private set

    override val screenName: String = AppScreen.SMART_TV.screenName

    val isInitialized: Boolean = false

    /**
     * Registered as a field initializer so it exists before the fragment is created, which
     * registerForActivityResult requires; the answer goes to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onPermissionResult(isGranted)
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {

        binding.linearLayoutSmartTv.clearPadding()

        binding.stateLayoutSmartTv.setRetryMethod { loadData() }

        setupToolbar()

        setupDevicesRecycler()

        setupBottomSheet()

        setFragmentResultListener("successful_scan") { _, _ ->
            viewModel.onScanSucceeded()
        }
    }

    override fun onBindViewModel() = with(viewModel) {

        observeNavigation(this)

        observeData(inputSelectionResult) {
            if (it is Resource.Success) {
                onInputSelected(it.data)
            }
        }

        observeData(devicesResult) {

            // Loading and error go to the state layout here; for success the layout state is left
            // to deviceCountResult.
            if (!it.isSuccess) {
                binding.stateLayoutSmartTv.setStateFromResult(it)
            }

            if (it is Resource.Success) {

                with(it.data) {
                    smartTvAdapter.setItems(this)
                    // A null or empty list clears the title; otherwise the count fills the title
                    // string, e.g. 2 devices gives it the number 2.
                    binding.textViewSmartTvTitle.text = if (isNullOrEmpty()) {
                        null
                    } else {
                        getString(R.string.smart_tv_device_list_title, size)
                    }
                }

                onDevicesShown()
            }

            if (it is Resource.Error) {
                ErrorLogger.log(it.error.message)
            }
        }

        observeData(deviceCountResult) {

            binding.stateLayoutSmartTv.setStateFromResult(it)

            if (it is Resource.Success) {

                with(it.data) {
                    binding.textViewSmartTvWarning.text = getString(
                        R.string.smart_tv_device_count_warning,
                        resources.getQuantityString(R.plurals.smart_tv_device, this, this),
                    )

                    // Compares against the items the adapter currently holds, which devicesResult
                    // sets. With a limit of 3 and 3 devices shown, isFull is true, scanning is
                    // disabled and the warning appears; with 2 shown, the button stays enabled.
                    val isFull = smartTvAdapter.itemCount >= this
                    binding.buttonSmartTvScan.isEnabled = !isFull
                    binding.textViewSmartTvWarning.isVisible = isFull
                }
            }

            if (it is Resource.Error) {
                ErrorLogger.log(it.error.message)
            }
        }

        observeData(cameraPermissionRequest) {

            val isGranted = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

            // The order matters: an existing grant proceeds at once, a rationale case opens the
            // settings dialog, and only otherwise is the system prompt launched.
            when {
                isGranted -> {
                    onCameraPermissionGranted()
                }

                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {

                    this@SmartTvFragment.showOpenAppSettingsDialog()
                }

                else -> {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }

        observeData(showInputSelectionSheetRequest) {
            showInputSelectionSheet()
        }

        observeData(scanResult) {

            if (it is Resource.Loading) {
                // Safe calls because a scan result can arrive when no sheet has been shown yet.
                bottomSheet?.showLoading()
            }

            if (it is Resource.Success) {
                bottomSheet?.hideLoading()
                loadData()
            }

            if (it is Resource.Error) {
                with(it.error) {
                    bottomSheet?.run {
                        showError()
                        reset()
                    }

                    // The message is the error's details when it has them.
                    showToast(message.orEmpty())

                    ErrorLogger.log(message)
                }
            }
        }

        // Built once per onBindViewModel call, so every removeResult emission is handed to the
        // same dialog.
        val progressDialog = createProgressDialog(getString(R.string.loading_dialog_text))

        observeData(removeResult) {

            progressDialog.handleResult(it)

            if (it is Resource.Success) {
                loadData()
            }

            if (it is Resource.Error) {

                with(it.error) {
                    showErrorSnackbar(message.orEmpty())
                    ErrorLogger.log(message)
                }
            }
        }

        // Makes the with block evaluate to Unit, matching the overridden function's return type.
        Unit
    }

    override fun loadData() {
        // Reloading, including the state layout's retry, goes through the same view-model call as
        // a successful scan.
        viewModel.onScanSucceeded()
    }

    private fun onPermissionResult(isGranted: Boolean) {

        // A denial while a rationale is available does nothing here; a later
        // cameraPermissionRequest then reaches its rationale branch and shows the settings dialog.
        when {
            isGranted -> viewModel.onCameraPermissionGranted()
            // Denied without a rationale to show: send the user to the app settings.
            !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                showOpenAppSettingsDialog()
            }
        }
    }

    private fun setupBottomSheet() {

        // Input selections come back under this key and reach the view model as the raw bundle.
        setFragmentResultListener("input_selection_request_key") { _, bundle ->
            viewModel.onInputResultReceived(bundle)
        }

        binding.buttonSmartTvScan.setOnClickListener(::onScanClick)
    }

    private fun onScanClick(view: View) = viewModel.onScanClicked()

    private fun setupDevicesRecycler() {

        binding.recyclerViewSmartTv.run {
            addItemDecorations(bottomSpacing = 0)
            // Set before the adapter is attached, so every holder it creates opens the remove
            // dialog.
            smartTvAdapter.onItemClick = { showRemoveDeviceDialog(it) }
            adapter = smartTvAdapter
        }
    }

    private fun setupToolbar() {
        binding.toolbarSmartTv.setNavigationOnClickListener(::onBackClick)
    }

    private fun onBackClick(view: View) = viewModel.onBackClicked()

    private fun showInputSelectionSheet() {
        // A new sheet is built on every request; the chosen input, which may be null, goes to the
        // view model.
        bottomSheet = InputBottomSheet(requireContext(), object : InputBottomSheet.Listener {
            override fun onInput(input: String?) {
                viewModel.onInputChosen(input)
            }
        })
        bottomSheet?.show()
    }

    private fun showRemoveDeviceDialog(device: SmartDevice) {

        // Confirming dismisses the dialog and asks the view model to remove the device; the
        // outcome arrives through removeResult.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(
                getString(
                    R.string.smart_tv_device_placeholder,
                    device.vendor,
                    device.model
                )
            )
            .setMessage(getString(R.string.user_devices_remove_alert))
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
                onRemoveConfirmed(device, dialog)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                onRemoveCancelled(dialog)
            }
            .show()
    }

    private fun onRemoveConfirmed(smartTv: SmartDevice, dialog: DialogInterface) {
        dialog.dismiss()
        viewModel.removeDevice(smartTv)
    }

    private fun onRemoveCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
