// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.statistic

/** Delivers numbered events to the listeners subscribed to them, in subscription order. */
open class EventManager {
    private val listeners = LinkedHashMap<Any, Pair<IntArray, (Int, EventBundle) -> Unit>>()

    internal fun subscribe(key: Any, events: IntArray, onEvent: (Int, EventBundle) -> Unit) {
        listeners[key] = events to onEvent
    }

    internal fun unsubscribe(key: Any) {
        listeners.remove(key)
    }

    @JvmOverloads
    fun notify(event: Int, bundle: EventBundle = EventBundle()) {
        // A copy, so a listener may subscribe or unsubscribe while the event is delivered.
        listeners.values.toList().filter { event in it.first }.forEach { it.second(event, bundle) }
    }
}
