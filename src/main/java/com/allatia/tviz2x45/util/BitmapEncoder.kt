package com.allatia.tviz2x45.util

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

object BitmapEncoder {

    /** The bitmap as Base64 JPEG text, as the avatar upload sends it. */
    fun encode(bitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 65, stream)
            stream.toByteArray()
        }
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }
}
