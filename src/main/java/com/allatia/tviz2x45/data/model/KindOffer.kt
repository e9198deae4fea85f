/*
 * Two offer kinds that travel through a Parcel as their constant name.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

enum class KindOffer : Parcelable {
    TRANSLATION, COINS;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<KindOffer> {
            // Throws if the stored string is null or names no constant of this enum.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<KindOffer>(size)
        }
    }
}
