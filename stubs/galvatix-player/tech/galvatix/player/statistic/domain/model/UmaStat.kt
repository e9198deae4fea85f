// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.statistic.domain.model

/** A statistics target the content option names (the stand-in sends none). */
class UmaStat
