package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.SortDirection
import com.allatia.tviz2x45.data.model.SportTournaments
import com.allatia.tviz2x45.data.model.Tournament
import com.allatia.tviz2x45.data.model.TournamentStatisticsTables
import com.allatia.tviz2x45.data.model.TournamentTab
import com.allatia.tviz2x45.data.model.TournamentTableRows
import com.allatia.tviz2x45.data.model.TournamentTours

import gc.TournamentMapper
import gc.TournamentStatisticsTablesMapper
import gc.TournamentTableRowsMapper
import gc.TournamentTabsMapper
import gc.TournamentToursMapper

import com.allatia.tviz2x45.data.remote.ApiService

/**
 * Maps remote tournament responses into domain models. Each method makes exactly one API call and
 * keeps no cache, so every call goes to the network.
 */
class TournamentRepository(
    private val api: ApiService,
    private val mapper: TournamentMapper,
    private val tabsMapper: TournamentTabsMapper,
    private val toursMapper: TournamentToursMapper,
    private val tableRowsMapper: TournamentTableRowsMapper,
    private val statisticsTablesMapper: TournamentStatisticsTablesMapper
) {

    suspend fun getTournamentsBySports(): List<SportTournaments> =
        api.getTournamentsBySports().list.map { mapper.mapSportTournaments(it) }

    /**
     * Single-object endpoints are unwrapped with require() before mapping, unlike list endpoints,
     * which map each element of list.
     */
    suspend fun getTournament(tournamentId: Int): Tournament =
        mapper.mapTournament(
            api.getTournament(tournamentId).require()
        )

    suspend fun getTabs(tournamentId: Int): List<TournamentTab> =
        api.getTournamentTabs(tournamentId).list.map { tabsMapper.map(it) }


    suspend fun getTournamentTours(tournamentId: Int, direction: SortDirection): TournamentTours =
        toursMapper.map(
            api.getTournamentTours(tournamentId, direction).require()
        )

    /**
     * tab and tabType are passed to the API as given. An empty list response yields an empty
     * result.
     */
    suspend fun getTournamentTable(tournamentId: Int, tab: String, tabType: String): List<TournamentTableRows> =
        api.getTournamentTable(tournamentId, tab, tabType).list.map { tableRowsMapper.map(it) }

    suspend fun getTournamentStatistics(tournamentId: Int): List<TournamentStatisticsTables> =
        api.getTournamentStatistics(tournamentId).list.map { statisticsTablesMapper.map(it) }

}
