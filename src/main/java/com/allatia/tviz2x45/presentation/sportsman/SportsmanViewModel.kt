/*
 * Loads one sportsman's information by id through GetPlayerInfoUseCase and publishes the result in
 * a LiveData that the screen reads through sportsmanResult. close navigates back.
 */
package com.allatia.tviz2x45.presentation.sportsman

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.PlayerInfoData
import com.allatia.tviz2x45.domain.usecase.sportsman.GetPlayerInfoUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** A sportsman's card. */
class SportsmanViewModel @Inject constructor(
    private val getPlayerInfoUseCase: GetPlayerInfoUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val sportsman = MutableLiveData<Resource<PlayerInfoData>>()

    /**
     * Exposed as read-only LiveData, so only this view model writes the result.
     */
    fun sportsmanResult(): LiveData<Resource<PlayerInfoData>> = sportsman

    /**
     * The view model keeps no id of its own, so the caller passes the id again on every reload.
     */
    fun load(sportsmanId: String) {
        launchLoadData(sportsman, getPlayerInfoUseCase.executeFlow(GetPlayerInfoUseCase.Params(sportsmanId)).requireData())
    }

    fun close() = navigate(NavigationEvent.Back())
}
