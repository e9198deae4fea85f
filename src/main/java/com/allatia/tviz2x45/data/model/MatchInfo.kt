/*
 * Carries a date and a mutable list of matches across Android Parcels with a hand-written layout.
 * writeToParcel writes the date as a Serializable, then the match count, then each Match through
 * its own writeToParcel. CREATOR reads these back in the same order, so the two must change
 * together.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class MatchInfo(
    val date: LocalDateTime,
    val matches: MutableList<Match>,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeSerializable(date)
            // The count tells the reader how many Match records follow; a count of 0 gives back an
            // empty list.
            writeInt(matches.size)
            matches.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchInfo> = object : Parcelable.Creator<MatchInfo> {
            override fun createFromParcel(parcel: Parcel): MatchInfo {
                return with(parcel) {
                    // The date is read first and cast to LocalDateTime, matching the
                    // writeSerializable call that comes first in writeToParcel.
                    MatchInfo(
                        date = readSerializable() as LocalDateTime,
                        matches = mutableListOf<Match>().apply {
                            val matchCount = readInt()
                            for (i in 0 until matchCount) {
                                add(Match.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<MatchInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
