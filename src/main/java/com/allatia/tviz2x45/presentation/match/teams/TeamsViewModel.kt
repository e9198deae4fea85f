/*
 * Loads a match's line-ups by match id into matchPlayers. It also holds an isPending flag that the
 * screen reads and clears itself; loadMatchPlayers never changes that flag.
 */
package com.allatia.tviz2x45.presentation.match.teams

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.MatchPlayersData
import com.allatia.tviz2x45.domain.usecase.match.GetMatchPlayersUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** The line-ups of a match. */
class TeamsViewModel @Inject constructor(
    private val getMatchPlayersUseCase: GetMatchPlayersUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val matchPlayersMutable = MutableLiveData<Resource<MatchPlayersData>>()
    val matchPlayers: LiveData<Resource<MatchPlayersData>> = matchPlayersMutable

    /** True until the first line-ups are shown; until then the state view follows every load. */
    var isPending = true

    fun loadMatchPlayers(matchId: String) {
        // The match id is wrapped in the use case's Params, and requireData is applied before the
        // states reach matchPlayersMutable.
        launchLoadData(matchPlayersMutable, getMatchPlayersUseCase.executeFlow(GetMatchPlayersUseCase.Params(matchId)).requireData())
    }
}
