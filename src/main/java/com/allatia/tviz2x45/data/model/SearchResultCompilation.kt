/*
 * Sealed set of search hit kinds, each wrapping one existing model, so a `when` over it must
 * handle articles, results, Ppv items and schedule events.
 */
package com.allatia.tviz2x45.data.model

sealed class SearchResultCompilation {
    data class Article(val newsItem: NewsListItem) : SearchResultCompilation()
    data class Result(val data: Data) : SearchResultCompilation() {
        /**
         * Results split again into team matches, individual matches and championship info.
         */
        sealed class Data {
            data class Team(val match: Match) : Data()
            data class Individual(val match: Match) : Data()
            data class Leadership(val info: SearchResultChampionshipInfo) : Data()
        }
    }
    data class Ppv(val ppv: ListPpv) : SearchResultCompilation()
    data class ScheduleEvent(val event: ScheduleEventItem) : SearchResultCompilation()
}
