/*
 * Converts a server channel into a Channel.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.Channel
import com.allatia.tviz2x45.data.remote.model.ChannelDto
import com.allatia.tviz2x45.extensions.orDefault
import javax.inject.Inject

class ChannelMapper @Inject constructor() {

    /**
     * Logo, smart image url and quality are passed through and may be null. Every other field goes
     * through orDefault, so a missing value there does not fail the mapping.
     */
    fun map(dto: ChannelDto): Channel = Channel(
        id = dto.id.orDefault(),
        logoUrl = dto.logoUrl,
        title = dto.title.orDefault(),
        description = dto.description.orDefault(),
        smartImageUrl = dto.smartImageUrl,
        paid = dto.paid.orDefault(),
        quality = dto.quality,
        chatEnabled = dto.chatEnabled.orDefault(),
        subscription = dto.subscription.orDefault(),
        products = dto.products.orDefault(),
    )
}
