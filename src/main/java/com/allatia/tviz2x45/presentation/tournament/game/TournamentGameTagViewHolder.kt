/*
 * Renders one tour as a tag card. The card background and text colour each switch between two
 * theme attributes according to the selection flag, the tour name is shown in upper case, and a
 * tap reports the tour's id to the owner.
 */
package com.allatia.tviz2x45.presentation.tournament.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TournamentTourItem
import com.allatia.tviz2x45.databinding.ItemGameTagBinding
import java.util.Locale
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class TournamentGameTagViewHolder(
    parent: ViewGroup,
    private val onClick: (tagId: String) -> Unit,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_game_tag)) {

    private val binding by viewBinding(ItemGameTagBinding::bind)

    /**
     * Selection is passed in on every bind rather than stored, so the caller must rebind the
     * affected rows when the selected tour changes.
     */
    fun bind(item: TournamentTourItem, isSelected: Boolean) = with(binding) {
        root.setCardBackgroundColor(
            root.context.getColorFromAttr(
                if (isSelected) R.attr.colorOnPrimary
                else R.attr.colorBackgroundChannel
            )
        )
        root.setOnClickListener { onClick(item.id) }

        tagText.setTextColor(
            root.context.getColorFromAttr(
                if (isSelected) R.attr.colorOnContrast
                else android.R.attr.textColorPrimary
            )
        )
        tagText.text = item.name.uppercase(Locale.getDefault())
    }
}
