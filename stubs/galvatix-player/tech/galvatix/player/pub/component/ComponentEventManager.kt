// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.component

import tech.galvatix.player.pub.statistic.EventManager

/** The bus between the player's own components (lifecycle, gestures, fullscreen and PiP requests). */
class ComponentEventManager : EventManager()
