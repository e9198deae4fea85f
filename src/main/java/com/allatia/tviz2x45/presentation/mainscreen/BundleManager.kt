package com.allatia.tviz2x45.presentation.mainscreen

import android.os.Bundle
import android.os.Parcel

/** Rejects saved state too large for Android to hand back (the binder limit is about 1 MB). */
class BundleManager(private val maxBytes: Int = 500 * 1024) {

    fun isValid(bundle: Bundle): Boolean {
        val parcel = Parcel.obtain()
        return try {
            parcel.writeBundle(bundle)
            parcel.dataSize() <= maxBytes
        } finally {
            parcel.recycle()
        }
    }
}
