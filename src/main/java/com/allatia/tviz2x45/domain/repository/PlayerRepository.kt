/*
 * Fetches one player's info and tournament table rows from the API by player id and maps the
 * results into app models.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.PlayerInfoData
import com.allatia.tviz2x45.data.model.TournamentTableRow
import com.allatia.tviz2x45.data.mapper.PlayerMapper
import com.allatia.tviz2x45.data.mapper.TournamentTableRowMapper
import com.allatia.tviz2x45.data.remote.ApiService

class PlayerRepository(
    private val apiService: ApiService,
    private val playerMapper: PlayerMapper,
    private val tournamentTableRowMapper: TournamentTableRowMapper
) {
    suspend fun getPlayerInfo(playerId: String): PlayerInfoData {
        val data = apiService.getPlayerInfo(playerId).result
        // The whole result object goes to the mapper in one call.
        return playerMapper.map(data)
    }

    suspend fun getPlayerTable(playerId: String): List<TournamentTableRow> = apiService.getPlayerTable(
        playerId = playerId
    ).result
    .mapNotNull { tournamentTableRowMapper.map(it) }
}
