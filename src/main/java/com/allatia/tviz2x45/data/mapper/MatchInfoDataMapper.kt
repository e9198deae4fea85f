/*
 * Converts the match info and line-up responses; the MatchEvent overload returns its argument as
 * is.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.GameInfo
import com.allatia.tviz2x45.data.model.MatchEvent
import com.allatia.tviz2x45.data.model.MatchInfoData
import com.allatia.tviz2x45.data.model.MatchPlayerListItem
import com.allatia.tviz2x45.data.model.MatchPlayersData
import com.allatia.tviz2x45.data.remote.response.ApiMatchInfoData
import com.allatia.tviz2x45.data.remote.response.ApiMatchPlayersData
import javax.inject.Inject

/** A match's card, events and line-ups: missing lists become empty, a missing match is an error. */
class MatchInfoDataMapper @Inject constructor() {

    /**
     * Missing info becomes a GameInfo whose only set field is an empty list. A missing match
     * throws IllegalArgumentException.
     */
    fun map(data: ApiMatchInfoData): MatchInfoData = MatchInfoData(
        match = requireNotNull(data.match) { "match info without a match" },
        info = data.info ?: GameInfo(null, emptyList(), null, null),
        goals = data.goals.orEmpty(),
        tabs = data.tabs.orEmpty()
    )

    fun map(event: MatchEvent): MatchEvent = event

    /**
     * Each side missing from the response becomes an empty player list with a null second field,
     * so home and away are both always set.
     */
    fun map(data: ApiMatchPlayersData): MatchPlayersData = MatchPlayersData(
        home = data.home ?: MatchPlayerListItem(emptyList(), null),
        away = data.away ?: MatchPlayerListItem(emptyList(), null)
    )
}
