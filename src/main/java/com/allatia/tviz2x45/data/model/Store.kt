/*
 * Store enum written to a Parcel as its constant name and read back through valueOf, so a null or
 * unknown name throws on read.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

enum class Store: Parcelable {
    APPLE,
    GOOGLE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
    }
}
