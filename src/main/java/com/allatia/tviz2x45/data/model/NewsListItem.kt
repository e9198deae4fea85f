/*
 * Represents one news entry with its like, comment and share counters, compares entries through
 * Similarable, and flattens them into a Parcel. Reading is purely positional, so writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

open class NewsListItem(
    open val id: String,
    open val publishDate: LocalDateTime?,
    open var userLiked: Int,
    open val category: String?,
    open val title: String,
    open val type: NewsType,
    open val image: String,
    open var likes: Int,
    open val comments: Int,
    open val shares: Int,
    open val originalId: String?,
    var isLikeLoading: Boolean = false
) : Similarable<NewsListItem>, Parcelable {
    /**
     * Identity is the id alone, so an entry whose counters changed still counts as the same item.
     */
    override fun isSameItem(other: NewsListItem): Boolean = id == other.id

    /**
     * The class is not a data class, so == uses equals, which is reference identity unless a
     * subclass overrides it.
     */
    override fun hasSameContent(other: NewsListItem): Boolean = this == other

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsListItem> =
            object : Parcelable.Creator<NewsListItem> {
                // The non-null assertions throw if a required string slot held null. The type is
                // restored with valueOf on its stored name, which throws on an unknown name.
                override fun createFromParcel(sourceParcel: Parcel) = NewsListItem(
                    sourceParcel.readString()!!,
                    sourceParcel.readSerializable() as LocalDateTime?,
                    sourceParcel.readInt(),
                    sourceParcel.readString(),
                    sourceParcel.readString()!!,
                    NewsType.valueOf(sourceParcel.readString()!!),
                    sourceParcel.readString()!!,
                    sourceParcel.readInt(),
                    sourceParcel.readInt(),
                    sourceParcel.readInt(),
                    sourceParcel.readString(),
                    sourceParcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<NewsListItem>(size)
            }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            // The date goes through Java serialization, so a null date comes back as null.
            writeSerializable(publishDate)
            writeInt(userLiked)
            writeString(category)
            writeString(title)
            writeString(type.name)
            writeString(image)
            writeInt(likes)
            writeInt(comments)
            writeInt(shares)
            writeString(originalId)
            // The flag is stored as 1 or 0 and read back as true for any non-zero int.
            writeInt(if (isLikeLoading) 1 else 0)
        }
    }
}
