/*
 * Defines the rows of the search result list as a sealed set of data classes. Each class fixes its
 * own view type, from 0 for the sorting header to 4 for a compilation result. Identity and content
 * checks both rely on data class equality.
 */
package com.allatia.tviz2x45.presentation.search.result

import androidx.annotation.StringRes
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.data.model.SearchResultCompilation
import com.allatia.tviz2x45.data.model.SearchSort
import com.allatia.tviz2x45.data.model.Similarable

/** A row of the search results; viewType is the adapter's code for its holder. */
sealed class SearchListItem(val viewType: Int) : Similarable<SearchListItem> {

    /**
     * Two rows count as the same item only when all their values are equal, so a row whose values
     * change is not recognised as the same item.
     */
    override fun isSameItem(other: SearchListItem): Boolean = this == other

    override fun hasSameContent(other: SearchListItem): Boolean = this == other

    /** The header: what was searched, how many hits, and the sorting. */
    data class SearchSortingListItem(
        @StringRes val titleAddition: Int,
        val totalCompilations: Int,
        val sortingOption: SearchSort
    ) : SearchListItem(0)

    data class SearchPpvListItem(val item: ListPpv) : SearchListItem(1)

    data class SearchArticleListItem(val item: NewsListItem) : SearchListItem(2)

    /**
     * scheduleEvent returns data itself, a second name for the same value.
     */
    data class SearchScheduleListItem(val data: ScheduleEventItem) : SearchListItem(3) {
        val scheduleEvent: ScheduleEventItem get() = data
    }

    data class SearchResultListItem(val data: SearchResultCompilation.Result.Data) : SearchListItem(4)
}
