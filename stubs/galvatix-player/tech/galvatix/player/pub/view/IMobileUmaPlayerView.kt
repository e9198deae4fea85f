// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.view

/** The player fragment as the app sees it. */
interface IMobileUmaPlayerView : ControlPanelController {
    fun getPlayerController(): IPlayerController

    fun getPipController(): PipController
}
