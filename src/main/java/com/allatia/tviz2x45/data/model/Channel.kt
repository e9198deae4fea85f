/*
 * Parcelable channel record that also implements Similarable for comparing two channels.
 */
package com.allatia.tviz2x45.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Channel(
    val id: Int,
    val logoUrl: String?,
    val title: String,
    val description: String,
    val smartImageUrl: String?,
    val paid: Boolean,
    val quality: String?,
    val chatEnabled: Boolean,
    val subscription: Boolean,
    val products: List<Int>
) : Similarable<Channel>, Parcelable {
    override fun isSameItem(other: Channel): Boolean = id == other.id
    /**
     * Data-class equality, so any differing field, including one element of products, makes the
     * content differ even when the ids match.
     */
    override fun hasSameContent(other: Channel): Boolean = this == other
}
