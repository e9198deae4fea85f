/*
 * Makes a tournament tour entry Parcelable so it can be passed between Android components:
 * writeToParcel writes the five fields in a fixed order, and CREATOR reads them back in that same
 * order to rebuild the item.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class TournamentTourItem(
    val id: String,
    val name: String,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val ppv: ListPpv?,
) : Parcelable {
    /**
     * The write order must match createFromParcel exactly. The two dates go through Java
     * serialization because LocalDateTime is Serializable but not Parcelable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
        out.writeParcelable(ppv, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TournamentTourItem> =
            object : Parcelable.Creator<TournamentTourItem> {
                // The casts rely on the writer having stored LocalDateTime values, and a ppv
                // written as null is read back as null.
                override fun createFromParcel(`in`: Parcel) =
                    TournamentTourItem(
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readSerializable() as LocalDateTime,
                        `in`.readSerializable() as LocalDateTime,
                        `in`.readParcelable(TournamentTourItem::class.java.classLoader),
                    )

                override fun newArray(size: Int) = arrayOfNulls<TournamentTourItem>(size)
            }
    }
}
