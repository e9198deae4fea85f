/*
 * Holds content params copied from a draft. The private constructor means the companion's
 * newInstance is the only way to build one, and it maps each draft value to a read-only property.
 * Captions, their cue point and the age restriction text stay mutable and are set later.
 */
package tech.galvatix.player.uma.model

import tech.galvatix.player.statistic.domain.model.UmaStat
import tech.galvatix.player.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.uma.domain.model.track.Caption
import tech.galvatix.player.uma.domain.model.track.CaptionsCuePoint

/**
 * Additional content params.
 */
class UmaAdditionalContentParams private constructor(
    val viewerId: Int?,
    val videoId: String?,
    val referer: String?,
    val stats: Array<UmaStat>?,
    val shouldAutoStart: Boolean,
    val showAgeRestriction: Boolean?,
    val showAgeRestrictionTime: Int?
) {

    /**
     * Not copied from the draft; null until assigned after construction.
     */
    var captionsCuePoint: CaptionsCuePoint? = null

    var captions: List<Caption>? = null

    var ageRestriction: String? = null

    /**
     * Internal, so only code in this module can create instances.
     */
    companion object {
        /**
         * Creates params from the values of a draft.
         */
        internal fun newInstance(duac: DraftUmaAdditionalContentParams) = UmaAdditionalContentParams(
            duac.viewerId,
            duac.videoId,
            duac.referer,
            duac.stats,
            duac.shouldAutoStart,
            duac.showAgeRestriction,
            duac.showAgeRestrictionTime
        )
    }
}
