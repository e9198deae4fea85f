/*
 * Gson target for a player screen: the player, a background and tabs, each null when the JSON
 * omits it.
 */
package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName
import com.allatia.tviz2x45.data.model.Player
import com.allatia.tviz2x45.data.model.PlayerTab

data class ApiPlayerInfoData(
    @SerializedName("player") val player: Player?,
    @SerializedName("background") val background: ApiBackground?,
    @SerializedName("tabs") val tabs: List<PlayerTab>?
)
