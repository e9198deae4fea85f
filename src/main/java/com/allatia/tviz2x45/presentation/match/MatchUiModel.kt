package com.allatia.tviz2x45.presentation.match

import com.allatia.tviz2x45.data.model.GameInfo
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.data.model.MatchEventItem
import com.allatia.tviz2x45.data.model.MatchTab

/** The match card as the screen shows it: the match, its highlights, the goal rows and the tabs. */
data class MatchUiModel(
    val match: Match,
    val gameInfo: GameInfo,
    val goals: List<MatchUiItem>,
    val tabs: List<MatchTab>,
)

/** A row of the goals list: a period title, or one home and one away event side by side. */
sealed class MatchUiItem {

    data class Period(val text: String) : MatchUiItem()

    data class EventPair(val home: MatchEventEntry?, val away: MatchEventEntry?) : MatchUiItem()
}

/** One event of one side, with the time the screen shows for it. */
data class MatchEventEntry(val time: String?, val event: MatchEventItem)
