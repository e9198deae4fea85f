// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (the given tech/galvatix files and ru/zenrovik/android ui/player).
package tech.galvatix.player.common.presentation.view.component

/** A component with an on-screen indicator that can be kept from showing together with the controls. */
interface IndicatorComponent {
    fun doNotShowIndicatorWithControls()
}
