/*
 * Pairs an integer id with a type string and carries both through an Android Parcel, the int first
 * and then the string.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductItem(val id: Int, val type: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductItem> {
            // The !! throws if the string read back is null, so type must reach the parcel
            // non-null.
            override fun createFromParcel(parcel: Parcel) = ProductItem(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int): Array<ProductItem?> = arrayOfNulls(size)
        }
    }
}
