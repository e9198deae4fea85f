// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** Shows a level in per cent over the video while it changes, in the skin colour. */
open class LevelIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    init {
        visibility = GONE
    }

    fun setColor(color: Int) {
        setTextColor(color)
    }

    fun setIndicator(percent: Int) {
        text = "$percent%"
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}

/** The volume level indicator (VolumeComponent). */
class VolumeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LevelIndicatorView(context, attrs)

/** The screen brightness indicator (BrightnessComponent). */
class BrightnessView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LevelIndicatorView(context, attrs)
