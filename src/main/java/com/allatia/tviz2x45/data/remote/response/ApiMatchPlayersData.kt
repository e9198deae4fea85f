/*
 * Gson target pairing home and away player lists; either side is null when its key is absent.
 */
package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName
import com.allatia.tviz2x45.data.model.MatchPlayerListItem

data class ApiMatchPlayersData(
    @SerializedName("home") val home: MatchPlayerListItem?,
    @SerializedName("away") val away: MatchPlayerListItem?
)
