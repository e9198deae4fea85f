/*
 * Subscription details packed into and rebuilt from an Android Parcel by hand. writeToParcel and
 * the Parcel constructor must handle fields in the same order, ending with an optional current
 * subscription behind a 0/1 marker and five flags stored as ints. The CREATOR companion is how
 * Android rebuilds instances.
 */
package com.allatia.tviz2x45.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SubscriptionInfo(
    val id: Int,
    val name: String,
    val description: String,
    val icon: String?,
    val background: String?,
    val price: SubscriptionPrice,
    val currentSubscription: CurrentSubscription?,
    val showPpv: Boolean,
    val showChannels: Boolean,
    val showSportEvents: Boolean,
    val showAdvantages: Boolean,
    val showSiteButton: Boolean
) : Parcelable {
    /**
     * The !! on name and description throws if a null string was written in those positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        SubscriptionPrice(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<CurrentSubscription>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(background)
        price.writeToParcel(parcel, flags)
        // Without this marker the reader could not tell an absent current subscription from a
        // present one.
        if (currentSubscription == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            currentSubscription.writeToParcel(parcel, flags)
        }
        // Booleans travel as 1 or 0; the reader maps any non-zero int to true.
        parcel.writeInt(if (showPpv) { 1 } else { 0 })
        parcel.writeInt(if (showChannels) { 1 } else { 0 })
        parcel.writeInt(if (showSportEvents) { 1 } else { 0 })
        parcel.writeInt(if (showAdvantages) { 1 } else { 0 })
        parcel.writeInt(if (showSiteButton) { 1 } else { 0 })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionInfo> {

        override fun createFromParcel(parcel: Parcel): SubscriptionInfo {
            return SubscriptionInfo(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
