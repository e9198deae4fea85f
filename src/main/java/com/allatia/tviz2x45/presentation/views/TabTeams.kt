/*
 * Shows a team logo and title, and splits a title that wraps past one line at its first space, or
 * at its first hyphen when there is no space. bindTeam resets both text lines to their inflated
 * state and sets the title. It then registers a one-shot pre-draw listener that checks the line
 * count and calls splitTitle, and returns that listener so a caller can remove it.
 */
package com.allatia.tviz2x45.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TeamInfo
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.databinding.TabTeamsBinding

class TabTeams @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TabTeamsBinding = TabTeamsBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The inflated maxLines and visibility are kept so bindTeam can reset a view that an earlier
     * bind split.
     */
    private val firstLineMaxLines = binding.textViewFirstLine.maxLines

    private val secondLineVisibility = binding.textViewSecondLine.visibility

    var multilineCallback: (() -> Unit) = {}

    /**
     * Tried in order: space first, then hyphen.
     */
    private val separators = listOf(' ', '-',)

    init {
        gravity = Gravity.CENTER
    }

    @SuppressLint("SetTextI18n")
    private fun splitTitle(string: String) {

        with (binding) {
            textViewFirstLine.maxLines = 1

            separators.forEach { current ->

                string.split(current, limit = 2).let { list ->

                    if (list.size > 1) {

                        // The callback runs only when a split happens, and before the text
                        // changes.
                        multilineCallback.invoke()

                        textViewFirstLine.text = list[0] + current
                        textViewSecondLine.text = list[1]
                        textViewSecondLine.visibility = View.VISIBLE
                        return@with
                    }
                }

            }
        }
    }

    fun bindTeam(teamInfo: TeamInfo): OneShotPreDrawListener {

        with (binding) {

            imageViewTeamLogo.load(
                teamInfo.logoUrl,
                R.drawable.ic_no_logo
            )

            textViewFirstLine.maxLines = firstLineMaxLines
            textViewSecondLine.visibility = secondLineVisibility
            textViewSecondLine.text = null
            textViewFirstLine.text = teamInfo.title

            return textViewFirstLine.doOnPreDraw {

                // Runs before the next draw, after the title has been laid out and its line count
                // is known.
                if (textViewFirstLine.lineCount > 1) {

                    splitTitle(teamInfo.title)
                }
            }
        }
    }
}
