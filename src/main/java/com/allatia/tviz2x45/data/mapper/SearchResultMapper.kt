/*
 * Turns a search response into the app's SearchResult, and turns the app's search type and sort
 * back into the values the API query takes. Inside the class, each compilation is dispatched on
 * its type to the article, PPV or schedule-event mapper, or to the results split in toResultData.
 * The two top-level functions serve the outgoing request side.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.SearchResult
import com.allatia.tviz2x45.data.model.SearchResultCompilation
import com.allatia.tviz2x45.data.model.SearchSort
import com.allatia.tviz2x45.data.model.SearchType
import com.allatia.tviz2x45.data.model.TournamentKind
import com.allatia.tviz2x45.data.remote.model.ApiSearchSort
import com.allatia.tviz2x45.data.remote.model.ApiSearchType
import com.allatia.tviz2x45.data.remote.model.Compilation
import com.allatia.tviz2x45.data.remote.response.ApiSearchResponseData
import com.allatia.tviz2x45.extensions.orDefault
import javax.inject.Inject

/** Search answers; a hit whose data is missing is left out. */
class SearchResultMapper @Inject constructor(
    private val articleMapper: ArticleMapper,
    private val ppvMapper: PpvMapper,
    private val scheduleEventItemMapper: ScheduleEventItemMapper,
) {

    /**
     * Compilations that the private map returns null for are dropped, so the list can be shorter
     * than the server's. totalCompilations is copied as sent and is not recounted.
     */
    fun map(dto: ApiSearchResponseData): SearchResult = SearchResult(
        compilations = dto.compilations.orDefault().mapNotNull(::map),
        totalCompilations = dto.totalCompilations.orDefault(),
        availableTypes = dto.availableTypes.orDefault().map(::toSearchType),
    )

    /**
     * Returns null when the type itself is null or when the field for that type is absent. Fields
     * belonging to other types are ignored, so an ARTICLE compilation that carries only ppv yields
     * null.
     */
    private fun map(dto: Compilation): SearchResultCompilation? = when (dto.type) {
        ApiSearchType.ARTICLE -> dto.article?.let { SearchResultCompilation.Article(articleMapper.map(it)) }
        ApiSearchType.PPV -> dto.ppv?.let { SearchResultCompilation.Ppv(ppvMapper.toListPpv(it)) }
        ApiSearchType.SCHEDULE_EVENT -> dto.scheduleEvent?.let { SearchResultCompilation.ScheduleEvent(scheduleEventItemMapper.map(it)) }
        // A results compilation can still drop out when toResultData finds neither leadership nor
        // match.
        ApiSearchType.RESULTS -> dto.results?.let(::toResultData)?.let { SearchResultCompilation.Result(it) }
        null -> null
    }

    /**
     * Leadership wins when both leadership and match are present. With only a match, the
     * tournament kind picks the variant: INDIVIDUAL gives Individual, and every other kind,
     * LEADERSHIP and OLYMPIAD included, gives Team.
     */
    private fun toResultData(dto: Compilation.Results): SearchResultCompilation.Result.Data? = when {
        dto.leadership != null -> SearchResultCompilation.Result.Data.Leadership(dto.leadership)
        // This check must come before the kind test, because the following branch reads
        // dto.match.tournament and relies on match not being null.
        dto.match == null -> null
        dto.match.tournament.kind == TournamentKind.INDIVIDUAL -> SearchResultCompilation.Result.Data.Individual(dto.match)
        else -> SearchResultCompilation.Result.Data.Team(dto.match)
    }

    /**
     * The when is exhaustive over ApiSearchType, so a new API constant will not compile until it
     * gets its own branch here.
     */
    private fun toSearchType(type: ApiSearchType): SearchType = when (type) {
        ApiSearchType.ARTICLE -> SearchType.ARTICLE
        ApiSearchType.PPV -> SearchType.PPV
        ApiSearchType.SCHEDULE_EVENT -> SearchType.SCHEDULE_EVENT
        ApiSearchType.RESULTS -> SearchType.RESULTS
    }
}

/** The type sent to the server; ALL sends none. */
fun toApiSearchType(type: SearchType): ApiSearchType? = when (type) {
    // Retrofit leaves a null @Query value out of the URL, so ALL sends no type parameter.
    SearchType.ALL -> null
    SearchType.ARTICLE -> ApiSearchType.ARTICLE
    SearchType.PPV -> ApiSearchType.PPV
    SearchType.SCHEDULE_EVENT -> ApiSearchType.SCHEDULE_EVENT
    SearchType.RESULTS -> ApiSearchType.RESULTS
}

/**
 * Each sort maps one to one, and this when must stay exhaustive, so a new SearchSort constant
 * needs its own branch.
 */
fun toApiSearchSort(sort: SearchSort): ApiSearchSort = when (sort) {
    SearchSort.RELEVANCE -> ApiSearchSort.RELEVANCE
    SearchSort.DATE_ASC -> ApiSearchSort.DATE_ASC
    SearchSort.DATE_DESC -> ApiSearchSort.DATE_DESC
    SearchSort.ALPHABET -> ApiSearchSort.ALPHABET
}
