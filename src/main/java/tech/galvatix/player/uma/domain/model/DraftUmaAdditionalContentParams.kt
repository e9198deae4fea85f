package tech.galvatix.player.uma.domain.model

import android.graphics.Color
import tech.galvatix.player.statistic.domain.model.UmaStat
import tech.galvatix.player.uma.domain.model.option.success.OptionSuccess
import tech.galvatix.player.uma.domain.model.track.Caption
import tech.galvatix.player.uma.domain.model.track.CaptionsCuePoint

/**
 * Uma provider parameters.
 * @param color - player overlay color
 * @param shouldAutoStart - auto start video
 * @param viewerId - viewer unique id
 * @param thumbnailImageUrl - player url thumbnail image
 * @param videoId - unique value, equals assetId
 * @param stats - data for statistics
 * @param referer - refer data for uma provider
 */
internal class DraftUmaAdditionalContentParams private constructor(
    val color: Int?,
    val viewerId: Int?,
    val videoId: String,
    val referer: String?,
    val stats: Array<UmaStat>?,
    val shouldAutoStart: Boolean,
    val thumbnailImageUrl: String?,
    val showAgeRestriction: Boolean?,
    val showAgeRestrictionTime: Int?
) {
    /** Data for captions (assets for live) */
    var captionsCuePoint: CaptionsCuePoint? = null

    /** Data for captions (assets for vod) */
    var captions: List<Caption>? = null

    /**
     * Data for info button
     */
    var ageRestriction: String? = null

    companion object {

        /**
         * Create instance of [DraftUmaAdditionalContentParams].
         *
         * @param videoId - unique id, equals to asset id
         * @param option - option data
         */
        fun newInstance(videoId: String, option: OptionSuccess) =
            with(option.appearance) {
                // With no appearance, colour and age-restriction fields are null and auto start is
                // on. An empty referer becomes null.
                DraftUmaAdditionalContentParams(
                    viewerId = option.viewer,
                    color = this?.color?.getParsedColor(),
                    videoId = videoId,
                    shouldAutoStart = this?.extendedAutoStart.getAutoStartIntent(),
                    stats = option.stat,
                    thumbnailImageUrl = option.thumbnailUrl,
                    referer = (if (option.referer.isNullOrEmpty()) null else option.referer),
                    showAgeRestriction = this?.showAgeRestriction,
                    showAgeRestrictionTime = this?.showAgeRestrictionTime
                )
            }

        /**
         * Only the exact value "off" disables auto start; null, "on" or "OFF" give true.
         */
        private fun String?.getAutoStartIntent() = this != "off"

        /**
         * The value is expected without '#', e.g. "FF0000" parses to opaque red; "#FF0000" becomes
         * "##FF0000" and yields null.
         */
        private fun String.getParsedColor(): Int? = try {
            Color.parseColor("#$this")
        } catch (e: Exception) {
            // An unparseable colour gives null instead of failing the whole instance.
            null
        }
    }
}
