/*
 * Holds a title and a description and writes them to a Parcel in that order, and the CREATOR reads
 * them back in the same order.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class FeedInterests(val title: String, val description: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedInterests> = object : Parcelable.Creator<FeedInterests> {
            // A null string read from the parcel becomes an empty string, so both fields stay
            // non-null after restoring.
            override fun createFromParcel(parcel: Parcel) = FeedInterests(
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )

            override fun newArray(size: Int) = arrayOfNulls<FeedInterests>(size)
        }
    }
}
