/*
 * Registers SVG support with Glide: SvgDecoder turns input streams into SVG objects, and
 * SvgDrawableTranscoder turns those into PictureDrawable, so an SVG source can be requested as a
 * drawable.
 */
package com.allatia.tviz2x45.presentation.utils.svgloader

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

class SvgGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry
            .register(
                SVG::class.java,
                PictureDrawable::class.java,
                SvgDrawableTranscoder()
            )
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    /**
     * False stops Glide from also scanning the manifest for declared modules.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
