/*
 * Pair of price ranges, one per store, flattened into a Parcel by delegating to PriceRange. The
 * order is fixed as apple then google, and the Parcel constructor reads them back in that
 * sequence, so swapping one side swaps the values.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionPrice(
    val apple: PriceRange,
    val google: PriceRange
) : Parcelable {
    /**
     * Neither range has a null marker, so both must always be present in the Parcel.
     */
    constructor(parcel: Parcel) : this(
        PriceRange.CREATOR.createFromParcel(parcel),
        PriceRange.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        apple.writeToParcel(parcel, flags)
        google.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPrice> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPrice {
            return SubscriptionPrice(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionPrice?> {
            return arrayOfNulls(size)
        }
    }
}
