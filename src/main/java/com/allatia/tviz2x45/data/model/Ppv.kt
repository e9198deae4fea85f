/*
 * Extends ListPpv by passing every value of a given list item to the superclass constructor, then
 * adds the fields shown only on the card.
 */
package com.allatia.tviz2x45.data.model

import java.time.LocalDateTime

/** A broadcast as its card shows it: the list fields with likes and sharing. */
class Ppv(
    listPpv: ListPpv,
    val likesCount: Int,
    val likeStatus: Boolean,
    val sharesCount: Int,
    val shareUrl: String?,
    val isPreview: Boolean,
    val titlePrefix: String?,
) : ListPpv(
    listPpv.id, listPpv.title, listPpv.subtitle, listPpv.channel, listPpv.dateStart, listPpv.dateFinish,
    listPpv.imageUrl, listPpv.free, listPpv.state, listPpv.homeTeam, listPpv.awayTeam, listPpv.matchDate,
    listPpv.pgRating, listPpv.ppvMediaId, listPpv.products
) {
    /**
     * These getters only alias inherited properties under other names, so they always follow
     * dateFinish, pgRating and matchDate.
     */
    val dateEnd: LocalDateTime? get() = dateFinish
    val ageRating: String? get() = pgRating
    val matchStart: LocalDateTime? get() = matchDate
}
