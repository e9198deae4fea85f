// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.view

/** The app's hold on the control panel: fullscreen state and whether the controls show. */
interface ControlPanelController {
    fun setFullscreen(isFullscreen: Boolean)

    fun isFullscreen(): Boolean

    fun setControlVisible(isVisible: Boolean)
}
