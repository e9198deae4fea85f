/*
 * Stores a player's optional line and place numbers. Each one is parcelled as a presence flag
 * followed by the value only when present.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class MatchPlayerLineup(
    val lineNumber: Int?,
    val placeNumber: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, lineNumber 2 and placeNumber null produce the ints 1, 2, 0, and both null
        // produce 0, 0.
        if (this.lineNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.lineNumber)
        }
        if (this.placeNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.placeNumber)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchPlayerLineup> =
            object : Parcelable.Creator<MatchPlayerLineup> {
                override fun createFromParcel(parcel: Parcel): MatchPlayerLineup {
                    // Each flag is read before its value, so lineNumber's flag and value are used
                    // up before placeNumber's flag is read. Any nonzero flag counts as present.
                    return MatchPlayerLineup(
                        lineNumber = if (parcel.readInt() != 0) parcel.readInt() else null,
                        placeNumber = if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<MatchPlayerLineup?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
