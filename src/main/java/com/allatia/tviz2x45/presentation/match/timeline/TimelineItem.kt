package com.allatia.tviz2x45.presentation.match.timeline

import com.allatia.tviz2x45.data.model.MatchEventInfo

/** A row of the match timeline: a period title, or the home and away events of one moment. */
sealed class TimelineItem {

    data class Divider(val title: String?) : TimelineItem()

    data class Event(val info: MatchEventInfo) : TimelineItem()
}
