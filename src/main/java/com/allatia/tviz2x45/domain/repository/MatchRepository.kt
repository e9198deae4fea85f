/*
 * Turns match-related ApiService calls into app models: a date list, match lists filtered by
 * optional criteria, and per-match events, info, players and statistics keyed by a string match
 * id. The class keeps no state beyond its injected collaborators and caches nothing, so every call
 * goes to the API again and calls may come in any order. All methods suspend and must run in a
 * coroutine, and nothing here catches errors, so any exception from the API or a mapper reaches
 * the caller. Only getMatches consults appInfoRepository.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.GoalStatisticsData
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.data.model.MatchEvent
import com.allatia.tviz2x45.data.model.MatchInfoData
import com.allatia.tviz2x45.data.model.MatchPlayersData
import com.allatia.tviz2x45.data.model.MatchStatistic
import com.allatia.tviz2x45.data.model.SortDirection
import com.allatia.tviz2x45.data.remote.params.MatchSortParam
import java.time.LocalDate
import com.allatia.tviz2x45.data.mapper.MatchInfoDataMapper
import com.allatia.tviz2x45.data.mapper.MatchMapper
import com.allatia.tviz2x45.data.mapper.MatchStatisticsMapper
import com.allatia.tviz2x45.data.remote.ApiService
import javax.inject.Inject

/**
 * Each call unwraps the API response's result and passes it through one of the mappers.
 */
class MatchRepository @Inject constructor(
    private val apiService: ApiService,
    private val matchMapper: MatchMapper,
    private val matchInfoDataMapper: MatchInfoDataMapper,
    private val appInfoRepository: AppInfoRepository,
    private val matchStatisticsMapper: MatchStatisticsMapper,
) {
    /**
     * The dates in the result are returned as they come, with no mapping.
     */
    suspend fun getMatchDates(
        referenceDate: LocalDate,
        daysPast: Int,
        categoryIds: List<Int>?,
    ): List<LocalDate> =
        apiService.getMatchDates(
            referenceDate = referenceDate,
            daysPast = daysPast,
            categoryIds = categoryIds,
        )
            .result

    /**
     * Events, info and players all go through matchInfoDataMapper.
     */
    suspend fun getMatchEvents(matchId: String): List<MatchEvent> =
        apiService.getMatchEvents(matchId)
            .result
            .map(matchInfoDataMapper::map)

    /**
     * The goal statistics arrive as one object, so let maps the whole result once; it shares
     * matchStatisticsMapper with getMatchStatistics, which maps a list instead.
     */
    suspend fun getMatchGoalStatistics(matchId: String): GoalStatisticsData =
        apiService.getMatchGoalStatistics(matchId)
            .result
            .let(matchStatisticsMapper::map)

    /**
     * Unlike getMatchEvents, which maps each list element, the whole result here is a single
     * object mapped in one step.
     */
    suspend fun getMatchInfo(matchId: String): MatchInfoData =
        apiService.getMatchInfo(matchId)
            .result
            .let(matchInfoDataMapper::map)

    /**
     * Like getMatchInfo, the whole result is mapped once as a single object.
     */
    suspend fun getMatchPlayers(matchId: String): MatchPlayersData =
        apiService.getMatchPlayers(matchId)
            .result
            .let(matchInfoDataMapper::map)

    /**
     * Each server statistic is mapped in order, so an empty result gives an empty list.
     */
    suspend fun getMatchStatistics(matchId: String): List<MatchStatistic> =
        apiService.getMatchStatistics(matchId)
            .result
            .map(matchStatisticsMapper::map)

    /**
     * Every filter defaults to null and is passed on unchanged. The language is always taken from
     * appInfoRepository and cannot be chosen by the caller.
     */
    suspend fun getMatches(
        categoryId: Int? = null,
        tournamentId: Int? = null,
        sortBy: MatchSortParam? = null,
        orderBy: SortDirection? = null,
        limit: Int? = null,
        startDate: LocalDate? = null,
        query: String? = null,
        tourId: String? = null,
    ): List<Match> =
        apiService.getMatches(
            categoryId = categoryId,
            tournamentId = tournamentId,
            sortBy = sortBy,
            orderBy = orderBy,
            limit = limit,
            startDate = startDate,
            query = query,
            tourId = tourId,
            lang = appInfoRepository.getLanguage(),
        )
            .result
            .map(matchMapper::map)
}
