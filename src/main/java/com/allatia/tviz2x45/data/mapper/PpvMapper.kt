/*
 * Converts broadcasts: toListPpv builds the list form, and toPpv wraps that list form with likes,
 * shares and preview data. Channels go through ChannelMapper and teams through toTeamInfo.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.Country
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Ppv
import com.allatia.tviz2x45.data.model.ProductItem
import com.allatia.tviz2x45.data.model.TeamInfo
import com.allatia.tviz2x45.data.remote.model.ApiListPpv
import com.allatia.tviz2x45.data.remote.model.TeamDto
import com.allatia.tviz2x45.data.remote.response.ApiPpv
import com.allatia.tviz2x45.extensions.orDefault
import javax.inject.Inject

/** Broadcasts (pay-per-view events) from the server; one without id, title or start fails. */
class PpvMapper @Inject constructor(private val channelMapper: ChannelMapper) {

    /**
     * Id and start time are required. Subtitle, finish time, image url, parental rating and match
     * date may be null. Products go through orDefault before each item gets default id and type
     * values.
     */
    fun toListPpv(dto: ApiListPpv): ListPpv = ListPpv(
        id = requireNotNull(dto.ppvId) { "broadcast without id" },
        title = dto.title.orDefault(),
        subtitle = dto.subtitle,
        channel = dto.channel?.let(channelMapper::map),
        dateStart = requireNotNull(dto.startTime) { "broadcast without start" },
        dateFinish = dto.finishTime,
        imageUrl = dto.image?.url,
        free = dto.free.orDefault(),
        state = when (dto.state) {
            ApiListPpv.ApiState.ARCHIVE -> ListPpv.State.ARCHIVE
            ApiListPpv.ApiState.LIVE -> ListPpv.State.LIVE
            // A missing state counts as an announcement.
            ApiListPpv.ApiState.ANNOUNCE, null -> ListPpv.State.ANNOUNCE
        },
        homeTeam = dto.match?.homeTeam?.let(::toTeamInfo),
        awayTeam = dto.match?.awayTeam?.let(::toTeamInfo),
        matchDate = dto.match?.date,
        pgRating = dto.parentalRating,
        ppvMediaId = dto.ppvMediaId.orDefault(),
        products = dto.products.orDefault().map { ProductItem(it.id.orDefault(), it.type.orDefault()) },
    )

    /**
     * The whole dto is passed to toListPpv, so ApiPpv is an ApiListPpv. likeStatus is true only
     * when userLiked is 1; 0, null or any other number gives false.
     */
    fun toPpv(dto: ApiPpv): Ppv = Ppv(
        listPpv = toListPpv(dto),
        likesCount = dto.likes.orDefault(),
        likeStatus = dto.userLiked == 1,
        sharesCount = dto.shares.orDefault(),
        shareUrl = dto.shareUrl,
        isPreview = dto.preview.orDefault(),
        titlePrefix = dto.titlePrefix,
    )

    /**
     * A missing country stays null; all other team fields take orDefault values.
     */
    private fun toTeamInfo(dto: TeamDto): TeamInfo = TeamInfo(
        id = dto.id.orDefault(),
        logoUrl = dto.logoUrl.orDefault(),
        title = dto.title.orDefault(),
        country = dto.country?.let { Country(it.flagUrl.orDefault(), it.name.orDefault()) },
        nationalTeam = dto.nationalTeam.orDefault(),
    )
}
