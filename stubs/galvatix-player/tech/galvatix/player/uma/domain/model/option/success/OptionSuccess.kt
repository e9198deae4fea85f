// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.uma.domain.model.option.success

import tech.galvatix.player.statistic.domain.model.UmaStat

/** A content option: viewer, statistics, thumbnail, referer and appearance. */
class OptionSuccess(
    val viewer: Int?,
    val stat: Array<UmaStat>?,
    val thumbnailUrl: String?,
    val referer: String?,
    val appearance: Appearance?
) {
    /** Skin colour (hex without '#'), auto start ("off" or not), and the age badge settings. */
    class Appearance(
        val color: String?,
        val extendedAutoStart: String?,
        val showAgeRestriction: Boolean?,
        val showAgeRestrictionTime: Int?
    )
}
