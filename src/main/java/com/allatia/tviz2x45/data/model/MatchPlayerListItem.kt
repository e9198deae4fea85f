/*
 * Bundles one side's players with an optional placement schema string and parcels them in order:
 * the player count, each MatchPlayer in its own layout, and the schema last. CREATOR reads in the
 * same order. The schema must stay after the players, because reading it earlier would consume
 * data that belongs to the first player.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class MatchPlayerListItem(
    val players: List<MatchPlayer>,
    val placementSchema: String?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.players.size)
        players.forEach {
            it.writeToParcel(out, flags)
        }
        // A null schema is written by writeString and read back as null by readString.
        out.writeString(placementSchema)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchPlayerListItem> =
            object : Parcelable.Creator<MatchPlayerListItem> {
                override fun createFromParcel(parcel: Parcel): MatchPlayerListItem {
                    return with(parcel) {
                        MatchPlayerListItem(
                            players = mutableListOf<MatchPlayer>().apply {
                                // A count of 0 yields an empty list, and the schema is read
                                // straight after the count.
                                val playerCount = readInt()
                                for (i in 0 until playerCount) {
                                    add(MatchPlayer.CREATOR.createFromParcel(parcel))
                                }
                            },
                            placementSchema = readString()
                        )
                    }

                }

                override fun newArray(size: Int): Array<MatchPlayerListItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
