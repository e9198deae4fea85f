/*
 * Backs the results screen: it pages tournament results into pagingData, loads a native ad into
 * ad, and turns paging load states into resultState. Each results page stream is mapped so that a
 * single AdBanner item follows the first tournament. isInitialSent and adsJob are mutable state
 * shared across reloads, which stops extra banners and overlapping ad requests. Clicks are turned
 * into navigation through feedDestinations, and the first ad load starts in init.
 */
package com.allatia.tviz2x45.presentation.feed.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.flatMap
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.ResultCompilation
import com.allatia.tviz2x45.domain.usecase.YandexAdsUseCase
import com.allatia.tviz2x45.domain.usecase.feed.GetTournamentResultsUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.yandex.mobile.ads.nativeads.NativeAd
import com.allatia.tviz2x45.presentation.utils.requireData
import com.allatia.tviz2x45.presentation.navigation.FeedDestinations
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map

class ResultsViewModel(
    private val getTournamentResultsUseCase: GetTournamentResultsUseCase,
    private val feedDestinations: FeedDestinations,
    private val yandexAdsUseCase: YandexAdsUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Holds the running ad request so that loadAd can skip starting another while it is active.
     */
    private var adsJob: Job? = null

    /**
     * This flag restricts adding ads multiple times.
     */
    private var isInitialSent = false

    private val _pagingData = MutableLiveData<PagingData<ResultItem>>()
    val pagingData: LiveData<PagingData<ResultItem>> = _pagingData

    private val _resultState = MutableLiveData<Resource<Unit>>()
    val resultState: LiveData<Resource<Unit>> = _resultState

    private val _ad = MutableLiveData<Resource<NativeAd>>()
    val ad: LiveData<Resource<NativeAd>> = _ad

    init {
        // The ad request begins as soon as the view model is created, before any results are
        // loaded.
        loadAd()
    }

    fun selectMatch(matchId: String) {
        navigate(feedDestinations.matchDestination(matchId))
    }

    fun onLoadStateChanged(loadStates: CombinedLoadStates) {
        // Passes the states to the base helper with _resultState as the target; the fragment
        // observes that LiveData to switch its state flipper.
        postLoadState(_resultState, loadStates)
    }

    fun loadResults() {
        isInitialSent = false
        launchPagingData(_pagingData) {
            getTournamentResultsUseCase.execute(GetTournamentResultsUseCase.Params())
                .map { pagingData ->
                    isInitialSent = false
                    pagingData.flatMap { item ->
                        when {
                            // Example: items A, B, C become Tournament(A), AdBanner,
                            // Tournament(B), Tournament(C), because only the first item sees the
                            // flag unset.
                            !isInitialSent -> {
                                isInitialSent = true
                                listOf(ResultItem.Tournament(item), ResultItem.AdBanner)
                            }
                            else -> listOf(ResultItem.Tournament(item))
                        }
                    }
                }
        }
    }

    fun loadAd() {
        // Also true when adsJob is null, because null?.isActive is null, which is not true;
        // finished or cancelled jobs therefore allow a new load.
        if (adsJob?.isActive != true) {
            adsJob = launchLoadData(_ad, yandexAdsUseCase.executeFlow(YandexAdsUseCase.Params("adf-XXXXXX/XXXXXXX")).requireData())
        }
    }

    fun openTab(index: Int) {
        navigate(feedDestinations.tabDestination(index))
    }

    fun onLeadershipClicked(item: ResultCompilation.Leadership) {
    }

    companion object
}
