// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.model

/** Sent under key 3 of event 21 when the system refuses picture-in-picture to the app. */
class PictureInPictureNotPermitted
