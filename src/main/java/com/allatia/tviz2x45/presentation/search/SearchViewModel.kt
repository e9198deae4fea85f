/*
 * Drives a tabbed search screen. search trims and debounces the query, asks the repository which
 * result types exist, and builds one tab per type, each carrying the sort remembered for it. Tabs
 * go out through state, and loading, error and success go out through results. selectedIndex is
 * written from outside and read through selectedType, so the tab layout and setSort both follow
 * whichever tab is current. tabTypes and sortByType are rebuilt or updated by search runs and read
 * again by later calls.
 */
package com.allatia.tviz2x45.presentation.search

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.keepAlive
import com.google.android.material.tabs.TabLayout
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.SearchSort
import com.allatia.tviz2x45.data.model.SearchType
import com.allatia.tviz2x45.data.model.analytics.events.ErrorEvent
import com.allatia.tviz2x45.domain.repository.SearchRepository
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.domain.usecase.likes.RemoveLikeDataUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.presentation.navigation.SearchDestinations
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class SearchViewModel(
    private val repository: SearchRepository,
    private val searchDestinations: SearchDestinations,
    private val removeLikeDataUseCase: RemoveLikeDataUseCase,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {

    private var tabTypes = listOf<SearchType>()

    private var needRestoreTab = false

    private val sortByType = mutableMapOf<SearchType, SearchSort>()

    /**
     * Falls back to ALL when the index is outside tabTypes, e.g. INVALID_POSITION (-1), or 3 after
     * the tabs shrank to two.
     */
    private val selectedType: SearchType
        get() =
            if (selectedIndex in 0..tabTypes.lastIndex) {
            tabTypes[selectedIndex]
        } else {
            SearchType.ALL
        }

    /**
     * INVALID_POSITION means no tab is chosen; search then shows a loading state and does not try
     * to keep a tab.
     */
    var selectedIndex: Int = TabLayout.Tab.INVALID_POSITION

    private val mutableState = MutableLiveData<SearchState>()
    private val mutableResults = MutableLiveData<Resource<Unit>>(Resource.success(Unit))
    private val mutableEvents = SingleLiveEvent<Unit>()

    private var job: Job? = null

    private fun getSortFor(type: SearchType): SearchSort {
        // getOrPut stores the RELEVANCE default, so each type keeps its own sort from then on.
        return sortByType.getOrPut(type) { SearchSort.RELEVANCE }
    }

    private fun createTab(type: SearchType) = when(type) {
        SearchType.ALL -> SearchTab(R.string.search_tab_name_all, SearchType.ALL, getSortFor(SearchType.ALL))
        SearchType.ARTICLE -> SearchTab(R.string.search_tab_name_article, SearchType.ARTICLE, getSortFor(SearchType.ARTICLE))
        SearchType.PPV -> SearchTab(R.string.search_tab_name_ppv, SearchType.PPV, getSortFor(SearchType.PPV))
        SearchType.SCHEDULE_EVENT -> SearchTab(R.string.search_tab_name_schedule_events, SearchType.SCHEDULE_EVENT, getSortFor(SearchType.SCHEDULE_EVENT))
        SearchType.RESULTS -> SearchTab(R.string.search_tab_name_results, SearchType.RESULTS, getSortFor(SearchType.RESULTS))
    }

    fun isValidQuery(searchText: String): Boolean {
        // Only letters and digits count: "a-1" gives 2 and is valid, " a! " gives 1 and is not.
        return searchText.filter { if (it.isLetterOrDigit()) true else false }.count() >= 2
    }

    fun clearLikeData() {
        viewModelScope.launch {
            removeLikeDataUseCase.executeFlow(EmptyParams).collect {}
        }
    }

    fun setSort(sort: SearchSort) {
        // Starts no new search; the stored sort reaches the tabs built by the next search run.
        sortByType[selectedType] = sort
    }

    fun search(searchQuery: String = query) {
        val trimmed = searchQuery.trim()
        // The same query is only repeated after an error
        if (trimmed == query && results.value?.isError == false)
            return

        // Only a truly empty string resets the flag; "  " is not empty before trimming.
        if (searchQuery.isEmpty()) {
            needRestoreTab = false
        }

        // Cancelling the earlier run means only the latest query can publish tabs or results.
        job?.cancel()
        query = trimmed
        if (isValidQuery(query)) {
            job = viewModelScope.launch {
                // When a tab is already selected, the loading state is skipped and the current
                // content stays on screen.
                if (selectedIndex == TabLayout.Tab.INVALID_POSITION) {
                    mutableResults.value = Resource.loading()
                }

                // Debounce typing before asking the repository
                delay(750)

                if(!isActive)
                    return@launch

                var failed = false
                val availableTypes = runCatching<List<SearchType>> {
                    repository.getAvailableTypes(query)
                }.onFailure {
                    // Rethrown so a run cancelled by a newer query stops instead of being reported
                    // as an error.
                    if (it is CancellationException) throw it
                    failed = true
                    mutableResults.value = Resource.error(it)
                    analyticsManager.trackEvent(ErrorEvent(it.message))
                }.getOrDefault(emptyList())

                val currentType = selectedType

                // Example: with the old tabs [ALL, ARTICLE, PPV, RESULTS], selectedIndex 3 gives
                // RESULTS. If the new types are [ARTICLE, PPV], 3 > 1, so RESULTS is appended. ALL
                // is then prepended, which restores index 3.
                val typesBeforeSorting = availableTypes.toMutableList().apply {
                    // Keep the selected tab even when the new results no longer contain its type
                    if (isNotEmpty() && selectedIndex != TabLayout.Tab.INVALID_POSITION && !contains(currentType) && currentType != SearchType.ALL) {
                        val last = availableTypes.lastIndex
                        if (selectedIndex > last) {
                            add(currentType)
                        } else {
                            add(selectedIndex, currentType)
                        }
                    }
                    // With a single type no ALL tab is added, so the screen shows just that tab.
                    if (size > 1)
                        add(0, SearchType.ALL)
                }

                tabTypes = typesBeforeSorting

                mutableState.postValue(SearchState(typesBeforeSorting.map { createTab(it) }, needRestoreTab))

                // An error set by this run stays visible; success is posted only when this run did
                // not fail.
                if (!failed)
                    mutableResults.postValue(Resource.success(Unit))

                // After a run completes, later states ask the view to restore its tab, until an
                // empty query resets this.
                needRestoreTab = true
            }
        } else {
            // A query that is too short clears the selection and tabs and reports success without
            // calling the repository.
            selectedIndex = TabLayout.Tab.INVALID_POSITION
            mutableState.postValue(SearchState(listOf(), needRestoreTab))
            mutableResults.postValue(Resource.success(Unit))
        }
    }

    var query: String = ""
        private set

    val state: LiveData<SearchState> = mutableState
    val results: LiveData<Resource<Unit>> = mutableResults
    val events: LiveData<Unit> = mutableEvents

    init {
        mutableEvents.keepAlive()
    }

    data class SearchState(
        val tabs: List<SearchTab>,
        val needRestoreTab: Boolean
    )

    data class SearchTab(@StringRes val title: Int, val searchType: SearchType, val searchSort: SearchSort)

    fun navigateToResults() {
        /**
         * Uses the stored trimmed query from the last search call, not the text currently being
         * typed.
         */
        navigate(searchDestinations.resultsDestination(query))
    }
}
