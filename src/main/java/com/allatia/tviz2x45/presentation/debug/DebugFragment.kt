/*
 * Shows a debug screen where the backend endpoint can be switched between release and debug, and
 * where the app version is displayed. `loadData` asks the view model for the endpoint type and
 * version, and `onBindViewModel` reflects each result in the views. `restoreState` wires up the
 * clicks. Applying a choice shows a loading state on the button, and the app is restarted once the
 * view model reports success. Two more buttons throw a test crash and post a test event.
 */
package com.allatia.tviz2x45.presentation.debug

import android.os.Bundle
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.EndpointType
import com.allatia.tviz2x45.databinding.FragmentDebugBinding
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.extensions.restartApp
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.presentation.debug.DebugViewModel

class DebugFragment : BaseFragment(R.layout.fragment_debug) {

    override fun isNestedInFragment(): Boolean = false

    override val isAnalyticsEnabled: Boolean = false

    private val binding by viewBinding(FragmentDebugBinding::bind)

    private val viewModel by appViewModels<DebugViewModel>()

    override fun onBindViewModel() {
        observeNavigation(viewModel)
        observeData(viewModel.getEndpointType()) { data ->
            if (data is Resource.Success) {
                when (data.data) {
                    EndpointType.RELEASE -> {
                        // The previous selection is cleared before the loaded endpoint's button is
                        // checked.
                        binding.radioGroupEndpoint.clearCheck()
                        binding.radioButtonRelease.isChecked = true
                    }
                    EndpointType.DEBUG -> {
                        binding.radioGroupEndpoint.clearCheck()
                        binding.radioButtonDebug.isChecked = true
                    }
                }
            }
            // Load errors are only logged, so the radio buttons keep whatever state they already
            // had.
            if (data is Resource.Error) ErrorLogger.log(data.exception)
        }
        observeData(viewModel.getApply()) { data ->
            binding.buttonApply.setLoading(data.isLoading)
            if (data is Resource.Success) {
                // The restart happens only on success; errors from apply are not handled here.
                requireContext().restartApp()
            }
        }
        observeData(viewModel.getAppVersion()) { data ->
            if (data is Resource.Success) {
                // The text shows the version name followed by the code in brackets, for example
                // "1.2.0 (45)".
                binding.textViewAppVersion.text = "${data.data.version} (${data.data.code})"
            }
            if (data is Resource.Error) ErrorLogger.log(data.exception)
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) = with(binding) {
        root.applyWindowInsets()
        toolbar.setNavigationOnClickListener { viewModel.onUpClick() }
        // `isChecked` is true only when the release button is checked, so the debug button, or no
        // selection at all, sends false.
        buttonApply.setOnClickListener { viewModel.onApplyClick(isChecked = radioButtonRelease.isChecked) }
        // Crashes the app on purpose to test crash reporting.
        buttonCrashApp.setOnClickListener { throw RuntimeException("Test Crash") }
        // Each tap posts a test event with the same fixed arguments.
        buttonSendTestEvent.setOnClickListener { viewModel.postTestEvent(layoutData = "sportbox:1315634388", schedule = 30) }
    }

    /**
     * Apply results are not loaded here; they arrive through `getApply` after `onApplyClick`.
     */
    override fun loadData() {
        viewModel.loadEndpointType()
        viewModel.loadAppVersion()
    }
}
