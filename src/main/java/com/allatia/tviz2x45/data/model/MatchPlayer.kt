/*
 * Describes one player or coach in a match and moves it across Parcels with a hand-written layout.
 * isSameItem matches two instances by id alone, while hasSameContent compares every field through
 * data-class equality. writeToParcel and CREATOR must keep one field order: id, then a presence
 * flag before number, then the strings, then the event count and events, then reserve and coach as
 * ints, and last a presence flag before lineup.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class MatchPlayer(
    private val id: Int,
    val number: Int?,
    val name: String,
    val shortName: String,
    val image: String?,
    val flag: String,
    val role: String?,
    val events: List<MatchPlayerEvent>,
    val isReserve: Boolean,
    val isCoach: Boolean,
    val lineup: MatchPlayerLineup?
) : Parcelable, Similarable<MatchPlayer> {
    override fun isSameItem(other: MatchPlayer) = other.id == this.id

    override fun hasSameContent(other: MatchPlayer) = other == this

    /**
     * True when reserve or coach status differs; number, name, events and lineup are not compared
     * here.
     */
    fun hasStatusChanged(otherPlayer: MatchPlayer): Boolean {
        return isReserve != otherPlayer.isReserve || isCoach != otherPlayer.isCoach
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // A nullable Int is written as a flag followed by the value only when present. For
        // example, number 7 gives the ints 1, 7, and null gives a single 0.
        if (this.number == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.number)
        }
        // name, shortName and flag are non-null and are cast back with "as String" on read, while
        // image and role may be null.
        out.writeString(name)
        out.writeString(shortName)
        out.writeString(image)
        out.writeString(flag)
        out.writeString(role)

        out.writeInt(this.events.size)
        this.events.forEach {
            it.writeToParcel(out, flags)
        }

        // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (isReserve) 1 else 0)
        out.writeInt(if (isCoach) 1 else 0)

        if (this.lineup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.lineup.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchPlayer> = object : Parcelable.Creator<MatchPlayer> {
            override fun createFromParcel(parcel: Parcel): MatchPlayer {
                return with(parcel) {
                    // Kotlin evaluates these named arguments in the written order, and that order
                    // keeps each read aligned with the matching write in writeToParcel.
                    MatchPlayer(
                        id = readInt(),
                        number = if (readInt() == 0) null else readInt(),
                        name = readString() as String,
                        shortName = readString() as String,
                        image = readString(),
                        flag = readString() as String,
                        role = readString(),
                        events = mutableListOf<MatchPlayerEvent>().apply {
                            val eventCount = readInt()
                            for (i in 0 until eventCount) {
                                add(MatchPlayerEvent.CREATOR.createFromParcel(parcel))
                            }
                        },
                        isReserve = readInt() != 0,
                        isCoach = readInt() != 0,
                        lineup = if (readInt() == 0) null else {
                            MatchPlayerLineup.CREATOR.createFromParcel(parcel)
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<MatchPlayer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
