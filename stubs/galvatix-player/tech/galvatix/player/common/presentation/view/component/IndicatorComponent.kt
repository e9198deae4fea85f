// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.presentation.view.component

/** A component with an on-screen indicator that can be kept from showing together with the controls. */
interface IndicatorComponent {
    fun doNotShowIndicatorWithControls()
}
