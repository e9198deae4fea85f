/*
 * Routes an avatar photo choice for a fragment through default interface methods, while the
 * implementer supplies both activity-result launchers, launchCamera and the two result callbacks.
 * registerResultListeners maps the photo selection and crop fragment-result keys to
 * onPhotoSelectionResult and onCropResult. handleSelection turns a camera or gallery choice into a
 * launch, checking camera permission first.
 */
package com.allatia.tviz2x45.presentation.utils

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.allatia.tviz2x45.domain.usecase.user.PhotoSelectionBottomDialogResult
import com.allatia.tviz2x45.extensions.showOpenAppSettingsDialog

interface AvatarViewHandler {
    val cameraPermissionLauncher: ActivityResultLauncher<String>
    val galleryLauncher: ActivityResultLauncher<String>

    fun onPhotoSelectionResult(bundle: Bundle)
    fun onCropResult(avatar: Bitmap?)
    fun launchCamera()

    fun registerResultListeners(fragment: Fragment) {
        fragment.setFragmentResultListener("photo_selection_request_key") { _, bundle ->
            onPhotoSelectionResult(bundle)
        }

        fragment.setFragmentResultListener("photo_crop_request_key") { _, bundle ->
            onCropResult(bundle.getParcelable("photo_crop_result_key"))
        }
    }

    fun handleSelection(fragment: Fragment, result: PhotoSelectionBottomDialogResult) {
        when (result) {
            PhotoSelectionBottomDialogResult.CAMERA -> {
                // With permission granted the camera opens at once; when a rationale is due, the
                // settings dialog is shown instead of asking again; otherwise the request goes
                // through cameraPermissionLauncher, whose callback belongs to the implementer.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    launchCamera()
                } else if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    fragment.showOpenAppSettingsDialog()
                } else {
                    requestCameraPermission()
                }
            }

            PhotoSelectionBottomDialogResult.GALLERY -> {
                // The MIME filter accepts any image type.
                galleryLauncher.launch("image/*")
            }

            else -> {}
        }
    }

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
