/*
 * Moves the crop screen's one required argument, the image Uri, into and out of a Bundle under
 * "imageUri". There is no default, so fromBundle throws IllegalArgumentException when the Uri is
 * missing or null.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup.crop

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class CropFragmentArgs(
    val imageUri: android.net.Uri,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("imageUri", imageUri)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CropFragmentArgs {
            bundle.classLoader = CropFragmentArgs::class.java.classLoader
            val imageUri = bundle.getParcelable<android.net.Uri>("imageUri")
                ?: throw IllegalArgumentException("Argument \"imageUri\" is missing")
            return CropFragmentArgs(imageUri)
        }
    }
}
