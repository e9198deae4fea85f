/*
 * Loads the LoginInit data the personal account screen needs and exposes it as a Resource in
 * loginInit. The view model never starts the load itself, so the screen must call loadLoginInit.
 * navigateBack emits a Back event with no value.
 */
package com.allatia.tviz2x45.presentation.personalaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.LoginInit
import com.allatia.tviz2x45.domain.usecase.auth.GetLoginInitUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** The personal account web page: loads its url. */
class PersonalAccountViewModel @Inject constructor(
    private val getLoginInitUseCase: GetLoginInitUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val loginInitMutable = MutableLiveData<Resource<LoginInit>>()
    val loginInit: LiveData<Resource<LoginInit>> = loginInitMutable

    fun loadLoginInit() {
        // Calling it again loads into the same LiveData, replacing the earlier result.
        launchLoadData(loginInitMutable, getLoginInitUseCase.executeFlow(EmptyParams).requireData())
    }

    fun navigateBack() = navigate(NavigationEvent.Back())
}
