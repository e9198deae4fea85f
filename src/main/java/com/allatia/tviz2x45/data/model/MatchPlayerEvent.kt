/*
 * Holds the time of one player event and an optional image, and parcels them as two strings in
 * that order.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class MatchPlayerEvent(
    private val time: String,
    val image: String?
) : Parcelable {
    /**
     * Returns time unchanged unless stripSymbol is true and time contains FOOTBALL_SECOND_SYMBOL;
     * in that case it returns the first element of a split of time.
     */
    fun getDisplayTime(stripSymbol: Boolean): String {
        return if (time.contains(FOOTBALL_SECOND_SYMBOL) && stripSymbol) {
            time.split(*charArrayOf())[0] + ""
        } else {
            time
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(time)
        out.writeString(image)
    }

    companion object {
        private const val FOOTBALL_SECOND_SYMBOL = '′'

        @JvmField
        val CREATOR: Parcelable.Creator<MatchPlayerEvent> =
            object : Parcelable.Creator<MatchPlayerEvent> {
                override fun createFromParcel(parcel: Parcel): MatchPlayerEvent {
                    // time is cast to non-null because writeToParcel always writes it from a
                    // non-null String; image stays nullable.
                    return MatchPlayerEvent(
                        time = parcel.readString() as String,
                        image = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<MatchPlayerEvent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
