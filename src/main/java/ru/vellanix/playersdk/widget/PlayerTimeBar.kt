package ru.vellanix.playersdk.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar

/**
 * The controls' time bar: ExoPlayer's DefaultTimeBar that also shows how far a live stream has got
 * (as the buffered part) and never reports a position past the seek limit.
 */
class PlayerTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DefaultTimeBar(context, attrs) {

    private var seekLimit = Long.MAX_VALUE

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
}
