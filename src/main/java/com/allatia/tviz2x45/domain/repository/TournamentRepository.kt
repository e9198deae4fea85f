/*
 * Fetches tournament data from ApiService and turns each response's result payload into data-model
 * types, with one mapper for each kind of response. Every method is a suspend call that awaits the
 * API, unwraps result and hands it to its mapper. No state is kept between calls, so they can run
 * in any order. Exceptions from the API or a mapper reach the caller unchanged, since nothing here
 * catches them.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.SortDirection
import com.allatia.tviz2x45.data.model.SportTournaments
import com.allatia.tviz2x45.data.model.Tournament
import com.allatia.tviz2x45.data.model.TournamentStatisticsTables
import com.allatia.tviz2x45.data.model.TournamentTab
import com.allatia.tviz2x45.data.model.TournamentTableRows
import com.allatia.tviz2x45.data.model.TournamentTours

import com.allatia.tviz2x45.data.mapper.TournamentMapper
import com.allatia.tviz2x45.data.mapper.TournamentStatisticsTablesMapper
import com.allatia.tviz2x45.data.mapper.TournamentTableRowsMapper
import com.allatia.tviz2x45.data.mapper.TournamentTabsMapper
import com.allatia.tviz2x45.data.mapper.TournamentToursMapper

import com.allatia.tviz2x45.data.remote.ApiService
import javax.inject.Inject

/**
 * TournamentMapper serves both the sport-grouped list and the single tournament; every other
 * response kind has its own mapper.
 */
class TournamentRepository @Inject constructor(
    private val api: ApiService,
    private val mapper: TournamentMapper,
    private val tabsMapper: TournamentTabsMapper,
    private val toursMapper: TournamentToursMapper,
    private val tableRowsMapper: TournamentTableRowsMapper,
    private val statisticsTablesMapper: TournamentStatisticsTablesMapper
) {

    /**
     * Each sport group in the result becomes one SportTournaments in the API's order, so an empty
     * result gives an empty list.
     */
    suspend fun getTournamentsBySports(): List<SportTournaments> =
        api.getTournamentsBySports().result.map { mapper.mapSportTournaments(it) }

    /** Single-object endpoints map the result itself; list endpoints map each element of it. */
    suspend fun getTournament(tournamentId: Int): Tournament =
        mapper.mapTournament(
            api.getTournament(tournamentId).result
        )

    suspend fun getTabs(tournamentId: Int): List<TournamentTab> =
        api.getTournamentTabs(tournamentId).result.map { tabsMapper.map(it) }


    /**
     * direction is forwarded unchanged, and the tours arrive as one object, so toursMapper.map
     * runs once on the whole result.
     */
    suspend fun getTournamentTours(tournamentId: Int, direction: SortDirection): TournamentTours =
        toursMapper.map(
            api.getTournamentTours(tournamentId, direction).result
        )

    /**
     * tourId and disciplineId are passed to the API as given. An empty list response yields an empty
     * result.
     */
    suspend fun getTournamentTable(tournamentId: Int, tourId: String?, disciplineId: String?): List<TournamentTableRows> =
        api.getTournamentTable(tournamentId, tourId, disciplineId).result.map { tableRowsMapper.map(it) }

    /**
     * Statistics tables are mapped one by one, so the output keeps the size and order of the
     * result list.
     */
    suspend fun getTournamentStatistics(tournamentId: Int): List<TournamentStatisticsTables> =
        api.getTournamentStatistics(tournamentId).result.map { statisticsTablesMapper.map(it) }

}
