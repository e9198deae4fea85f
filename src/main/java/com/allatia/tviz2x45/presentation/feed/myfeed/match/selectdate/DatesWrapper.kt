/*
 * Bundles a date list, the current selection and a caller position into one Parcelable, so they
 * can travel as a single navigation argument. The parcel holds a count, then that many dates, then
 * the selection, then the position. The Parcel constructor must read in the same order that
 * writeToParcel writes.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

class DatesWrapper(
    val dates: List<LocalDate>,
    val selectedDate: LocalDate,
    val position: Int,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        (1..parcel.readInt()).map { parcel.readSerializable() as LocalDate },
        parcel.readSerializable() as LocalDate,
        parcel.readInt(),
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(dates.size)
        dates.forEach { out.writeSerializable(it) }
        out.writeSerializable(selectedDate)
        out.writeInt(position)
    }

    override fun describeContents(): Int = 0

    /**
     * Equality compares the list element by element, the selection and the position, in the way a
     * data class would.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatesWrapper) return false

        if (dates != other.dates) return false
        if (selectedDate != other.selectedDate) return false
        if (position != other.position) return false

        return true
    }

    /**
     * Combines the same three fields with the usual 31 multiplier, so that equal wrappers have
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = dates.hashCode()
        result = 31 * result + selectedDate.hashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String = "DatesWrapper(dates=$dates, selectedDate=$selectedDate, position=$position)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatesWrapper> {
            override fun createFromParcel(parcel: Parcel): DatesWrapper = DatesWrapper(parcel)

            override fun newArray(size: Int): Array<DatesWrapper?> = arrayOfNulls(size)
        }
    }
}
