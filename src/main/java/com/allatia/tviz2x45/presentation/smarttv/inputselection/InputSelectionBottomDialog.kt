/*
 * Shows a bottom sheet with two input choices, QR and manual, and hands the choice back through
 * the fragment result API. Each button writes the enum name of InputSelectionBottomDialogResult
 * under one fixed result key on one fixed request key, then calls viewModel.onOptionSelected.
 * setupObservers connects the view model's navigation commands to this dialog, so whatever
 * onOptionSelected asks for is carried out here.
 */
package com.allatia.tviz2x45.presentation.smarttv.inputselection

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.FragmentInputSelectionBottomDialogBinding
import com.allatia.tviz2x45.domain.usecase.smartdevice.InputSelectionBottomDialogResult
import com.allatia.tviz2x45.presentation.base.BaseBottomSheetDialogFragment
import com.allatia.tviz2x45.presentation.smarttv.inputselection.InputSelectionViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class InputSelectionBottomDialog : BaseBottomSheetDialogFragment(R.layout.fragment_input_selection_bottom_dialog) {

    private val binding by viewBinding(FragmentInputSelectionBottomDialogBinding::bind)
    private val viewModel by appViewModels<InputSelectionViewModel>()

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.apply {
            qrButton.setOnClickListener(::onQrButtonClick)
            manualButton.setOnClickListener(::onManualButtonClick)
        }
    }

    override fun onDialogCreated() {}

    override fun setupObservers() {
        observeNavigationCommands(viewModel)
    }

    // Reports the chosen input method to the caller, then lets the view model close the dialog.
    private fun onQrButtonClick(v: View) {
        // The result holds the enum's name as a String, not the enum itself, so a listener has to
        // map it back, for example with InputSelectionBottomDialogResult.valueOf.
        setFragmentResult("input_selection_request_key", bundleOf("input_selection_result_key" to InputSelectionBottomDialogResult.QR.name))
        viewModel.onOptionSelected()
    }

    private fun onManualButtonClick(v: View) {
        // Uses the same request and result keys as the QR button and differs only in value, so one
        // listener on that request key receives whichever option was tapped.
        setFragmentResult("input_selection_request_key", bundleOf("input_selection_result_key" to InputSelectionBottomDialogResult.MANUAL.name))
        viewModel.onOptionSelected()
    }

    companion object
}
