/*
 * Names two offer kinds, PRODUCT and SUBSCRIPTION, and passes them through a Parcel by their
 * constant name.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

enum class ResourceOffer : Parcelable {
    PRODUCT,
    SUBSCRIPTION;

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResourceOffer> {
            // valueOf throws IllegalArgumentException when the stored name matches no constant, so
            // renaming a constant breaks reading parcels written before the rename.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<ResourceOffer?> = arrayOfNulls(size)
        }
    }
}
