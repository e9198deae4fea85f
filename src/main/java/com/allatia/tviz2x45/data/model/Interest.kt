/*
 * Describes one selectable interest row that remembers its starting selection state, so edits can
 * be detected later. Row identity comes from the id, the category and the type, and content
 * matching needs full equality. It is written to and read from a Parcel field by field in one
 * fixed order.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class Interest(
    val id: Int = 0,
    val categoryId: Int = 0,
    val title: String,
    val isSelected: Boolean = false,
    val type: InterestType,
    val blockNumber: Int,
    val isVisible: Boolean = true,
    val logo: String? = null,
    val initialIsSelected: Boolean = isSelected
) : Similarable<Interest>, Parcelable {

    /**
     * Compares against the value captured at construction; copy keeps it, so copy(isSelected =
     * true) on an unselected row gives true here.
     */
    val isSelectionChanged get() = isSelected != initialIsSelected

    override fun hasSameContent(other: Interest) = this == other

    /**
     * Ignores title, selection and visibility, so a toggled row still counts as the same item.
     */
    override fun isSameItem(other: Interest) = id == other.id
            && categoryId == other.categoryId
            && type == other.type

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0 and the type as its enum name, and this order must match
     * createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(categoryId)
        out.writeString(title)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(type.name)
        out.writeInt(blockNumber)
        out.writeInt(if (isVisible) 1 else 0)
        out.writeString(logo)
        out.writeInt(if (initialIsSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Interest> {
            // A null title or type string throws here, and a type name that matches no
            // InterestType throws in valueOf.
            override fun createFromParcel(parcel: Parcel) = Interest(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                InterestType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Interest>(size)
        }
    }
}
