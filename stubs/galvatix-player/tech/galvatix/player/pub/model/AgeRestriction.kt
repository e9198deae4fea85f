// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.model

/** An age badge ("0+" ... "18+") and how many seconds it shows. */
class AgeRestriction(val type: String, val timeSec: Int)
