/*
 * Loads a tournament and then, depending on its kind, either its tabs or its tours, each into its
 * own LiveData for the screen to observe. The follow-up load is chained onto the tournament flow,
 * so tabs or tours are requested only after a successful tournament result. The chosen tour is
 * kept apart in currentTour and is set by the screen. Tour selection and likes are handled by
 * navigating through TournamentDestinations, and clearing like data by a use case, rather than
 * through LiveData.
 */
package com.allatia.tviz2x45.presentation.tournament

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.model.Tournament
import com.allatia.tviz2x45.data.model.TournamentKind
import com.allatia.tviz2x45.data.model.TournamentTab
import com.allatia.tviz2x45.data.model.TournamentTourItem
import com.allatia.tviz2x45.data.model.TournamentTours
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.likes.RemoveLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.tournament.GetTournamentTabsUseCase
import com.allatia.tviz2x45.domain.usecase.tournament.GetTournamentToursUseCase
import com.allatia.tviz2x45.domain.usecase.tournament.GetTournamentUseCase
import javax.inject.Inject
import com.allatia.tviz2x45.presentation.navigation.TournamentDestinations
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TournamentViewModel @Inject constructor(
    private val getTournamentUseCase: GetTournamentUseCase,
    private val getTournamentTabsUseCase: GetTournamentTabsUseCase,
    private val getTournamentToursUseCase: GetTournamentToursUseCase,
    private val tournamentDestinations: TournamentDestinations,
    private val removeLikeDataUseCase: RemoveLikeDataUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val _tournament = MutableLiveData<Resource<Tournament>>()
    val tournament: LiveData<Resource<Tournament>>
        get() = _tournament

    private val _tabs = MutableLiveData<Resource<List<TournamentTab>>>()
    val tabs: LiveData<Resource<List<TournamentTab>>>
        get() = _tabs

    private val _tours = MutableLiveData<Resource<TournamentTours>>()
    val tours: LiveData<Resource<TournamentTours>>
        get() = _tours

    private val _currentTour = MutableLiveData<TournamentTourItem>()
    val currentTour: LiveData<TournamentTourItem>
        get() = _currentTour

    // Once loaded, team-like tournaments load tabs and the others load tours
    fun loadTournament(id: Int) {
        launchLoadData(
            liveData = _tournament,
            paramsFlow = getTournamentUseCase.execute(GetTournamentUseCase.Params(id)).onEach { resource ->
                if (resource is Resource.Success) {
                    // TEAM and OLYMPIAD load tabs, INDIVIDUAL and LEADERSHIP load tours, and any
                    // other kind loads neither, leaving tabs and tours unset.
                    when (resource.value.kind) {
                        TournamentKind.TEAM -> loadTabs(id)
                        TournamentKind.INDIVIDUAL -> loadTours(id)
                        TournamentKind.LEADERSHIP -> loadTours(id)
                        TournamentKind.OLYMPIAD -> loadTabs(id)
                        else -> {}
                    }
                }
            }
        )
    }

    private fun loadTabs(id: Int) =
        launchLoadData(
            _tabs,
            getTournamentTabsUseCase.execute(GetTournamentTabsUseCase.Params(id))
        )

    private fun loadTours(id: Int) =
        launchLoadData(
            _tours,
            getTournamentToursUseCase.execute(GetTournamentToursUseCase.Params(id))
        )

    fun selectDiscipline(currentDiscipline: TournamentTourItem) {
        // If tours have not loaded or hold no data, the destination gets an empty list rather than
        // null.
        val tourItems = _tours.value?.dataOrNull?.tours ?: emptyList()
        navigate(tournamentDestinations.selectTour(tourItems, currentDiscipline))
    }

    /**
     * Loads nothing itself; it only navigates to the likes destination and passes the title
     * through even when it is null.
     */
    fun loadLikes(id: Int, title: String?) {
        navigate(tournamentDestinations.likes(id, title))
    }

    fun setCurrentTour(currentDiscipline: TournamentTourItem) {
        // Assigning value directly means this must be called on the main thread, as
        // LiveData.setValue requires.
        _currentTour.value = currentDiscipline
    }

    fun clearLikeData() {
        // No LiveData reports the outcome, so the screen cannot observe whether the removal
        // finished or failed.
        viewModelScope.launch {
            // It is cancelled if the ViewModel is cleared first.
            removeLikeDataUseCase.execute(EmptyParams)
        }
    }
}
