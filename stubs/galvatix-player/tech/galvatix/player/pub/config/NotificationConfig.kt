// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.config

/** Small icon and activity of the background-playback notification. */
class NotificationConfig(val iconResId: Int, val activityClass: Class<*>)
