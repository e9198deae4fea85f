/*
 * Binds one match row for either an individual or a team compilation. bindMatch sets the row's tap
 * handling, ripple foreground, score and result subtitle. bindTeam fills the left or right side,
 * and updateTitleMaxLines decides whether a team title may wrap. bindIndividual always makes the
 * row inert. bindTeamMatch makes it tappable only when a callback exists and the round is not the
 * top one.
 */
package com.allatia.tviz2x45.presentation.feed.results.recycler

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ResultCompilation
import com.allatia.tviz2x45.databinding.ItemResultsMatchBinding
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.setSelectableForeground
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.extensions.inflate

@SuppressLint("SetTextI18n")
class ResultsItemMatchViewHolder(parent: ViewGroup, private val onMatchClick: ((matchId: String) -> Unit)?) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_results_match)) {

    private val binding: ItemResultsMatchBinding by viewBinding(ItemResultsMatchBinding::bind)

    private fun bindMatch(isTopRound: Boolean, matchId: String, homeGoals: Int?, awayGoals: Int?, subtitle: String?) {
        // A new listener replaces the old one on every bind, because the holder is reused for
        // other matches. isTopRound is captured per bind.
        binding.root.setOnClickListener {
            if (isTopRound) onMatchClick?.invoke(matchId)
        }
        // The selectable foreground follows the same flag as the click guard, so only rows that
        // respond to taps show touch feedback.
        binding.root.setSelectableForeground(isTopRound)

        // The score is left blank unless both goal counts are known. Goals 2 and 1 give "2:1",
        // while 2 and null give "".
        binding.itemResultsMatchScore.text = if (homeGoals == null || awayGoals == null) "" else "$homeGoals:$awayGoals"
        binding.itemResultsMatchResultSubtitle.text = subtitle
        binding.itemResultsMatchResultSubtitle.visibility = if (subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Both sides are always written, even with empty values, so a recycled row never keeps the
     * previous match's logo, title or subtitle.
     */
    private fun bindTeam(isLeftTeam: Boolean, logoUrl: String?, title: String, subtitle: String?) {
        binding.apply {
            if (isLeftTeam) {
                itemResultsMatchLeftTeamLogo.load(logoUrl, placeholder = R.drawable.ic_no_logo)
                itemResultsMatchLeftTeamTitle.text = title
                itemResultsMatchLeftTeamTitle.updateTitleMaxLines(title, subtitle)
                itemResultsMatchLeftTeamSubtitle.text = subtitle
                itemResultsMatchLeftTeamSubtitle.visibility = if (subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
            } else {
                itemResultsMatchRightTeamLogo.load(logoUrl, placeholder = R.drawable.ic_no_logo)
                itemResultsMatchRightTeamTitle.text = title
                itemResultsMatchRightTeamTitle.updateTitleMaxLines(title, subtitle)
                itemResultsMatchRightTeamSubtitle.text = subtitle
                itemResultsMatchRightTeamSubtitle.visibility = if (subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }
    }

    // A title of several words may wrap to a second line when there is no subtitle
    private fun TextView.updateTitleMaxLines(title: String, subtitle: String?) {
        // "Real Madrid" with no subtitle splits into two parts and gets 2 lines. A single-word
        // title, or any non-blank subtitle, gives 1.
        this.maxLines = if (subtitle.isNullOrBlank() && title.split(" ").size > 1) 2 else 1
    }

    fun bindIndividual(item: ResultCompilation.Individual, isTopRound: Boolean) = with(binding) {
        val match = item.match
        // Passing false makes the row ignore taps and drop the ripple. The null subtitle hides the
        // result subtitle.
        bindMatch(false, match.id, match.homeGoals, match.awayGoals, null)

        // A missing team is still bound with an empty title and null logo, which clears whatever
        // the recycled view showed.
        match.homeTeam?.let {
            bindTeam(true, logoUrl = it.logoUrl, title = it.title, subtitle = null)
        } ?: bindTeam(true, logoUrl = null, title = "", subtitle = null)

        match.awayTeam?.let {
            bindTeam(false, logoUrl = it.logoUrl, title = it.title, subtitle = null)
        } ?: bindTeam(false, logoUrl = null, title = "", subtitle = null)
    }

    fun bindTeamMatch(item: ResultCompilation.Team, isTopRound: Boolean) = with(binding) {
        val match = item.match
        // The row is clickable only when a callback exists and isTopRound is false. With
        // isTopRound true, taps do nothing.
        bindMatch(onMatchClick != null && !isTopRound, match.id, match.homeGoals, match.awayGoals, match.category)

        match.homeTeam?.let {
            // The country name becomes the subtitle only for club teams. A national team gets
            // null, which hides the subtitle and lets a multi-word title take two lines.
            bindTeam(true, logoUrl = it.logoUrl, title = it.title, subtitle = it.takeIf { team -> !team.nationalTeam }?.country?.name)
        } ?: bindTeam(true, logoUrl = null, title = "", subtitle = null)

        match.awayTeam?.let {
            bindTeam(false, logoUrl = it.logoUrl, title = it.title, subtitle = it.takeIf { team -> !team.nationalTeam }?.country?.name)
        } ?: bindTeam(false, logoUrl = null, title = "", subtitle = null)
    }
}
