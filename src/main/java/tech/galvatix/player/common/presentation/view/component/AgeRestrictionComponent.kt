/*
 * Adds fullscreen awareness and an external hide switch to the age-restriction label. Events 26
 * and 27 pick the fullscreen or normal layout, and event 10007 hides or reveals the whole view.
 */
package tech.galvatix.player.common.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.View

import tech.galvatix.player.R
import tech.galvatix.player.pub.statistic.EventBundle

class AgeRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractAgeRestrictionComponent(context, attributeSet, defStyle) {

    /**
     * The combined list is 4, 11, 13, 26, 27; the base events are kept so super.onEvent still
     * receives them.
     */
    override val playerEvents: IntArray = super.playerEvents + intArrayOf(
        26,
        27)

    override val componentEvents: IntArray = super.componentEvents + intArrayOf(10007)

    override val layout: Int
        get() = if (isFullscreenMode) R.layout.uma_age_restriction_fullscreen else R.layout.uma_age_restriction
    private var isFullscreenMode = false
    private var isHiddenByEvent = false

    override fun onEvent(event: Int, data: EventBundle?) {
        // Base handling runs first, so the checks below see the state it has just updated.
        super.onEvent(event, data)
        when (event) {
            26 -> {
                changeSizeForMode(true)
            }
            27 -> {
                changeSizeForMode(false)
            }
            10007 -> {
                isHiddenByEvent = data?.get(4) == true
                visibility = if (isHiddenByEvent) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
        }
        // Re-applied after every event because the base show() sets VISIBLE; while the flag holds,
        // the label stays invisible.
        if (isHiddenByEvent) {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Re-inflates only a label that is active and not yet faded, so switching mode cannot revive
     * an expired label.
     */
    private fun changeSizeForMode(isFullscreenMode: Boolean) {
        this.isFullscreenMode = isFullscreenMode
        if (isShownRestriction && isTimeEnded.not()) {
            show()
        }
    }
}
