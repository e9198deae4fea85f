/*
 * Loads an image into an ImageView through Glide from either a URL or a bitmap, and can turn an
 * ImageView's colors to gray. The loader builds a single request: it picks the model, sets the
 * placeholder, error and fallback drawables and any extra options, and adds a listener that passes
 * the outcome to the caller's callbacks. It then applies the bitmap transformations and binds the
 * request to the view.
 */
package com.allatia.tviz2x45.extensions

import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.presentation.utils.ContextColors

fun ImageView.load(
  url: String?,
  placeholder: Int? = ContextColors.getColorFromAttr(context, R.attr.colorSecondary),
  error: Int? = placeholder,
  errorSrc: Int? = placeholder,
  requestOptions: RequestOptions? = null,
  transformations: List<Transformation<Bitmap>> = listOf(),
  doOnFailure: () -> Unit = { },
  doOnSuccess: (Drawable) -> Unit = { },
  srcBitmap: Bitmap? = null
) {
  // A placeholder, error or fallback value equal to this themed color is wrapped in a
  // ColorDrawable, and any other non-null value is passed on as a drawable resource id.
  val defaultColor = ContextColors.getColorFromAttr(context, R.attr.colorSecondary)
  // A non-null url takes precedence over srcBitmap, and when both are null Glide gets a null model
  // and shows the fallback drawable.
  Glide.with(this)
    .load(url ?: srcBitmap)
    .let {
      if (placeholder != null) if (placeholder == defaultColor) it.placeholder(ColorDrawable(placeholder)) else it.placeholder(placeholder)
      if (error != null) if (error == defaultColor) it.error(ColorDrawable(error)) else it.error(error)
      if (errorSrc != null) if (errorSrc == defaultColor) it.fallback(ColorDrawable(errorSrc)) else it.fallback(errorSrc)
      if (requestOptions != null) it.apply(requestOptions)
      it
    }
    .listener(object : RequestListener<Drawable> {
      override fun onLoadFailed(e: GlideException?, o: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        ErrorLogger.log(e)
        doOnFailure()
        // Both callbacks return false so that Glide still sets the error or loaded drawable on the
        // view.
        return false
      }

      override fun onResourceReady(resource: Drawable, o: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        doOnSuccess(resource)
        return false
      }
    })
    .transform(*transformations.toTypedArray())
    .into(this)
}

fun ImageView.setGrayscale(grayscale: Boolean) {
  // Saturation 0 reduces every pixel to its luminance, and passing false clears any color filter,
  // not only this one.
  val matrix = ColorMatrix().apply { setSaturation(0f) }
  val filter = ColorMatrixColorFilter(matrix)

  colorFilter = if (grayscale) filter else null
}
