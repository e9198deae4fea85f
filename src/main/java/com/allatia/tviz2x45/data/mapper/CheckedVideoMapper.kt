/*
 * Converts a checked video response into CheckedVideo.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.CheckedVideo
import com.allatia.tviz2x45.data.remote.response.ApiCheckedVideo
import com.allatia.tviz2x45.extensions.orDefault
import javax.inject.Inject

class CheckedVideoMapper @Inject constructor() {

    /**
     * Only the video platform is required and throws IllegalArgumentException when missing; url
     * and media id take orDefault values.
     */
    fun map(dto: ApiCheckedVideo): CheckedVideo = CheckedVideo(
        url = dto.url.orDefault(),
        mediaId = dto.mediaId.orDefault(),
        pgRating = dto.pgRating,
        videoPlatform = requireNotNull(dto.videoPlatform) { "no video platform" },
    )
}
