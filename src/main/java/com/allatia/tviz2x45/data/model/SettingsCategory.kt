/*
 * A titled group of Setting entries with an optional dialog title, parcelled as a count followed
 * by each Setting's own data. Reading back relies on that same layout and order.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class SettingsCategory(
    val id: Int,
    val title: String,
    val items: List<Setting>,
    val dialogTitle: String?
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        ArrayList<Setting>().also { items ->
            parcel.readInt().also { size ->
                repeat(size) {
                    items.add(Setting.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        // The count must come before the items so the reader knows how many Settings to take
        // before dialogTitle.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(dialogTitle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SettingsCategory> {
        override fun createFromParcel(parcel: Parcel): SettingsCategory = SettingsCategory(parcel)
        override fun newArray(size: Int): Array<SettingsCategory?> = arrayOfNulls(size)
    }
}
