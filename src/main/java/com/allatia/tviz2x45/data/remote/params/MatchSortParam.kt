/*
 * Sort keys for match lists that Gson serializes as their annotated lowercase names rather than
 * the enum names.
 */
package com.allatia.tviz2x45.data.remote.params

import com.google.gson.annotations.SerializedName

enum class MatchSortParam {
    @SerializedName("date")
    DATE,
    @SerializedName("tournament")
    TOURNAMENT,
    @SerializedName("tour")
    TOUR,
    @SerializedName("position")
    POSITION
}
