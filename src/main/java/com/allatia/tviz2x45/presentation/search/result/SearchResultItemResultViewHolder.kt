/*
 * Fills one search-result row for a result item, choosing how to fill it from the variant of the
 * item's data. Team and Individual results both carry a match and go through bindMatch, which
 * shows the tournament background, team logos, score or separator, title, group and formatted
 * date. Leadership results hide the team area and show the championship's image, logo, name,
 * subtitle and time instead. Holders are reused, so both paths set the visibility of the tour and
 * time views on every bind.
 */
package com.allatia.tviz2x45.presentation.search.result

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.data.model.SearchResultCompilation.Result
import com.allatia.tviz2x45.databinding.ItemSearchResultResultBinding
import com.allatia.tviz2x45.util.DateFormatter
import com.allatia.tviz2x45.extensions.inflate

class SearchResultItemResultViewHolder(
    parent: ViewGroup,
    private val dateFormatter: DateFormatter,
    private val onClick: (SearchListItem.SearchResultListItem) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_search_result_result)) {
    /**
     * Binds to the view inflated in the constructor, so every bind path writes into the same
     * views.
     */
    private val binding by viewBinding(ItemSearchResultResultBinding::bind)

    fun bind(item: SearchListItem.SearchResultListItem) {
        with(binding) {
            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            root.setOnClickListener { onClick(item) }
            when (val result = item.data) {
                is Result.Data.Team -> bindTeam(result)
                is Result.Data.Individual -> bindIndividual(result)
                is Result.Data.Leadership -> bindLeadership(result)
            }
        }
    }

    private fun bindIndividual(individual: Result.Data.Individual) {
        bindMatch(individual.match)
    }

    private fun bindLeadership(
        leadership: Result.Data.Leadership
    ) {
        val championshipInfo = leadership.info
        with(binding.broadcastPreview) {
            // The team area is hidden, but the home logo slot is forced visible to show the
            // championship logo.
            areTeamsVisible = false
            // The preview view's own binding, not the holder's
            binding.imageViewBroadcastHomeTeamLogo.isVisible = true
            loadPreviewImage(championshipInfo.image, R.drawable.bg_about)
            loadHomeTeamLogo(championshipInfo.logo)
        }
        binding.textViewTitle.text = championshipInfo.name
        binding.textViewTour.text = championshipInfo.subtitle
        // A null or blank subtitle hides the row, so a subtitle of "  " leaves no empty gap.
        binding.textViewTour.isGone = championshipInfo.subtitle.isNullOrBlank()
        binding.textViewTime.text = championshipInfo.time
        binding.textViewTime.isGone = championshipInfo.time.isNullOrBlank()
    }

    private fun bindMatch(match: Match) {
        val homeTeam = match.homeTeam
        val awayTeam = match.awayTeam
        val homeTeamLogoUrl = homeTeam?.logoUrl
        val awayTeamLogoUrl = awayTeam?.logoUrl

        with(binding.broadcastPreview) {
            loadPreviewImage(match.tournament.background, R.drawable.bg_about)
            loadHomeTeamLogo(homeTeamLogoUrl)
            loadAwayTeamLogo(awayTeamLogoUrl)

            // The score appears only when both goal counts exist, for example 2 and 1 gives "2:1".
            // If either count is null, the separator string is shown instead.
            setTextBetweenTeams(
                if (match.homeGoals != null && match.awayGoals != null) {
                    "${match.homeGoals}:${match.awayGoals}"
                } else {
                    context.getString(R.string.broadcast_match_separator)
                }
            )

            // The team area shows if at least one logo URL is non-blank. When both are null or
            // blank, the team area is hidden.
            areTeamsVisible = !homeTeamLogoUrl.isNullOrBlank() || !awayTeamLogoUrl.isNullOrBlank()
        }

        binding.textViewTitle.text = match.title
        binding.textViewTour.text = match.groupTitle
        // Set explicitly because an earlier Leadership bind on this reused holder may have hidden
        // it.
        binding.textViewTour.isVisible = true
        binding.textViewTime.text = dateFormatter.format(match.date)
        binding.textViewTime.isVisible = true
    }

    private fun bindTeam(team: Result.Data.Team) {
        bindMatch(team.match)
    }

    companion object
}
