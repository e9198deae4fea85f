/*
 * Team details that a Parcel can carry, with an optional country. The writer and the Parcel
 * constructor share one layout: id, logo URL, title, a 0/1 marker followed by the country when
 * present, and the national-team flag as an int.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class TeamInfo (
        val id: Int,
        val logoUrl: String,
        val title: String,
        val country: Country?,
        val nationalTeam: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<Country>().createFromParcel(parcel),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(logoUrl)
        parcel.writeString(title)
        if (country == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        // Written as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (nationalTeam) { 1 } else { 0 })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamInfo> {
        override fun createFromParcel(parcel: Parcel): TeamInfo {
            return TeamInfo(parcel)
        }

        override fun newArray(size: Int): Array<TeamInfo?> {
            return arrayOfNulls(size)
        }
    }
}
