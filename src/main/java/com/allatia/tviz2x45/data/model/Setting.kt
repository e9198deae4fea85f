/*
 * A selectable setting entry that can be passed in a Parcel; writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class Setting(
    val id: Int,
    val title: String,
    val logo: String?,
    val isSelected: Boolean
): Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them; a null title throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(logo)
        // The constructor reads any non-zero value back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Setting> {
        override fun createFromParcel(parcel: Parcel): Setting = Setting(parcel)
        override fun newArray(size: Int): Array<Setting?> = arrayOfNulls(size)
    }
}
