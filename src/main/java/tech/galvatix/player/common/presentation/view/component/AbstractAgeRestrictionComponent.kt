/*
 * Shows an age-restriction label over the player for a limited time and then fades it out, driven
 * entirely by numbered events passed to onEvent. Event 4 clears all state and reads the label,
 * highlight flag and display time from the event bundle. The first event 11 after that inflates
 * the subclass's layout and, if a time was given, posts a fade on a main-looper Handler. Event 13
 * rearms that first-show flag, and event 10004 cancels any pending fade. isTimeEnded tells
 * subclasses whether the timer has already hidden the label.
 */
package tech.galvatix.player.common.presentation.view.component

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import tech.galvatix.player.R
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.model.AgeRestriction
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.uma.model.InternalPlayerEventListener
import tech.galvatix.player.uma.model.UmaAdditionalContentParams

abstract class AbstractAgeRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), VisualComponent, PlayerEventListener,
    InternalPlayerEventListener {

    override val playerEvents: IntArray = intArrayOf(
        4,
        11,
        13)

    override val componentEvents: IntArray = intArrayOf(10004)

    override val frameLayoutParams: LayoutParams
        get() = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    /**
     * Resource inflated by show(); show() fills uma_age_text and uma_age_highlight only if the
     * layout contains them.
     */
    abstract val layout: Int

    private val hideHandler = Handler(context.mainLooper)
    private var restrictionText: String = ""
    private var isHighlight = false
    /**
     * True only after the bundle yielded a valid label and a display time; it decides whether
     * event 11 shows the label or removes it.
     */
    protected var isShownRestriction = false
    private var isFirstPlay: Boolean = true
    /**
     * Display time in milliseconds; 0 means no fade is ever scheduled, and event 13 removes the
     * label instead.
     */
    private var restrictionShowTime: Long = 0
    /**
     * Set when the fade finishes and cleared by event 13 and stopHiding, so subclasses re-show the
     * label only while it is false.
     */
    protected var isTimeEnded = false

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // Everything is reset before parsing, so a bundle without valid age data leaves the
            // label off.
            4 -> {
                isFirstPlay = true
                remove()
                isShownRestriction = false
                restrictionText = ""
                isHighlight = false
                restrictionShowTime = 0
                parseAgeRestrictionData(data)
            }
            11 -> {
                // The label appears only on the first event 11 after a reset by 4 or 13; later 11
                // events leave a shown label alone.
                if (isShownRestriction && isFirstPlay) {
                    showWithHiding()
                } else if (isShownRestriction.not()) {
                    remove()
                }
                isFirstPlay = false
            }
            13 -> {
                isFirstPlay = true
                isTimeEnded = false
                // A label with no display time is taken down here, while a timed one is left to
                // its fade.
                if (restrictionShowTime == 0L) remove()
            }
            10004 -> {
                stopHiding()
            }
        }
    }

    protected fun remove() {
        removeAllViews()
    }

    /**
     * Views are rebuilt from scratch on each call, so calling it again replaces the old ones;
     * visibility and alpha are restored because a finished fade leaves the view GONE at alpha 0.
     */
    protected fun show() {
        remove()
        visibility = View.VISIBLE
        alpha = 1F
        inflate(context, layout, this)
        findViewById<TextView>(R.id.uma_age_text)?.apply {
            text = restrictionText
        }
        findViewById<View>(R.id.uma_age_highlight)?.apply {
            visibility = if (isHighlight) View.VISIBLE else View.GONE
        }
    }

    /**
     * Live content never shows a label. For other content, params at key 15 take precedence over
     * content.ageRestriction; e.g. showAgeRestriction true, ageRestriction "18+" and
     * showAgeRestrictionTime 5 give text "18+", highlight on and 5000 ms. Without a time value the
     * text and highlight are set, but the label stays off.
     */
    private fun parseAgeRestrictionData(data: EventBundle?) = with(data) {
        when (val content = this?.get(1)) {
            is Content -> {
                if (!content.isLive()) {
                    val umaAdditionalContentParams = this?.get(15)
                    if (umaAdditionalContentParams is UmaAdditionalContentParams) {
                        if (umaAdditionalContentParams.showAgeRestriction == true) {
                            umaAdditionalContentParams.ageRestriction
                                ?.filterValidAgeTime()
                                ?.let {
                                    restrictionText = it
                                    umaAdditionalContentParams.ageRestriction?.let { age ->
                                        isHighlight = age.isHighlightRestriction()
                                        umaAdditionalContentParams.showAgeRestrictionTime?.let { time ->
                                            restrictionShowTime = time * 1000L
                                            isShownRestriction = true
                                        }
                                    }
                                }
                        }
                    } else {
                        // Used when key 15 holds no such params: the content's own restriction
                        // supplies the type and timeSec, with timeSec 0 meaning no fade.
                        content.ageRestriction?.filterValidAgeTime()?.let {
                            restrictionText = it.type
                            isHighlight = it.type.isHighlightRestriction()
                            restrictionShowTime = it.timeSec * 1000L
                            isShownRestriction = true
                        }
                    }
                } else {
                    isShownRestriction = false
                }
            }
        }
    }

    private fun showWithHiding() {
        show()
        if (restrictionShowTime > 0) {
            scheduledHiding()
        }
    }

    private fun scheduledHiding() {
        // Clearing first keeps a single pending fade; removeCallbacksAndMessages(null) drops
        // everything posted to this handler.
        stopHiding()
        hideHandler.postDelayed({ hideWithAnimation() }, restrictionShowTime)
    }

    private fun stopHiding() {
        hideHandler.removeCallbacksAndMessages(null)
        isTimeEnded = false
    }

    private fun hideWithAnimation() {
        // Fades alpha to 0, then sets GONE and flags isTimeEnded, so a later size change in
        // AgeRestrictionComponent won't bring the label back.
        animate()?.alpha(0f)?.withEndAction {
            visibility = View.GONE
            isTimeEnded = true
        }
    }

    /**
     * Only these five labels pass; any other string yields null and nothing is shown.
     */
    private fun String.filterValidAgeTime() = when (this) {
        "0+" -> this
        "6+" -> this
        "12+" -> this
        "16+" -> this
        "18+" -> this
        else -> null
    }

    private fun AgeRestriction.filterValidAgeTime() = when (type) {
        "0+" -> this
        "6+" -> this
        "12+" -> this
        "16+" -> this
        "18+" -> this
        else -> null
    }

    /**
     * Only "18+" turns on the highlight view.
     */
    private fun String.isHighlightRestriction(): Boolean {
        return when (this) {
            "18+" -> true
            else -> false
        }
    }
}
