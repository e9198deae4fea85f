/*
 * Shows the image passed in the navigation arguments in a crop view and, when done is tapped,
 * posts the cropped image to whichever fragment listens on the crop request key, then navigates
 * back. Views are wired in restoreState, while initViews only subscribes to the view model's
 * navigation events. Both the toolbar and the done button leave through viewModel.goBack.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup.crop

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.allatia.tviz2x45.presentation.onboarding.setup.crop.CropFragmentArgs
import com.allatia.tviz2x45.presentation.onboarding.setup.crop.CropViewModel
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.databinding.FragmentCropBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class CropFragment : BaseFragment(R.layout.fragment_crop) {

    private val viewModel: CropViewModel by appViewModels()

    private val navArgs: CropFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentCropBinding::bind)

    override fun initViews() {
        observeNavigation(viewModel)
    }

    override fun restoreState(bundle: Bundle?) {
        binding.toolbar.run {
            setNavigationOnClickListener {
                viewModel.goBack()
            }
        }

        binding.constraintLayout.applyWindowInsets()

        binding.cropImageView.setImageUriAsync(navArgs.imageUri)

        binding.doneButton.setOnClickListener {
            // The result is set before goBack, so the listener receives it as the screen closes.
            // The caller must use the same request and result keys. The crop is requested at 1000
            // by 1000.
            setFragmentResult(
                "photo_crop_request_key",
                bundleOf("photo_crop_result_key" to binding.cropImageView.getCroppedImage(1000, 1000))
            )
            viewModel.goBack()
        }
    }

    private val hasToolbar = false

    override fun loadData() = Unit

    companion object
}
