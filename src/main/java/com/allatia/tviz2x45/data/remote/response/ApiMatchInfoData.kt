/*
 * Gson target for one match's details: the match, its game info, goal events and tabs. Every field
 * is nullable, so Gson leaves any key missing from the JSON as null.
 */
package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName
import com.allatia.tviz2x45.data.model.GameInfo
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.data.model.MatchEvent
import com.allatia.tviz2x45.data.model.MatchTab

data class ApiMatchInfoData(
    @SerializedName("match") val match: Match?,
    @SerializedName("info") val info: GameInfo?,
    @SerializedName("goals") val goals: List<MatchEvent>?,
    @SerializedName("tabs") val tabs: List<MatchTab>?
)
