/*
 * Holds an integer min and max pair that can travel inside an Android Parcel, written and read as
 * two ints.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class PriceRange(val min: Int, val max: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(min)
        out.writeInt(max)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceRange> {
            // Reads min then max in the order writeToParcel wrote them, so swapping either side
            // would swap the bounds.
            override fun createFromParcel(parcel: Parcel) = PriceRange(parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int): Array<PriceRange?> = arrayOfNulls(size)
        }
    }
}
