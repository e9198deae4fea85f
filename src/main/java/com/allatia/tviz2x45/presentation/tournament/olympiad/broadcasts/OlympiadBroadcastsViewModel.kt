/*
 * Backs the olympiad broadcasts screen with LiveData for the broadcast dates of a month, a paged
 * broadcast list for one chosen date, the user's subscriptions and a paging load state. Data loads
 * run through the BaseViewModel helpers launchLoadData and launchPagingData, and clicks become
 * navigation through TournamentDestinations. Broadcast dates are loaded per month, and
 * loadBroadcasts then takes a date together with its month.
 */
package com.allatia.tviz2x45.presentation.tournament.olympiad.broadcasts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.flatMap
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.navigation.TournamentDestinations
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.feed.broadcasts.BroadcastUiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.broadcasts.GetBroadcastDatesUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.GetBroadcastListUseCase
import com.allatia.tviz2x45.presentation.utils.requireData
import java.time.LocalDate

class OlympiadBroadcastsViewModel(
    private val getBroadcastDatesUseCase: GetBroadcastDatesUseCase,
    private val getBroadcastListUseCase: GetBroadcastListUseCase,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val tournamentDestinations: TournamentDestinations,
    private val getSubscriptionsUseCase: GetSubscriptionListUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val _broadcastDates = MutableLiveData<Resource<List<LocalDate>>>()
    val broadcastDates: LiveData<Resource<List<LocalDate>>> = _broadcastDates

    /**
     * Written only through updateLoadStates, which hands paging CombinedLoadStates to
     * postLoadState.
     */
    val loadStates: MutableLiveData<Resource<Unit>> = MutableLiveData()

    private val _broadcasts = MutableLiveData<PagingData<BroadcastUiModel>>()
    val broadcasts: LiveData<PagingData<BroadcastUiModel>> = _broadcasts

    /**
     * Holds the running paging job so that a newer loadBroadcasts call cancels it, and an older
     * date's list cannot overwrite the newer one.
     */
    private var broadcastsJob: Job? = null

    private val _subscriptions = MutableLiveData<Resource<List<SubscriptionInfo>>>()
    val subscriptions: LiveData<Resource<List<SubscriptionInfo>>> = _subscriptions

    /**
     * Null until the first loadBroadcasts call, and then the last requested date, set before
     * loading starts.
     */
    var selectedDate: LocalDate? = null
        private set

    fun loadSubscriptions() {
        launchLoadData(_subscriptions, getSubscriptionsUseCase.executeFlow(EmptyParams).requireData())
    }

    fun onBroadcastCardClick(ppvId: Int) {
        viewModelScope.launch {
            // Sign-in is checked on each click inside a coroutine: signed-in users open the
            // broadcast card, and others get the auth dialog aimed at BROADCAST.
            val destination = when (isSignedInUseCase.execute(EmptyParams)) {
                true -> tournamentDestinations.broadcastCard(ppvId)
                false -> tournamentDestinations.authDialog(AuthDialogTarget.BROADCAST)
            }

            navigate(destination)
        }
    }

    fun openChannels(channelId: Int) {
        navigate(tournamentDestinations.channel(channelId))
    }

    fun openTournament(tournamentId: Int) {
        navigate(tournamentDestinations.tournament(tournamentId))
    }

    fun updateLoadStates(loadStates: CombinedLoadStates) {
        postLoadState(this.loadStates, loadStates)
    }

    /**
     * Requests one month only, passed as a one-element list, with null as the first parameter.
     */
    fun loadBroadcastDates(month: Int) {
        launchLoadData(
            _broadcastDates,
            getBroadcastDatesUseCase.executeFlow(GetBroadcastDatesUseCase.Params(null, listOf(month))).requireData()
        )
    }

    fun loadBroadcasts(date: LocalDate, month: Int) {
        selectedDate = date
        // Cancelling before reassigning leaves one paging collection active at a time.
        broadcastsJob?.cancel()
        broadcastsJob = launchPagingData(_broadcasts) {
            getBroadcastListUseCase.execute(GetBroadcastListUseCase.Params(date, month)).map {
                // Each card yields exactly one Item, so this acts as a plain map, and three cards
                // give three list items.
                it.flatMap { ppvCard ->
                    listOf(BroadcastUiModel.Item(ppvCard))
                }
            }
        }
    }
}
