/*
 * Optional match details attached to a story; every field may be null, including both teams and
 * the date.
 */
package com.allatia.tviz2x45.data.model

import java.time.LocalDateTime

data class StoryInfo(
    val homeTeam: TeamInfo?,
    val awayTeam: TeamInfo?,
    val result: String?,
    val highlightId: String?,
    val articleId: String?,
    val date: LocalDateTime?,
    val ppv: ListPpv?
)
