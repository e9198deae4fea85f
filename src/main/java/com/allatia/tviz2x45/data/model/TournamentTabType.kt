/*
 * Tab kinds that can be put into a Parcel directly. Each constant writes only its name, and
 * CREATOR restores it through valueOf, so parcels carry no ordinal.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

enum class TournamentTabType : Parcelable {
    GAME, TOURNAMENT, STATISTICS, PPV, ARTICLES, MEDALS, RESULTS, SCHEDULE, LEADERSHIP_RESULTS;

    companion object CREATOR : Parcelable.Creator<TournamentTabType> {
        /**
         * A name that matches no constant makes valueOf throw IllegalArgumentException, and a null
         * string fails at the !! check.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TournamentTabType>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
