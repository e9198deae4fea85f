// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import tech.galvatix.player.pub.statistic.EventBundle

/** A title bar over the top of the video; shown and hidden with the controls (events 24 and 25). */
open class TitleComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), VisualComponent, PlayerEventListener {

    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)

    override val playerEvents: IntArray
        get() = intArrayOf(24, 25)

    override fun onEvent(eventName: Int, data: EventBundle?) {
        when (eventName) {
            24 -> visibility = VISIBLE
            25 -> visibility = GONE
        }
    }
}
