// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.uma.model

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.statistic.EventBundle

/** Receives the component events (ComponentEventManager) whose ids it lists. */
interface InternalPlayerEventListener : Component {
    val componentEvents: IntArray

    fun onEvent(event: Int, data: EventBundle?)
}
