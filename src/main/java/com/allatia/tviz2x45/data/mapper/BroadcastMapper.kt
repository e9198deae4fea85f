/*
 * Converts the access check for a broadcast into a CheckedBroadcast.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.CheckedBroadcast
import com.allatia.tviz2x45.data.model.DemoSeconds
import com.allatia.tviz2x45.data.remote.response.ApiCheckedBroadcast
import com.allatia.tviz2x45.extensions.orDefault
import javax.inject.Inject

class BroadcastMapper @Inject constructor(private val ppvMapper: PpvMapper) {

    /**
     * The event and video platform are required, so if either is missing requireNotNull throws
     * IllegalArgumentException. Demo seconds, media id and url fall back to orDefault, and the
     * event goes through PpvMapper.toListPpv.
     */
    fun toCheckedBroadcast(isAccessible: ApiCheckedBroadcast): CheckedBroadcast = CheckedBroadcast(
        demo = DemoSeconds(isAccessible.demoSeconds.orDefault()),
        expiredAt = isAccessible.expiredAt,
        mediaId = isAccessible.mediaId.orDefault(),
        url = isAccessible.url.orDefault(),
        event = ppvMapper.toListPpv(requireNotNull(isAccessible.event) { "no event" }),
        videoPlatform = requireNotNull(isAccessible.videoPlatform) { "no video platform" },
    )
}
