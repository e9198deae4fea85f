/*
 * Holds a tournament's data and carries it across Android Parcels. writeToParcel writes the fields
 * in a fixed order, with a 0/1 presence flag before each nullable nested value. The private
 * constructor reads them back in exactly that order and recurses into the parent tournament.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class Tournament(
    val id: Int,
    val name: String,
    val alias: String,
    val logo: String,
    val background: String?,
    val kind: TournamentKind,
    private val free: Boolean,
    private val product: Int?,
    val sport: Sport?,
    val parentTournament: Tournament?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Tournament> {
        override fun createFromParcel(parcel: Parcel) = Tournament(parcel)
        override fun newArray(size: Int): Array<Tournament?> = arrayOfNulls(size)
    }

    /**
     * Reads must follow writeToParcel's order field for field, because one mismatch shifts every
     * later read. valueOf throws if the stored kind name matches no TournamentKind constant.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(),
        TournamentKind.valueOf(parcel.readString()!!), parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else Sport.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else Tournament.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(alias)
        out.writeString(logo)
        // background gets no presence flag, since Parcel.readString returns null for a string
        // written as null.
        out.writeString(background)
        out.writeString(kind.name)
        out.writeInt(if (free) 1 else 0)
        // A product of 5 is written as 1 then 5, and a null product is written as just 0.
        if(product == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(product)
        }
        if(sport == null) out.writeInt(0)
        else {
            out.writeInt(1)
            sport.writeToParcel(out, flags)
        }
        if(parentTournament == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The parent is written inline, so a chain of parents nests, and
            // Tournament.createFromParcel reads back each level.
            parentTournament.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0
}
