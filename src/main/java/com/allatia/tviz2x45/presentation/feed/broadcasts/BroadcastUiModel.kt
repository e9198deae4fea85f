package com.allatia.tviz2x45.presentation.feed.broadcasts

import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Similarable

/** A row of the broadcasts list: a broadcast, or the divider where the ad goes. */
sealed class BroadcastUiModel(val viewType: Int) : Similarable<BroadcastUiModel> {
    object Divider : BroadcastUiModel(1)
    data class Item(val ppv: ListPpv) : BroadcastUiModel(0)

    override fun isSameItem(other: BroadcastUiModel) =
        this == Divider && other == Divider || this is Item && other is Item && ppv.id == other.ppv.id

    override fun hasSameContent(other: BroadcastUiModel) = this == other
}
