/*
 * A vertical layout that shows one match player's short name and shirt number. bindPlayer sets
 * both texts and picks the number badge background from the player's lineup. Content gravity is
 * set to centre just before the view is drawn.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.MatchPlayer
import com.allatia.tviz2x45.databinding.ViewFootballPlayerPlacementBinding
import com.allatia.tviz2x45.extensions.getDrawableCompat
class FootballPlayerPlacementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewFootballPlayerPlacementBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL

        // doOnPreDraw runs its block only once, at the next pre-draw pass.
        doOnPreDraw {
            updateLayoutParams<ViewGroup.LayoutParams> {
                // Centers the view's own content, not its layout gravity.
                this@FootballPlayerPlacementView.setGravity(Gravity.CENTER)
            }
        }
    }

    fun bindPlayer(player: MatchPlayer) = with(binding) {
        tvName.text = player.shortName
        // With a null number, tvNumber keeps whatever text it already had.
        player.number?.let {
            tvNumber.text = it.toString()
        }

        // With a null lineup, the number background is left unchanged.
        player.lineup?.let { lineup ->
            tvNumber.background = root.context.getDrawableCompat(
                when (lineup.lineNumber) {
                    // lineNumber 0 gets the goalkeeper badge, and every other value gets the
                    // regular badge.
                    0 -> R.drawable.bg_football_player_number_goalkeeper
                    else -> R.drawable.bg_football_player_number
                }
            )
        }
    }
}
