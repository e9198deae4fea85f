// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.presentation.view.component.fullscreen

/** Told by FullscreenFragment when it has taken the player view and when it closes. */
internal interface FullscreenFragmentListener {
    fun onVisualComponentInjected()

    fun onFragmentClosed()

    fun notifyFragmentClosed()
}
