/*
 * Binds one tournament card in the results feed: a banner with logo, name, subtitle and
 * background, plus a nested list of match results drawn by ResultsMatchesAdapter. Whether a
 * tournament is collapsed is kept in the shared collapsingStates map keyed by tournament id, so
 * the choice survives holder reuse. bind reads or seeds that entry, and the collapse button flips
 * both the adapter flag and the map entry before refreshing the list and the button label. Tapping
 * the banner works only for team tournaments when a click callback exists.
 */
package com.allatia.tviz2x45.presentation.feed.results.recycler

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ResultCompilation
import com.allatia.tviz2x45.data.model.TournamentKind
import com.allatia.tviz2x45.data.model.TournamentResults
import com.allatia.tviz2x45.databinding.ItemResultsMatchesBinding
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.setSelectableForeground
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import com.allatia.tviz2x45.presentation.feed.results.ResultItem
import com.allatia.tviz2x45.extensions.inflate
import com.allatia.tviz2x45.extensions.orDefault
import by.kirich1409.viewbindingdelegate.viewBinding

class ResultsItemMatchesViewHolder(
    parent: ViewGroup,
    diffUtilCallbackFactory: DiffUtilItemCallbackFactory,
    onTeamClick: ((String) -> Unit)?,
    onLeadershipClick: ((ResultCompilation.Leadership) -> Unit)?,
    private val onTournamentClick: ((Int) -> Unit)?,
    private val collapsingStates: MutableMap<Int, Boolean>,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_results_matches)) {

    private val binding by viewBinding(ItemResultsMatchesBinding::bind)

    /**
     * Created once per holder and reused on every bind, so each bind must reset its flags and
     * matches.
     */
    private val matchesAdapter = ResultsMatchesAdapter(diffUtilCallbackFactory, onTeamClick, onLeadershipClick)

    init {
        binding.matchesRecycler.adapter = matchesAdapter
    }

    fun bind(item: ResultItem.Tournament) = with(binding) {
        val tournamentResults = item.results
        val isTeamKind = tournamentResults.kind == TournamentKind.TEAM

        bindTournament(tournamentResults, allowClick = isTeamKind && onTournamentClick != null)

        // A tournament id seen for the first time is stored as true, so new cards start collapsed.
        val isCollapsed = collapsingStates.getOrPut(tournamentResults.id) { true }

        // The stored value is the collapsed state, so isExpanded takes its inverse.
        matchesAdapter.isExpanded = !isCollapsed
        // Leadership is shown for an olympiad itself or for any tournament whose parent is an
        // olympiad.
        matchesAdapter.isLeadershipVisible = tournamentResults.kind == TournamentKind.OLYMPIAD || tournamentResults.parentTournament?.kind == TournamentKind.OLYMPIAD

        updateExpandHint(isCollapsed, isTeamKind)

        // With 7 results the button shows; with 6 or fewer it stays hidden.
        buttonCollapse.isVisible = tournamentResults.results.size > 6
        // The listener is replaced on each bind so it captures this tournament's id and not one
        // from an earlier binding.
        binding.buttonCollapse.setOnClickListener {
            matchesAdapter.isExpanded = !matchesAdapter.isExpanded
            collapsingStates[tournamentResults.id] = !matchesAdapter.isExpanded
            // The match list itself is unchanged, so the adapter is told to redraw everything
            // after the flag flips.
            matchesAdapter.notifyDataSetChanged()
            updateExpandHint(!matchesAdapter.isExpanded, isTeamKind)
        }

        matchesAdapter.submitMatches(tournamentResults.results)
    }

    private fun bindTournament(item: TournamentResults, allowClick: Boolean) {
        val bindingBanner = binding.bindingBanner
        when {
            // A blank logo hides the view; otherwise the view becomes visible only once loading
            // succeeds.
            item.logo.isBlank() -> bindingBanner.imageViewLogo.isVisible = false
            else -> bindingBanner.imageViewLogo.load(item.logo, R.drawable.ic_no_logo_dark, doOnSuccess = {
                bindingBanner.imageViewLogo.isVisible = true
            })
        }
        bindingBanner.root.setOnClickListener {
            // The listener is still set when clicks are not allowed, which replaces any listener
            // left from an earlier binding.
            if (!allowClick) return@setOnClickListener
            // Olympiad results are opened through their parent tournament
            val tournamentId = if (item.kind == TournamentKind.OLYMPIAD || item.parentTournament?.kind == TournamentKind.OLYMPIAD) {
                // Falls back through orDefault when the tournament has no parent.
                item.parentTournament?.id.orDefault()
            } else {
                item.id
            }
            onTournamentClick?.invoke(tournamentId)
        }
        // The pressed-state foreground follows allowClick, so non-clickable banners give no touch
        // feedback.
        bindingBanner.root.setSelectableForeground(allowClick)

        bindingBanner.imageViewBanner.load(item.backgroundImage, R.drawable.bg_list_item_placeholder_results)
        bindingBanner.textName.text = item.name
        bindingBanner.textSubtitle.text = item.subtitle
    }

    /**
     * A collapsed card gets the expand template filled with team or results wording; an expanded
     * one gets the collapse hint.
     */
    private fun updateExpandHint(isCollapsed: Boolean, isTeamKind: Boolean) = with(itemView.context) {
        binding.buttonCollapse.text = if (isCollapsed) {
            getString(
                R.string.results_matches_expand_hint_template,
                if (isTeamKind) {
                    getString(R.string.results_matches_expand_hint_team)
                } else {
                    getString(R.string.results_matches_expand_hint_results)
                }
            )
        } else {
            getString(R.string.results_matches_collapse_hint)
        }
    }
}
