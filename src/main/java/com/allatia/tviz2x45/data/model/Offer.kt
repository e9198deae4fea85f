/*
 * Represents a store offer that can be compared by id and passed through a Parcel. The nested
 * Store, KindOffer and ResourceOffer values write themselves inline. The creator reads them back
 * at the same positions with their own CREATOR objects, so the write order and the read order must
 * stay aligned.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable

data class Offer(
    val id: Int,
    private val store: Store,
    val sku: String,
    val amount: Int,
    private val name: String,
    val shortName: String,
    private val kind: KindOffer,
    private val resource: ResourceOffer,
    val discount: Int,
) : Similarable<Offer>, Parcelable {
    /**
     * Offers with the same id count as the same item even if their other fields differ.
     */
    override fun isSameItem(other: Offer): Boolean = id == other.id

    /**
     * As a data class, equality compares every constructor property, the private ones included.
     */
    override fun hasSameContent(other: Offer): Boolean = this == other

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = object : Parcelable.Creator<Offer> {
            // The three strings use non-null assertions, so a null written in any of those slots
            // throws here.
            override fun createFromParcel(source: Parcel): Offer = Offer(
                source.readInt(),
                Store.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                KindOffer.CREATOR.createFromParcel(source),
                ResourceOffer.CREATOR.createFromParcel(source),
                source.readInt()
            )

            override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        store.writeToParcel(dest, flags)
        writeString(sku)
        writeInt(amount)
        writeString(name)
        writeString(shortName)
        kind.writeToParcel(dest, flags)
        resource.writeToParcel(dest, flags)
        writeInt(discount)
        Unit
    }
}
