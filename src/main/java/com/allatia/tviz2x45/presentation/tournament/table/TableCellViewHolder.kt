/*
 * Binds one body cell of a tournament table row from a TournamentTableColumn: it sizes and pads
 * the cell the same way the header cells are, loads the optional icon, and fills in the title and
 * the optional subtitle.
 */
package com.allatia.tviz2x45.presentation.tournament.table

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TournamentTableColumn
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.databinding.ItemTournamentRowRecyclerViewCellBinding
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

internal class TableCellViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_tournament_row_recycler_view_cell)) {
    private val bindingDelegate: ViewBindingProperty<RecyclerView.ViewHolder, ItemTournamentRowRecyclerViewCellBinding> = LazyViewBindingProperty { vh: RecyclerView.ViewHolder -> ItemTournamentRowRecyclerViewCellBinding.bind(vh.itemView) }
    private val binding by bindingDelegate

    fun bind(item: TournamentTableColumn, width: Int?, rounded: Boolean, showSubtitle: Boolean) {
        val binding = this.binding

        // A null width keeps whatever layout width the cell already has.
        if (width != null) itemView.updateLayoutParams { this.width = width }
        // Every cell except the first one gets a start padding
        itemView.updatePadding(
            left = if (bindingAdapterPosition != 0) itemView.resources.getDimensionPixelSize(if (item.isMain) R.dimen.padding_4 else R.dimen.padding_16) else 0
        )

        // The icon is hidden when the image is null or blank, but load still runs with the
        // placeholder; the image is circle-cropped only when showSubtitle is true.
        binding.imageViewIcon.isVisible = !item.image.isNullOrBlank()
        binding.imageViewIcon.load(
            item.image,
            placeholder = R.drawable.ic_team_logo_placeholder_light,
            requestOptions = if (showSubtitle) RequestOptions.circleCropTransform() else null,
        )

        binding.textViewTitle.text = item.title
        // rounded selects the Medium text style; otherwise the Textline style is used.
        binding.textViewTitle.setTextAppearance(if (rounded) R.style.Font_R_Medium else R.style.Font_R_Textline)

        // The subtitle view is hidden when the subtitle is null or blank, but its text is still
        // assigned.
        binding.textViewSubtitle.isVisible = !item.subtitle.isNullOrBlank()
        binding.textViewSubtitle.text = item.subtitle
    }
}
