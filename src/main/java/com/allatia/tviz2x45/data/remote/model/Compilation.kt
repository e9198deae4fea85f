package com.allatia.tviz2x45.data.remote.model

import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.data.model.SearchResultChampionshipInfo
import com.allatia.tviz2x45.data.remote.response.ApiArticle
import com.allatia.tviz2x45.data.remote.response.ApiScheduleEvent
import com.google.gson.annotations.SerializedName

/** One search hit: its type says which field carries it. */
data class Compilation(
    @SerializedName("type") val type: ApiSearchType?,
    @SerializedName("article") val article: ApiArticle?,
    @SerializedName("ppv") val ppv: ApiListPpv?,
    @SerializedName("schedule_event") val scheduleEvent: ApiScheduleEvent?,
    @SerializedName("results") val results: Results?,
) {
    /** A result hit: a match (of a team or individual tournament, by its tournament's kind) or a leadership championship. */
    data class Results(
        @SerializedName("match") val match: Match?,
        @SerializedName("leadership") val leadership: SearchResultChampionshipInfo?,
    )
}
