package com.allatia.tviz2x45.presentation.utils

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.user.PhotoSelectionBottomDialogResult
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent

/** The avatar steps the profile editor and the user setup share: photo source dialog, then crop. */
object AvatarSelection {

    fun photoSelectionDialog(): NavigationEvent = NavigationEvent.Navigate(R.id.photoSelectionBottomDialog)

    fun crop(imageUri: Uri): NavigationEvent = NavigationEvent.Navigate(R.id.cropFragment, bundleOf("imageUri" to imageUri))

    /** The choice of the photo dialog, read from its fragment result; null when there is none. */
    fun selection(bundle: Bundle): Resource<PhotoSelectionBottomDialogResult>? =
        bundle.getString("photo_selection_result_key")
            ?.let { Resource.success(PhotoSelectionBottomDialogResult.valueOf(it)) }
}
