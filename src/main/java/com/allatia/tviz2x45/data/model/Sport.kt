/*
 * Sport record that can be passed in a Parcel; its nullable SportAlias is written behind a
 * presence flag.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class Sport(
    val id: Int,
    val alias: SportAlias?,
    val name: String,
    val image: String?
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else SportAlias.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Writes 1 and then the alias, or only 0 when it is null, to match the constructor's
        // check.
        alias?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Sport> {
        override fun createFromParcel(parcel: Parcel): Sport = Sport(parcel)
        override fun newArray(size: Int): Array<Sport?> = arrayOfNulls(size)
    }
}
