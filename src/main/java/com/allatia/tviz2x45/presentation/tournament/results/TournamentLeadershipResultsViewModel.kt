/*
 * Loads a leadership results table and a subscription list for the UI and turns clicks into
 * navigation commands. Each load method builds a flow from a use case, passes it through
 * requireData, and hands it to the base class's launchLoadData along with the private
 * MutableLiveData it belongs to. The public LiveData fields are the same objects typed read-only,
 * so only this class can post to them. Subscribe and watch-broadcast clicks first ask
 * IsSignedInUseCase whether the user is signed in, then pick either the target screen or the auth
 * dialog. Sportsman clicks navigate straight away.
 */
package com.allatia.tviz2x45.presentation.tournament.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase
import com.allatia.tviz2x45.domain.usecase.tournament.GetLeadershipResultsTableUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.authdialog.AuthDialogTarget
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.TournamentDestinations
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.tournament.TournamentTableData
import com.allatia.tviz2x45.presentation.utils.requireData

class TournamentLeadershipResultsViewModel @Inject constructor(
    private val leadershipResultsTableUseCase: GetLeadershipResultsTableUseCase,
    private val subscriptionListUseCase: GetSubscriptionListUseCase,
    private val isSignedInUseCase: IsSignedInUseCase,
    private val tournamentDestinations: TournamentDestinations,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Only loadLeadershipResults feeds this holder; results below is the same instance, exposed
     * without setters.
     */
    private val resultsData = MutableLiveData<Resource<TournamentTableData>>()
    val results: LiveData<Resource<TournamentTableData>> = resultsData

    /**
     * Only loadSubscriptions feeds this holder, and subscriptions exposes it read-only.
     */
    private val subscriptionsData = MutableLiveData<Resource<List<SubscriptionInfo>>>()
    val subscriptions: LiveData<Resource<List<SubscriptionInfo>>> = subscriptionsData

    fun loadSubscriptions() {
        // The subscription list needs no input, so the shared EmptyParams object is passed.
        launchLoadData(subscriptionsData, subscriptionListUseCase.executeFlow(EmptyParams).requireData())
    }

    /**
     * Only tournamentId is required; tourId and disciplineId may be null and go into Params
     * unchanged.
     */
    fun loadLeadershipResults(
        tournamentId: Int,
        tourId: String?,
        disciplineId: String?
    ) {
        launchLoadData(
            resultsData,
            leadershipResultsTableUseCase.executeFlow(
                GetLeadershipResultsTableUseCase.Params(
                    tournamentId = tournamentId,
                    tourId = tourId,
                    disciplineId = disciplineId
                )
            ).requireData()
        )
    }

    /**
     * The sign-in check and navigation run in viewModelScope, so they are cancelled if the
     * ViewModel is cleared before they finish; the returned Job lets a caller cancel as well.
     */
    fun onSubscribeClick(subscriptionInfo: SubscriptionInfo) = viewModelScope.launch {
        val isSignedIn = isSignedInUseCase.execute(EmptyParams)
        navigate(
            when {
                // A signed-out user goes to the auth dialog with the BROADCAST target, the same
                // target the watch-broadcast path uses; a signed-in user goes to the subscription
                // screen for this item.
                isSignedIn -> tournamentDestinations.toSubscription(subscriptionInfo)
                else -> tournamentDestinations.toAuth(AuthDialogTarget.BROADCAST)
            }
        )
    }

    fun onWatchBroadcastClick(broadcastId: Int) = viewModelScope.launch {
        val isSignedIn = isSignedInUseCase.execute(EmptyParams)
        navigate(
            when {
                isSignedIn -> tournamentDestinations.toBroadcast(broadcastId)
                else -> tournamentDestinations.toAuth(AuthDialogTarget.BROADCAST)
            }
        )
    }

    /**
     * This click does no sign-in check and no coroutine, so it navigates at once on the calling
     * thread.
     */
    fun onSportsmanClick(tournamentId: Int, sportsmanId: String) {
        navigate(tournamentDestinations.toSportsman(tournamentId, sportsmanId))
    }
}
