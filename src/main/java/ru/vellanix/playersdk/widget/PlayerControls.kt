/*
 * A ConstraintLayout that inflates one of two control layouts and keeps a set of playback state
 * properties shown on the current views. Each setter stores its value and pushes it to the views.
 * The mode setter rebuilds the whole view tree and then reapplies every stored value, so the
 * backing fields must stay current even when no views change. Touches go to a gesture detector
 * that reports taps and right-side vertical swipes. Time bar scrubs and button clicks pass through
 * a shared depth counter that notifies interaction listeners, and finished scrubs notify seek
 * listeners.
 */
package ru.vellanix.playersdk.widget

import ru.vellanix.playersdk.utils.TimeFormatter

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat

import com.google.android.exoplayer2.ui.TimeBar

import ru.vellanix.playersdk.AgeRating

import ru.vellanix.playersdk.BackgroundDrawables
import ru.vellanix.playersdk.IconDrawables
import ru.vellanix.playersdk.LayoutIds
import ru.vellanix.playersdk.StringIds
import ru.vellanix.playersdk.StyleableIds
import ru.vellanix.playersdk.ViewIds

/**
 * The first inflation happens in init through the mode setter. It runs even when the styled mode
 * equals the COMPACT default, because initialized is still false at that point.
 */
class PlayerControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Nested interactions, such as a click during a scrub, reach these listeners as one start and
     * one end, because interactionDepth counts them.
     */
    interface InteractionListener {

        fun onInteractionStart(playerControls: PlayerControls)
        fun onInteractionEnd(playerControls: PlayerControls)
    }

    /**
     * Called once for each scrub that is not cancelled and ends on a position other than
     * positionMs, after positionMs has been updated to that position.
     */
    interface SeekListener {

        fun onSeek(playerControls: PlayerControls, positionMs: Long)
    }

    /**
     * distance is the scroll delta of one move event divided by the view height, so it is a
     * fraction of the height. It is positive when the finger moves up: with height 1000 and a 50
     * px upward move, the value is 0.05.
     */
    interface VerticalSwipeListener {

        fun onVerticalSwipe(distance: Float)
    }

    /**
     * Chooses which layout the mode setter inflates, compact or full.
     */
    enum class Mode {
        COMPACT, FULL
    }

    /**
     * Sets the live label's text and icon and the time bar's activated state. VOD hides the label.
     */
    enum class StreamStatus {
        VOD, LIVE_DVR, LIVE_ON_AIR
    }

    /**
     * Holds the child views of the currently inflated layout and is replaced on every mode change,
     * so view references from an older instance point at detached views. Only titleView is typed
     * nullable, so a layout may omit the title.
     */
    private class ControlsUi(val root: ViewGroup) {

        val ageRestrictionView: TextView = root.findViewById(ViewIds.ageRestriction)
        val durationView: TextView = root.findViewById(ViewIds.duration)
        val durationSeparatorView: TextView = root.findViewById(ViewIds.durationSeparator)
        val fastForwardButton: ImageView = root.findViewById(ViewIds.fastForward)
        val fullscreenButton: ImageView = root.findViewById(ViewIds.fullscreen)
        val pipButton: ImageView = root.findViewById(ViewIds.pip)
        val moreButton: ImageView = root.findViewById(ViewIds.more)
        val playPauseButton: ImageView = root.findViewById(ViewIds.playPause)
        val progressBar: ProgressBar = root.findViewById(ViewIds.progressBar)
        val positionView: TextView = root.findViewById(ViewIds.position)
        val rewindButton: ImageView = root.findViewById(ViewIds.rewind)
        val liveLabel: TextView = root.findViewById(ViewIds.liveLabel)
        val timeBar: PlayerTimeBar = root.findViewById(ViewIds.timeBar)
        val titleView: TextView? = root.findViewById(ViewIds.title)
    }

    /**
     * Set as this view's background only while the controls are visible.
     */
    private val controlsBackground = resources.getDrawable(BackgroundDrawables.controlsBackground, context.theme)!!
    /**
     * Long press is disabled so a slow press can still end in onSingleTapUp or become a scroll.
     */
    private val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {

        // Becomes true once the current gesture qualifies as a right-side vertical swipe. It stays
        // true until the next down and keeps the tap from firing for that gesture.
        private var swiping = false

        // Returning true from the down makes onTouchEvent claim the touch stream, so later move
        // and up events reach the detector.
        override fun onDown(e: MotionEvent): Boolean {
            swiping = false
            return true
        }

        // A gesture that turned into a swipe does not count as a tap.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (!swiping)
                tapListener?.invoke()

            return super.onSingleTapUp(e)
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // A swipe is only taken when it starts mostly vertical in the right quarter of the view
            if (!swiping) {
                // Only the first scroll event of a gesture is tested. After swiping is set, later
                // events pass whatever their direction or x position.
                val padding = paddingRight
                // Example: width 1000 and paddingRight 40 give a pivot of 710, so a scroll whose
                // current x is 700 is rejected. A scroll whose horizontal delta is at least its
                // vertical delta is also rejected.
                val pivot = width * 0.75f - padding
                if (Math.abs(distanceX) >= Math.abs(distanceY) || e2.x < pivot) {
                    return false
                }

                swiping = true
            }

            // Reports each event's delta, not the distance since the swipe began.
            onRightVerticalSwipeListener?.onVerticalSwipe(distanceY / height)
            return true
        }
    }).apply { setIsLongpressEnabled(false) }
    /**
     * Both lists are called in the order listeners were added. Duplicates are allowed, so a
     * listener added twice is called twice.
     */
    private val seekListeners = ArrayList<SeekListener>()
    private val interactionListeners = ArrayList<InteractionListener>()

    // Nesting depth of interactions; listeners hear only the first start and the last end
    private var interactionDepth = 0
    /**
     * One instance is shared by every layout. The mode setter removes it from the old time bar and
     * adds it to the new one.
     */
    private val timeBarListener = object : TimeBar.OnScrubListener {

        // Only the position text follows the drag. positionMs is left untouched until the scrub
        // stops.
        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            if (seeking) {
                ui.positionView.text = TimeFormatter.format(position)
            }
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            // seeking is cleared first, so the positionMs assignment below also updates the text
            // and the time bar.
            seeking = false
            // Listeners hear about a seek only when the scrub was not cancelled and ended away
            // from the current position.
            if (!canceled && positionMs != position) {
                this@PlayerControls.positionMs = position
                for (seekListener in seekListeners) {
                    seekListener.onSeek(this@PlayerControls, position)
                }
            }

            // Runs even for cancelled scrubs, which balances the increment in onScrubStart.
            decrementInteraction()
        }

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            // While seeking is true, outside positionMs updates change only the field and leave
            // the text and time bar to the drag.
            seeking = true
            incrementInteraction()
        }
    }

    /**
     * False only during the first mode assignment in init. It forces the first inflation and skips
     * removing listeners from a ui that does not exist yet.
     */
    private var initialized = false
    private var seeking = false
    /**
     * Assigned by the mode setter in init. Every property setter reads it, so none of them may run
     * before init.
     */
    private lateinit var ui: ControlsUi

    var onPlayPauseClickListener: ((View) -> Unit)? = null
    var onRewindClickListener: ((View) -> Unit)? = null
    var onFastForwardClickListener: ((View) -> Unit)? = null
    var onFullscreenClickListener: ((View) -> Unit)? = null
    var onMoreClickListener: ((View) -> Unit)? = null
    var onPipClickListener: ((View) -> Unit)? = null
    var tapListener: (() -> Unit)? = null
    var onRightVerticalSwipeListener: VerticalSwipeListener? = null
    /**
     * Negative values clamp to 0, so setting -500 stores 0. While a scrub is in progress the field
     * changes but the views do not.
     */
    var positionMs: Long = -1
        set(value) {
            val position = Math.max(0, value)
            if (position != field) {
                field = position
                if (!seeking) {
                    ui.positionView.text = TimeFormatter.format(position)
                    ui.timeBar.setPosition(position)
                }
            }
        }
    /**
     * Negative values clamp to 0, so any assignment ends with a formatted duration and a time bar
     * duration.
     */
    var durationMs: Long = -1
        set(value) {
            val duration = Math.max(0, value)
            if (duration != field) {
                field = duration
                if (duration >= 0) {
                    ui.durationView.text = TimeFormatter.format(duration)
                    ui.timeBar.setDuration(duration)
                }
            }
        }
    /**
     * Passes the live position to the time bar and uses it as the seek limit. A value of 0 or less
     * means Long.MAX_VALUE. Because of the clamp, setting -1 stores 0, which makes the limit
     * Long.MAX_VALUE.
     */
    var livePositionMs: Long = -1
        set(value) {
            val livePosition = Math.max(0, value)
            if (livePosition != field) {
                field = livePosition
                ui.timeBar.setLivePosition(livePosition)
                ui.timeBar.setSeekLimit(if (livePosition <= 0) Long.MAX_VALUE else livePosition)
            }
        }
    var streamStatus: StreamStatus = StreamStatus.VOD
        set(value) {
            if (value != field) {
                field = value
                updateStreamStatusUi(value)
            }
        }
    /**
     * The title shows only while the controls are visible and the title is non-null. Layouts
     * without a title view ignore it.
     */
    var title: String? = null
        set(value) {
            if (value != field) {
                field = value
                ui.titleView?.let {
                    it.text = value
                    it.visibility = if (isControlsVisible && value != null) View.VISIBLE else View.GONE
                }
            }
        }
    /**
     * The badge shows only while the controls are hidden, the opposite of the other views, and
     * only when it is enabled and non-null.
     */
    var ageRestriction: AgeRating? = null
        set(value) {
            if (value != field) {
                field = value
                ui.ageRestrictionView.text = value?.toString()
                ui.ageRestrictionView.visibility = if (isAgeRestrictionVisible && !isControlsVisible && value != null)
                    View.VISIBLE else View.GONE
            }
        }
    var isAgeRestrictionVisible: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                ui.ageRestrictionView.visibility = if (value && !isControlsVisible && ageRestriction != null)
                    View.VISIBLE else View.GONE
            }
        }
    /**
     * Reapplies the visibility of every control, the live label, the badge and the background
     * together.
     */
    var isControlsVisible: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                updateControlsVisibility(ui, value)
            }
        }
    /**
     * Uses INVISIBLE rather than GONE, so the duration views keep their layout space. The pip
     * button uses GONE instead.
     */
    var isDurationVisible: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                val visibility = if (isControlsVisible && value) View.VISIBLE else View.INVISIBLE
                ui.durationView.visibility = visibility
                ui.durationSeparatorView.visibility = visibility
            }
        }
    var isPipAvailable: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                ui.pipButton.visibility = if (isControlsVisible && value) View.VISIBLE else View.GONE
            }
        }
    var isRewindAvailable: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                ui.rewindButton.visibility = if (isControlsVisible && value) View.VISIBLE else View.INVISIBLE
            }
        }
    var isTimeBarVisible: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                ui.timeBar.visibility = if (isControlsVisible && value) View.VISIBLE else View.INVISIBLE
            }
        }
    var fastForwardAvailable: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                ui.fastForwardButton.visibility = if (isControlsVisible && value) View.VISIBLE else View.INVISIBLE
            }
        }
    /**
     * Only enables or disables the time bar. Visibility is handled by isTimeBarVisible.
     */
    var seekAvailable: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                ui.timeBar.isEnabled = value
            }
        }
    /**
     * The button's activated state tracks playing. The button is disabled only when playback is
     * running and pause is unavailable.
     */
    var playing: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                ui.playPauseButton.isActivated = value
                ui.playPauseButton.isEnabled = isPauseAvailable || !value
            }
        }
    /** False for streams that cannot pause: the play/pause button is then off while playing. */
    var isPauseAvailable: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                ui.playPauseButton.isEnabled = value || !playing
            }
        }
    /**
     * Has no equality check, so every assignment reapplies the visibility.
     */
    var progressBarVisible: Boolean = false
        set(value) {
            field = value
            ui.progressBar.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * removeAllViews runs before inflating, so the two layouts never coexist. The old ui is still
     * referenced, which lets its listeners be detached before ui is replaced. Every stored
     * property is then written again, because the new views start with their layout defaults.
     */
    var mode: Mode = Mode.COMPACT
        set(value) {
            if (field != value || !initialized) {
                field = value
                removeAllViews()
                when (value) {
                    Mode.COMPACT -> {
                        inflate(context, LayoutIds.playerControlsCompact, this)
                    }
                    Mode.FULL -> {
                        inflate(context, LayoutIds.playerControlsFull, this)
                    }
                }

                if (initialized) {
                    removeListeners(ui)
                }

                ui = ControlsUi(this)
                setListeners(ui)
                updateControlsVisibility(ui, isControlsVisible)
                ui.playPauseButton.isActivated = playing
                ui.playPauseButton.isEnabled = isPauseAvailable || !playing
                ui.progressBar.visibility = if (progressBarVisible) View.VISIBLE else View.GONE

                // One local is reused in turn for position, live position and duration.
                var position = positionMs
                if (!seeking) {
                    ui.positionView.text = TimeFormatter.format(position)
                    ui.timeBar.setPosition(position)
                }

                position = livePositionMs
                ui.timeBar.setLivePosition(position)
                ui.timeBar.setSeekLimit(if (position <= 0) Long.MAX_VALUE else position)

                position = durationMs
                if (position >= 0) {
                    ui.durationView.text = TimeFormatter.format(position)
                    ui.timeBar.setDuration(position)
                }

                ui.timeBar.isEnabled = seekAvailable
                updateStreamStatusUi(streamStatus)
                ui.ageRestrictionView.text = ageRestriction?.toString()
                ui.ageRestrictionView.visibility = if (isAgeRestrictionVisible && !isControlsVisible && ageRestriction != null)
                    View.VISIBLE else View.GONE
                ui.titleView?.let {
                    it.text = title
                    it.visibility = if (isControlsVisible && title != null) View.VISIBLE else View.GONE
                }
            }
        }

    /**
     * Styled mode 0 gives COMPACT and 1 gives FULL. Any other value throws AssertionError.
     */
    init {
        context.obtainStyledAttributes(attrs, StyleableIds.playerControls, defStyleAttr, defStyleRes).apply {
            val mode = getInt(StyleableIds.playerControlsMode, 0)
            recycle()

            when (mode) {
                0 -> this@PlayerControls.mode = Mode.COMPACT
                1 -> this@PlayerControls.mode = Mode.FULL
                else -> throw AssertionError()
            }
        }

        // From here on, the mode setter rebuilds only when the value actually changes.
        initialized = true
    }

    /**
     * The add and remove methods work on plain lists with no duplicate check. Remove drops only
     * the first match.
     */
    fun addInteractionListener(listener: InteractionListener) {
        interactionListeners.add(listener)
    }

    fun addSeekListener(listener: SeekListener) {
        seekListeners.add(listener)
    }

    fun removeInteractionListener(listener: InteractionListener) {
        interactionListeners.remove(listener)
    }

    fun removeSeekListener(listener: SeekListener) {
        seekListeners.remove(listener)
    }

    /**
     * onInteractionEnd fires only when the depth returns to zero, so an inner end inside a scrub
     * stays silent.
     */
    private fun decrementInteraction() {
        --interactionDepth
        if (interactionDepth == 0) {
            for (interactionListener in interactionListeners) {
                interactionListener.onInteractionEnd(this)
            }
        }
    }

    /**
     * onInteractionStart fires only on the step from zero to one.
     */
    private fun incrementInteraction() {
        ++interactionDepth
        if (interactionDepth == 1) {
            for (interactionListener in interactionListeners) {
                interactionListener.onInteractionStart(this)
            }
        }
    }

    /**
     * The immediate increment and decrement send a start and an end back to back when nothing else
     * is active. During a scrub the depth stays above zero, so neither fires. The click callback
     * runs after both.
     */
    private fun onFullscreenClick(v: View) {
        incrementInteraction()
        decrementInteraction()
        onFullscreenClickListener?.invoke(v)
    }

    private fun onPipClick(v: View) {
        incrementInteraction()
        decrementInteraction()
        onPipClickListener?.invoke(v)
    }

    private fun onMoreClick(v: View) {
        incrementInteraction()
        decrementInteraction()
        onMoreClickListener?.invoke(v)
    }

    private fun onPlayPauseClick(v: View) {
        incrementInteraction()
        decrementInteraction()
        onPlayPauseClickListener?.invoke(v)
    }

    private fun onRewindClick(v: View) {
        incrementInteraction()
        decrementInteraction()
        onRewindClickListener?.invoke(v)
    }

    private fun onFastForwardClick(v: View) {
        incrementInteraction()
        decrementInteraction()
        onFastForwardClickListener?.invoke(v)
    }

    /**
     * Clears the click handlers on the old views and detaches the shared time bar listener.
     */
    private fun removeListeners(views: ControlsUi) {
        views.timeBar.removeListener(timeBarListener)
        views.playPauseButton.setOnClickListener(null)
        views.rewindButton.setOnClickListener(null)
        views.fastForwardButton.setOnClickListener(null)
        views.fullscreenButton.setOnClickListener(null)
        views.pipButton.setOnClickListener(null)
        views.moreButton.setOnClickListener(null)
    }

    /**
     * Method references to the private click handlers, so each click goes through the interaction
     * counter before reaching the public callback.
     */
    private fun setListeners(views: ControlsUi) {
        views.timeBar.addListener(timeBarListener)
        views.playPauseButton.setOnClickListener(::onPlayPauseClick)
        views.rewindButton.setOnClickListener(::onRewindClick)
        views.fastForwardButton.setOnClickListener(::onFastForwardClick)
        views.fullscreenButton.setOnClickListener(::onFullscreenClick)
        views.pipButton.setOnClickListener(::onPipClick)
        views.moreButton.setOnClickListener(::onMoreClick)
    }

    /**
     * Uses INVISIBLE for most controls so the layout keeps its shape, and GONE for the pip button,
     * live label, badge and title.
     */
    private fun updateControlsVisibility(views: ControlsUi, isControlsVisible: Boolean) {
        val visibility = if (isControlsVisible) View.VISIBLE else View.INVISIBLE
        views.playPauseButton.visibility = visibility
        views.rewindButton.visibility = if (isControlsVisible && isRewindAvailable) View.VISIBLE else View.INVISIBLE
        views.fastForwardButton.visibility = if (isControlsVisible && fastForwardAvailable) View.VISIBLE else View.INVISIBLE
        views.pipButton.visibility = if (isControlsVisible && isPipAvailable) View.VISIBLE else View.GONE
        val durationVisibility = if (isControlsVisible && isDurationVisible) View.VISIBLE else View.INVISIBLE
        views.timeBar.visibility = if (isControlsVisible && isTimeBarVisible) View.VISIBLE else View.INVISIBLE
        views.positionView.visibility = visibility
        ui.durationView.visibility = durationVisibility
        ui.durationSeparatorView.visibility = durationVisibility
        views.liveLabel.visibility = if (isControlsVisible && streamStatus != StreamStatus.VOD) View.VISIBLE else View.GONE
        // The double negation equals isAgeRestrictionVisible && !isControlsVisible &&
        // ageRestriction != null.
        ui.ageRestrictionView.visibility = if (!(!isAgeRestrictionVisible || isControlsVisible || ageRestriction == null))
            View.VISIBLE else View.GONE
        views.fullscreenButton.visibility = visibility
        views.moreButton.visibility = visibility
        views.titleView?.visibility = if (!isControlsVisible) View.GONE else View.VISIBLE
        background = if (isControlsVisible) controlsBackground else null
    }

    /**
     * VOD leaves the live label text as it was and only hides the label. The two live states set
     * the text and icon and then show the label when the controls are visible.
     */
    private fun updateStreamStatusUi(streamStatus: StreamStatus) {
        when (streamStatus) {
            StreamStatus.VOD -> {
                ui.timeBar.isActivated = false
            }

            StreamStatus.LIVE_ON_AIR -> {
                ui.liveLabel.setText(StringIds.liveOnAir)
                ui.liveLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(IconDrawables.liveOnAir, 0, 0, 0)
                ui.timeBar.isActivated = true
            }

            StreamStatus.LIVE_DVR -> {
                ui.liveLabel.setText(StringIds.liveDvr)
                ui.liveLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(IconDrawables.liveDvr, 0, 0, 0)
                ui.timeBar.isActivated = false
            }
        }

        ui.liveLabel.visibility = if (!isControlsVisible || streamStatus == StreamStatus.VOD)
            View.GONE else View.VISIBLE
    }

    /**
     * Every touch goes to the gesture detector. Its true result on a down keeps the rest of the
     * gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
