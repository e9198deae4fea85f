// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.statistic

/** Values of one player event, by numeric key. */
class EventBundle {
    private val values = HashMap<Int, Any?>()

    fun put(key: Int, value: Any?) {
        values[key] = value
    }

    operator fun get(key: Int): Any? = values[key]
}
