/*
 * Shows a match in one of two ways: as two teams with logos, titles and goals, or, when scores are
 * off, as a single entry built from the tournament's sport image and name in the home slot. bind
 * first sets visibility for the away views and both goal views, then fills the fields through one
 * of two helpers. The home logo and home title stay visible in both modes.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.RequestOptions
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.databinding.ViewMatchTeamsBinding

class MatchTeamsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewMatchTeamsBinding =
        ViewMatchTeamsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Drawable passed to every logo load in this view as its placeholder.
     */
    private val placeholder = R.drawable.ic_team_logo_placeholder_light

    private fun bindHomeTeam(match: Match) {
        // A missing sport yields a null logo URL and an empty title.
        val homeLogoUrl = match.tournament.sport?.image
        val homeTitle = match.tournament.sport?.name ?: ""

        binding.imageViewHome.load(homeLogoUrl, placeholder)
        binding.textViewHomeTitle.text = homeTitle
    }

    private fun bindTeamsWithScores(match: Match) {
        val goalsPlaceholder = context.getString(R.string.match_goals_placeholder)

        // A missing team puts the goals placeholder text in both its goals and title views and
        // leaves its logo view untouched.
        if (match.homeTeam == null) {
            binding.textViewHomeGoals.text = goalsPlaceholder
            binding.textViewHomeTitle.text = goalsPlaceholder
        } else {
            val homeLogoUrl = match.homeTeam.logoUrl
            val homeTitle = match.homeTeam.title
            val homeGoals = match.homeGoals

            // fitCenter scales the logo to fit inside the view without cropping.
            binding.imageViewHome.load(homeLogoUrl, placeholder, requestOptions = RequestOptions().fitCenter())
            binding.textViewHomeTitle.text = homeTitle
            // Goals are shown as digits, for example 2 becomes "2". Null goals fall back to the
            // placeholder.
            binding.textViewHomeGoals.text = homeGoals?.toString() ?: goalsPlaceholder
        }

        if (match.awayTeam == null) {
            binding.textViewAwayGoals.text = goalsPlaceholder
            binding.textViewAwayTitle.text = goalsPlaceholder
        } else {
            val awayLogoUrl = match.awayTeam.logoUrl
            val awayTitle = match.awayTeam.title
            val awayGoals = match.awayGoals

            binding.imageViewAway.load(awayLogoUrl, placeholder, requestOptions = RequestOptions().fitCenter())
            binding.textViewAwayTitle.text = awayTitle
            binding.textViewAwayGoals.text = awayGoals?.toString() ?: goalsPlaceholder
        }
    }

    fun bind(match: Match, showScores: Boolean) {
        // Home title and logo are not hidden here, since the no-score mode shows the sport in
        // those views.
        binding.textViewAwayTitle.visibility = if (showScores) View.VISIBLE else View.GONE
        binding.textViewAwayGoals.visibility = if (showScores) View.VISIBLE else View.GONE
        binding.textViewHomeGoals.visibility = if (showScores) View.VISIBLE else View.GONE
        binding.imageViewAway.visibility = if (showScores) View.VISIBLE else View.GONE

        if (showScores) {
            bindTeamsWithScores(match)
        } else {
            bindHomeTeam(match)
        }
    }
}
