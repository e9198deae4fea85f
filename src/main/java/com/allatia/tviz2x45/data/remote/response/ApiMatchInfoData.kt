package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName
import model.Goal
import model.Match
import model.MatchInfo
import model.MatchTab

/**
 * All four parts are nullable, and a missing key yields null rather than an empty list.
 */
data class ApiMatchInfoData(
    @SerializedName("match") val match: Match?,
    @SerializedName("info") val info: MatchInfo?,
    @SerializedName("goals") val goals: List<Goal>?,
    @SerializedName("tabs") val tabs: List<MatchTab>?
)
