/*
 * Lists the user's devices and lets them remove any device except the current one. load feeds
 * devicesData, which fills the adapter. Tapping remove opens a confirmation, and OK calls
 * viewModel.remove. A successful removal sets isRemoving and reloads, so the reload's results show
 * in the progress dialog instead of the state view. The flag is cleared only once the reload
 * succeeds. Removal errors go to the dialog, a snackbar and the error log.
 */
package com.allatia.tviz2x45.presentation.userdevices

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.UserDevice
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentUserDevicesBinding
import com.allatia.tviz2x45.extensions.addDividerItemDecoration
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.createProgressDialog
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.data.Resource
import javax.inject.Inject
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.presentation.userdevices.UserDevicesViewModel

class UserDevicesFragment : BaseFragment(R.layout.fragment_user_devices) {

    private val binding by viewBinding(FragmentUserDevicesBinding::bind)

    @Inject lateinit var userDevicesAdapter: UserDevicesAdapter

    private val viewModel by appViewModels<UserDevicesViewModel>()

    // While a device is being removed, the reload is shown in the progress dialog instead of the state view
    private var isRemoving = false
    override val screenName = AppScreen.MY_DEVICES.screenName
    override fun isNestedInFragment() = false

    override fun onBindViewModel() {
        observeNavigation(viewModel)
        // One dialog is shared by both observers: removal progress and the follow-up reload both
        // report through it.
        val progressDialog = createProgressDialog(getString(R.string.loading_dialog_text))
        viewModel.devicesData()
            .observeData { result ->
                if (!isRemoving) {
                    binding.stateViewUserDevices.setStateFromResult(result)
                } else {
                    progressDialog.handleResult(result)
                }
                when (result) {
                    is Resource.Success -> {
                        userDevicesAdapter.setDevices(result.data)
                        // The flag resets only here. If the reload fails, it stays true, and later
                        // load results keep going to the progress dialog until one succeeds.
                        isRemoving = false
                    }
                    is Resource.Error -> ErrorLogger.logError(result.error.message)
                    is Resource.Loading -> Unit
                }
            }
        viewModel.removeResult()
            .observeData { result ->
                when (result) {
                    is Resource.Success -> {
                        // Set before reloading so the reload's results, starting with its Loading,
                        // are routed to the progress dialog.
                        isRemoving = true
                        callOperations()
                    }
                    is Resource.Error -> {
                        val error = result.error
                        progressDialog.handleResult(result)
                        showErrorSnackbar(error.message.orEmpty())
                        ErrorLogger.logError(error.message)
                    }
                    is Resource.Loading -> Unit
                }
                // Only Loading is forwarded here. A removal Success is not passed to the dialog,
                // which then receives the reload's results from devicesData instead.
                if (result is Resource.Loading) {
                    progressDialog.handleResult(result)
                }
            }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.linearLayoutUserDevices.applyWindowInsets()
        binding.stateViewUserDevices.setRetryMethod { callOperations() }
        setupToolbar()
        setupDevicesRecycler()
    }

    private fun setupDevicesRecycler() = with(binding) {
        recyclerViewUserDevices.addDividerItemDecoration(padding = 0)
        // This is assigned before the adapter is attached, so every holder the RecyclerView
        // creates gets this callback.
        userDevicesAdapter.onItemClick = { userDevice ->
            confirmRemove(userDevice)
        }
        recyclerViewUserDevices.adapter = userDevicesAdapter
    }

    private fun setupToolbar() {
        binding.toolbarUserDevices.setNavigationOnClickListener { viewModel.back() }
    }

    /**
     * Removal happens only through the OK button. Cancel just dismisses the dialog.
     */
    fun confirmRemove(userDevice: UserDevice) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(userDevice.name)
            .setMessage(getString(R.string.user_devices_remove_alert))
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                viewModel.remove(userDevice)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun callOperations() {
        // Reloads the whole device list. It serves as the initial load, the state view retry and
        // the refresh after a removal.
        viewModel.load()
    }
}
