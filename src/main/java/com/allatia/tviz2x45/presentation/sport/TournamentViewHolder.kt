/*
 * Binds a single tournament chip. A MORE chip shows a chevron and calls the expand callback, while
 * a regular chip shows its logo when there is one and reports its id if clickable. Because holders
 * are recycled, bind resets image visibility and replaces the click listener on every call.
 */
package com.allatia.tviz2x45.presentation.sport

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.bumptech.glide.request.RequestOptions
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TournamentChip
import com.allatia.tviz2x45.data.model.TournamentChipType
import com.allatia.tviz2x45.databinding.ItemTournamentBinding
import com.allatia.tviz2x45.extensions.load
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.allatia.tviz2x45.extensions.inflate

class TournamentViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.item_tournament)
) {

    private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemTournamentBinding.bind(viewHolder.itemView)
    }

    fun bind(
        tournament: TournamentChip,
        onMoreClick: (Unit) -> Unit,
        onTournamentClick: (Int) -> Unit,
    ) {
        // Reset first, because a recycled holder may still have the image hidden from an earlier
        // chip without a logo.
        binding.imageViewItemTournament.isVisible = true
        if (tournament.type == TournamentChipType.MORE) {
            binding.imageViewItemTournament.setImageDrawable(
                getDrawable(binding.root.context, R.drawable.ic_chevron_down)
            )
            binding.root.setOnClickListener {
                binding.root.rippleColor = ColorStateList.valueOf(
                    getColor(binding.root.context, android.R.color.transparent)
                )
                onMoreClick(Unit)
            }
        } else {
            tournament.logo?.let {
                // RequestOptions.override asks for the image at a square size equal to the
                // tournament icon dimension.
                binding.imageViewItemTournament.load(
                    url = it,
                    placeholder = R.drawable.ic_team_logo_placeholder_light,
                    requestOptions = RequestOptions().override(
                        binding.root.resources.getDimensionPixelSize(R.dimen.sport_tournament_icon_size)
                    )
                )
            } ?: run {
                // With no logo, the image is hidden and only the name shows.
                binding.imageViewItemTournament.isVisible = false
            }
            // Both checks run at tap time, so a chip that is not clickable or has a null id
            // ignores the tap.
            binding.root.setOnClickListener { view ->
                if (tournament.isClickable) {
                    tournament.id?.let {
                        onTournamentClick(it)
                    }
                }
            }
        }
        // Set for both chip types; for MORE it is the formatted hidden count.
        binding.textViewTournamentName.text = tournament.name
    }
}
