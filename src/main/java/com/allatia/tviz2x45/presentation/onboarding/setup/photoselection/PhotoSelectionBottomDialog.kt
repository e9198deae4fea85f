/*
 * Offers a camera-or-gallery choice in a bottom sheet and hands the pick back through the fragment
 * result mechanism. Each tap posts the chosen enum constant's name under one shared request key,
 * then asks the view model to close. The view model's navigation commands are observed in
 * setupObservers.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup.photoselection

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.FragmentPhotoSelectionBottomDialogBinding
import com.allatia.tviz2x45.domain.usecase.user.PhotoSelectionBottomDialogResult
import com.allatia.tviz2x45.presentation.base.BaseBottomSheetDialogFragment

import com.allatia.tviz2x45.presentation.onboarding.setup.photoselection.PhotoSelectionViewModel

import by.kirich1409.viewbindingdelegate.viewBinding

class PhotoSelectionBottomDialog : BaseBottomSheetDialogFragment(R.layout.fragment_photo_selection_bottom_dialog) {

    private val binding by viewBinding(FragmentPhotoSelectionBottomDialogBinding::bind)
    private val viewModel: PhotoSelectionViewModel by appViewModels()

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.tvCamera.setOnClickListener {
            // The bundle holds the enum's name, not the enum itself, so a listener on this request
            // key must map it back, for example with valueOf. Both options share the key and the
            // result key and differ only in that value.
            setFragmentResult(
                "photo_selection_request_key",
                bundleOf("photo_selection_result_key" to PhotoSelectionBottomDialogResult.CAMERA.name)
            )
            // Closing goes through the view model instead of dismissing directly, and the command
            // reaches this dialog through observeNavigationCommands.
            viewModel.close()
        }
        binding.tvGallery.setOnClickListener {
            setFragmentResult(
                "photo_selection_request_key",
                bundleOf("photo_selection_result_key" to PhotoSelectionBottomDialogResult.GALLERY.name)
            )
            viewModel.close()
        }
    }

    override fun setupObservers() {
        observeNavigationCommands(viewModel)
    }

    /**
     * No extra work is needed once the dialog exists, because all click wiring happens in
     * setupViews.
     */
    override fun onDialogCreated() {}

    companion object
}
