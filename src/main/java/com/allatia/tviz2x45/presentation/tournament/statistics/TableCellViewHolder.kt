/*
 * Binds one value cell of the statistics table: the whole cell takes the column width from the
 * caller, the text gets full-page alignment and end padding, and an optional team logo and player
 * photo are loaded. Every bind sets both width and image visibility, so recycled cells never keep
 * the previous state.
 */
package com.allatia.tviz2x45.presentation.tournament.statistics

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemStatisticsCellBinding
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.domain.usecase.tournament.StatisticsTableItem
import com.allatia.tviz2x45.extensions.inflate

class TableCellViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_statistics_cell)) {

    private val binding: ItemStatisticsCellBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemStatisticsCellBinding.bind(viewHolder.itemView)
    }

    fun bind(item: StatisticsTableItem, cellWidth: Int, showLogo: Boolean, fullPage: Boolean) = with(binding) {
        // The width is applied to itemView, so the images and text share the column width.
        val layoutParam = itemView.layoutParams
        layoutParam.width = cellWidth
        itemView.layoutParams = layoutParam

        textViewTitle.apply {
            // Same rule as the title cells: in full-page mode END gravity with padding_16 at the
            // end, otherwise START with no end padding.
            val paddingEnd = if (fullPage) itemView.resources.getDimensionPixelSize(R.dimen.padding_16) else 0
            setPadding(paddingLeft, paddingTop, paddingEnd, paddingBottom)
            gravity = if (fullPage) Gravity.END else Gravity.START
            text = item.title()
        }

        // Both images are shown or both hidden; there is no case with only one of them.
        if (showLogo) {
            imageViewTeamLogo.apply {
                visibility = View.VISIBLE
                // The light team placeholder shows while the logo loads or when logoUrl gives
                // nothing usable.
                load(
                    url = item.logoUrl(),
                    placeholder = R.drawable.ic_team_logo_placeholder_light
                )
            }

            imageViewPhoto.apply {
                visibility = View.VISIBLE
                load(
                    url = item.photoUrl(),
                    placeholder = R.drawable.ic_sportsman_avatar_placeholder,
                    requestOptions = RequestOptions().fitCenter()
                )
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden images take no space and the text gets the
            // full width.
            imageViewTeamLogo.visibility = View.GONE
            imageViewPhoto.visibility = View.GONE
        }

    }
}
