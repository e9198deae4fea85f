package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.PlayerInfoData
import com.allatia.tviz2x45.data.remote.response.ApiPlayerInfoData
import javax.inject.Inject

class PlayerMapper @Inject constructor() {

    /** A response without a player is an error; a missing background or tab list is empty. */
    fun map(data: ApiPlayerInfoData): PlayerInfoData = PlayerInfoData(
        player = requireNotNull(data.player) { "player is missing" },
        background = data.background?.url.orEmpty(),
        tabs = data.tabs.orEmpty()
    )
}
