/*
 * Hands fullscreen toggle requests to a caller-supplied function instead of changing the screen
 * itself. Each 10010 event flips a local flag and passes it to fullscreenRequireFun, together with
 * an orientation from the event bundle and a completion callback. The callback then reports the
 * outcome to the EventManager.
 */
package tech.galvatix.player.common.presentation.view.component.fullscreen

import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventManager
import tech.galvatix.player.uma.model.InternalPlayerEventListener

internal class CustomFullscreenComponent(
    private val fullscreenRequireFun: (Boolean, Int, (Boolean) -> Unit) -> Unit,
    private val eventManager: EventManager
) : InternalPlayerEventListener {

    private var isFullscreen: Boolean = false

    // 10010: fullscreen toggle request.
    override val componentEvents = intArrayOf(10010)

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            10010 -> {
                isFullscreen = !isFullscreen
                // Key 19 must hold an Int; a null bundle or a value of another type passes -1
                // instead.
                val orientation = (data?.get(19) as? Int) ?: -1
                fullscreenRequireFun(isFullscreen, orientation, ::fullscreenCompletion)
            }
        }
    }

    private fun fullscreenCompletion(isFullscreen: Boolean) {
        // 26 and 27 report that fullscreen was enabled or disabled.
        eventManager.notify(if (isFullscreen) 26 else 27)
    }
}
