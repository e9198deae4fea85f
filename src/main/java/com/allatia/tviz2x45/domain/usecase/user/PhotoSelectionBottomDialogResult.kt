package com.allatia.tviz2x45.domain.usecase.user

/**
 * The two sources a new photo can come from: camera or gallery.
 */
enum class PhotoSelectionBottomDialogResult {
    CAMERA,
    GALLERY
}
