package ru.vellanix.playersdk.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar

/**
 * The controls' time bar: ExoPlayer's DefaultTimeBar that also shows how far a live stream has got
 * (as the buffered part) and never reports a position past the seek limit.
 */
class PlayerTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DefaultTimeBar(context, attrs) {

    private var seekLimit = Long.MAX_VALUE

    private val scrubListeners = HashMap<TimeBar.OnScrubListener, TimeBar.OnScrubListener>()

    fun setLivePosition(livePositionMs: Long) {
        setBufferedPosition(livePositionMs)
    }

    /** Positions past the limit (the live edge) are shown and reported as the limit. */
    fun setSeekLimit(limitMs: Long) {
        seekLimit = limitMs
    }

    override fun setPosition(position: Long) {
        super.setPosition(position.coerceAtMost(seekLimit))
    }

    override fun addListener(listener: TimeBar.OnScrubListener) {
        if (scrubListeners.containsKey(listener)) return
        val clamped = object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) =
                listener.onScrubStart(timeBar, position.coerceAtMost(seekLimit))

            override fun onScrubMove(timeBar: TimeBar, position: Long) =
                listener.onScrubMove(timeBar, position.coerceAtMost(seekLimit))

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) =
                listener.onScrubStop(timeBar, position.coerceAtMost(seekLimit), canceled)
        }
        scrubListeners[listener] = clamped
        super.addListener(clamped)
    }

    override fun removeListener(listener: TimeBar.OnScrubListener) {
        scrubListeners.remove(listener)?.let { super.removeListener(it) }
    }
}
