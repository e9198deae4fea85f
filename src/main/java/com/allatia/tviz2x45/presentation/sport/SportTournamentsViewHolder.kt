/*
 * Renders one sport's section: an optional title above tournament chips laid out in rows by a
 * flexbox layout manager. bind shows only the visible chips, then appends a MORE chip carrying the
 * count of hidden ones. Tapping MORE replaces the nested list with every tournament, visible or
 * not. Tournament taps pass straight down to the nested TournamentsAdapter.
 */
package com.allatia.tviz2x45.presentation.sport

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.SportTournaments
import com.allatia.tviz2x45.data.model.TournamentChip
import com.allatia.tviz2x45.data.model.TournamentChipType
import com.allatia.tviz2x45.databinding.ItemSportTournamentsBinding
import com.allatia.tviz2x45.extensions.inflate

class SportTournamentsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.item_sport_tournaments)
) {

    private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemSportTournamentsBinding.bind(viewHolder.itemView)
    }

    /**
     * One nested adapter per holder, reused across binds; each bind reattaches it and replaces its
     * list and callbacks.
     */
    private val tournamentsAdapter = TournamentsAdapter()

    init {
        // Chips are placed in rows starting from the start edge rather than in a single scrolling
        // line.
        val flexboxLayoutManager = FlexboxLayoutManager(binding.root.context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.recyclerView.layoutManager = flexboxLayoutManager
    }

    fun bind(
        sportTournaments: SportTournaments,
        onTournamentClick: (Int) -> Unit
    ) {
        // A null sport hides the title instead of leaving an empty text view.
        binding.textViewSportTournamentsTitle.isGone = sportTournaments.sport == null
        binding.textViewSportTournamentsTitle.text = sportTournaments.sport
        binding.recyclerView.adapter = tournamentsAdapter

        val tournaments = mutableListOf<TournamentChip>()
        tournaments.addAll(sportTournaments.tournaments.filter { it.isVisible })

        // Example: five tournaments, two not visible, give three chips plus a MORE chip whose
        // label is formatted with 2.
        val hiddenTournamentsCount = sportTournaments.tournaments.count { !it.isVisible }
        if (hiddenTournamentsCount > 0) {
            // The MORE type routes this chip's tap to the expand callback in TournamentViewHolder
            // instead of the tournament callback.
            tournaments += TournamentChip(
                null,
                binding.root.context.getString(
                    R.string.sport_tournaments_more, hiddenTournamentsCount
                ),
                null,
                true,
                TournamentChipType.MORE,
                true
            )
        }

        tournamentsAdapter.submitList(tournaments)

        // The full list holds no MORE chip, so the expansion happens once; binding the holder
        // again restores the filtered list.
        tournamentsAdapter.setOnMoreClick {
            tournamentsAdapter.submitList(sportTournaments.tournaments)
        }

        tournamentsAdapter.setOnTournamentClick(onTournamentClick)
    }
}
