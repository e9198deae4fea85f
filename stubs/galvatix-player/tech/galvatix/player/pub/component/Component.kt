// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.component

import android.widget.FrameLayout
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController

/** Anything added to the player: views, event listeners, controller holders. */
interface Component

/** A component that is a view laid over the video. */
interface VisualComponent : Component {
    val frameLayoutParams: FrameLayout.LayoutParams
}

/** Receives the player events whose ids it lists. */
interface PlayerEventListener : Component {
    val playerEvents: IntArray

    fun onEvent(eventName: Int, data: EventBundle?)
}

/** Is handed the player controller when added. */
interface PlayerHolder : Component {
    var playerController: IPlayerController
}

/** Told of the player fragment's lifecycle. */
interface LifecycleListener {
    fun notifyOnStart()
    fun notifyOnResume()
    fun notifyOnPause()
    fun notifyOnStop()
    fun notifyOnPipModeChanged(isInPictureInPictureMode: Boolean)
    fun notifyOnDestroyView()
    fun onActivityResult(requestCode: Int)
}
