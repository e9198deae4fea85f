/*
 * Holds one pay-per-view listing and moves it across a Parcel: writeToParcel writes the fields in
 * declaration order and CREATOR.createFromParcel reads them back in exactly that order, so the two
 * must change together. Nullable nested objects go behind an int flag, 0 for absent and 1 for
 * present, and the product list goes behind its count. isSameItem matches listings by id alone.
 * findMatchingSubscription pairs the listing's products with a subscription list supplied by the
 * caller.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import java.time.LocalDateTime

open class ListPpv(
    val id: Int,
    val title: String,
    val subtitle: String?,
    val channel: Channel?,
    val dateStart: LocalDateTime,
    val dateFinish: LocalDateTime?,
    val imageUrl: String?,
    val free: Boolean,
    val state: State,
    val homeTeam: TeamInfo?,
    val awayTeam: TeamInfo?,
    val matchDate: LocalDateTime?,
    val pgRating: String?,
    val ppvMediaId: Int,
    val products: List<ProductItem>,
) : Parcelable, Similarable<ListPpv> {
    /**
     * Each read must mirror writeToParcel step for step; a skipped or reordered read shifts every
     * later value and misreads the rest of the parcel.
     */
    companion object CREATOR : Parcelable.Creator<ListPpv> {
        override fun createFromParcel(parcel: Parcel): ListPpv {
            return ListPpv(
                parcel.readInt(),
                parcel.readString() as String,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Channel>().createFromParcel(parcel),
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime?,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString().let { State.valueOf(it as String) },
                if (parcel.readInt() == 0) null else TeamInfo.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TeamInfo.createFromParcel(parcel),
                parcel.readSerializable() as LocalDateTime?,
                parcel.readString(),
                parcel.readInt(),
                ArrayList<ProductItem>().apply {
                    // The count comes first because writeToParcel writes products.size before the
                    // items; a count of 0 yields an empty list.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(ProductItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ListPpv?> = arrayOfNulls(size)
    }

    /**
     * Two listings count as the same item whenever their ids match, even if every other field
     * differs.
     */
    override fun isSameItem(other: ListPpv): Boolean = id == other.id

    override fun hasSameContent(other: ListPpv): Boolean = this == other

    enum class State {
        ARCHIVE,
        LIVE,
        ANNOUNCE
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(subtitle)
        channel.also {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeSerializable(dateStart)
        out.writeSerializable(dateFinish)
        out.writeString(imageUrl)
        out.writeInt(if (free) 1 else 0)
        // State travels as its enum name, and State.valueOf throws IllegalArgumentException on
        // reading a name that State no longer declares, so renaming a constant breaks parcels
        // written before the rename.
        out.writeString(state.name)
        homeTeam.also {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        awayTeam.also {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeSerializable(matchDate)
        out.writeString(pgRating)
        out.writeInt(ppvMediaId)
        out.writeInt(products.size)
        products.forEach {
            it.writeToParcel(out, flags)
        }
    }

    /**
     * Looks up a subscription for each product id; any product without a subscription, or whose
     * subscription has a currentSubscription, shortens the list so takeIf yields null.
     * singleOrNull then requires exactly one product. Example: products [5] with subscription 5
     * having no current subscription returns subscription 5, while products [5, 7] both available
     * give two results and return null. Empty products also return null. If subscriptions repeat
     * an id, associateBy keeps the last one.
     */
    fun findMatchingSubscription(subscriptions: List<SubscriptionInfo>): SubscriptionInfo? {
        val subscriptionMap = subscriptions.associateBy { it.id }
        val availableProducts = products.map { it.id }
            .mapNotNull { subscriptionMap[it] }
            // Keep only subscriptions without a current subscription
            .filter { it.currentSubscription == null }
            .takeIf { products.isNotEmpty() && it.size == products.size }
        return availableProducts?.singleOrNull()
    }
}
