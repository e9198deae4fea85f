/*
 * Shows one match statistic as a home-versus-away comparison. setStatistics fills the type and
 * side labels, turns the two counts into the home share of a progress bar, and then calls
 * applyStateColors to style both labels and the bar by which side leads. Theme colors are read
 * once at construction and reused on every call.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.MatchStatistic
import com.allatia.tviz2x45.databinding.TeamStatisticsBinding
import com.allatia.tviz2x45.extensions.getColorFromAttr

class TeamStatisticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TeamStatisticsBinding.inflate(LayoutInflater.from(context), this)
    private val primaryColor = context.getColorFromAttr(R.attr.colorPrimary)
    private val textColor = context.getColorFromAttr(android.R.attr.textColor)
    private val secondaryColor = context.getColorFromAttr(R.attr.colorSecondary)

    /**
     * Picks one of four styles by comparing the counts, and the leading side gets the medium caps
     * font and the primary color. A 0–0 draw is checked first, so it gets the muted style rather
     * than the equal-values branch, which highlights both sides.
     */
    private fun applyStateColors(homeValue: Int, awayValue: Int) {
        when {
            homeValue == awayValue && homeValue == 0 -> {
                binding.homeTitle.setTextAppearance(R.style.Font_XS_Caps)
                binding.homeTitle.setTextColor(textColor)
                binding.awayTitle.setTextAppearance(R.style.Font_XS_Caps)
                binding.awayTitle.setTextColor(textColor)
                binding.progress.trackColor = secondaryColor
            }

            homeValue == awayValue -> {
                binding.homeTitle.setTextAppearance(R.style.Font_XS_MediumCaps)
                binding.homeTitle.setTextColor(primaryColor)
                binding.awayTitle.setTextAppearance(R.style.Font_XS_MediumCaps)
                binding.awayTitle.setTextColor(primaryColor)
                binding.progress.setIndicatorColor(primaryColor)
                binding.progress.trackColor = primaryColor
            }

            homeValue > awayValue -> {
                binding.homeTitle.setTextAppearance(R.style.Font_XS_MediumCaps)
                binding.homeTitle.setTextColor(primaryColor)
                binding.awayTitle.setTextAppearance(R.style.Font_XS_Caps)
                binding.awayTitle.setTextColor(textColor)
                binding.progress.setIndicatorColor(primaryColor)
                binding.progress.trackColor = secondaryColor
            }

            else -> {
                binding.homeTitle.setTextAppearance(R.style.Font_XS_Caps)
                binding.homeTitle.setTextColor(textColor)
                binding.awayTitle.setTextAppearance(R.style.Font_XS_MediumCaps)
                binding.awayTitle.setTextColor(primaryColor)
                // Away leads here, so the home share is drawn in the secondary color over a
                // primary track.
                binding.progress.setIndicatorColor(secondaryColor)
                binding.progress.trackColor = primaryColor
            }
        }
    }

    fun setStatistics(statistic: MatchStatistic) {
        binding.typeName.text = statistic.typeName
        binding.homeTitle.text = statistic.homeTitle
        binding.awayTitle.text = statistic.awayTitle
        val total = statistic.away + statistic.home
        // Home share as a whole percentage, truncated: home 3 and away 1 gives 3 / 4 * 100 = 75.
        // With no events on either side, the guard keeps the bar at 0.
        val progress = if (total == 0) 0 else (statistic.home.toFloat() / total * 100).toInt()
        binding.progress.progress = progress
        applyStateColors(statistic.home, statistic.away)
    }
}
