/*
 * Sport alias enum, written to a Parcel as its constant name.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

enum class SportAlias: Parcelable {
    FOOTBALL,
    HOCKEY;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SportAlias> {
        /**
         * A null name throws here, and valueOf throws on an unknown one, so renaming a constant
         * breaks parcels written with the old name.
         */
        override fun createFromParcel(parcel: Parcel): SportAlias = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<SportAlias?> = arrayOfNulls(size)
    }
}
