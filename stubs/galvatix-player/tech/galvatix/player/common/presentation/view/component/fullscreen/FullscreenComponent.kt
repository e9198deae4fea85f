// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.presentation.view.component.fullscreen

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventManager
import tech.galvatix.player.uma.model.InternalPlayerEventListener

/**
 * The default fullscreen, used when the app gives no fullscreenRequire function: a toggle request
 * (10010) moves the player view into a FullscreenFragment over the activity (turned to landscape)
 * and reports 26; the next one closes it, puts the view back where it was and reports 27.
 */
internal class FullscreenComponent(
    private val componentSurface: View,
    private val eventManager: EventManager,
    private val fragmentManager: FragmentManager,
    private val playerPreferences: PlayerPreferences
) : InternalPlayerEventListener, FullscreenFragmentListener {

    override val componentEvents = intArrayOf(10010)

    private var fragment: FullscreenFragment? = null
    private var parent: ViewGroup? = null
    private var index = 0
    private var layoutParams: ViewGroup.LayoutParams? = null

    override fun onEvent(event: Int, data: EventBundle?) {
        if (event != 10010) return
        val open = fragment
        if (open == null) {
            parent = componentSurface.parent as? ViewGroup
            index = parent?.indexOfChild(componentSurface) ?: 0
            layoutParams = componentSurface.layoutParams
            FullscreenFragment(true, componentSurface, this).also {
                fragment = it
                fragmentManager.beginTransaction().add(android.R.id.content, it).commitAllowingStateLoss()
            }
        } else {
            fragmentManager.beginTransaction().remove(open).commitAllowingStateLoss()
        }
    }

    override fun onVisualComponentInjected() {
        eventManager.notify(26)
    }

    override fun onFragmentClosed() {
        fragment = null
        (componentSurface.parent as? ViewGroup)?.removeView(componentSurface)
        parent?.addView(componentSurface, index, layoutParams)
    }

    override fun notifyFragmentClosed() {
        eventManager.notify(27)
    }
}
