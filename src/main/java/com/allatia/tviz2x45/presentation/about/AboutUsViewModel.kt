/*
 * Backs the about screen. loadData starts two loads that fill appVersion and user through the base
 * class's launchLoadData. emailRequested is set on each first-option tap so the screen can react.
 * Document picks and back taps become navigation events through navigate.
 */
package com.allatia.tviz2x45.presentation.about

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.AppVersionWithCode
import com.allatia.tviz2x45.data.model.Document
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.data.model.UserWrapper
import com.allatia.tviz2x45.domain.usecase.app.GetAppVersionUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.user.GetStoredUserUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** The about screen: app version, the stored user, the "write us" mail and the documents. */
class AboutUsViewModel @Inject constructor(
    private val getAppVersionUseCase: GetAppVersionUseCase,
    private val getStoredUserUseCase: GetStoredUserUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Each mutable holder is private and exposed read-only below, so only this class posts into
     * it.
     */
    private val appVersionMutable = MutableLiveData<Resource<AppVersionWithCode>>()
    val appVersion: LiveData<Resource<AppVersionWithCode>> = appVersionMutable

    private val userMutable = MutableLiveData<Resource<UserWrapper>>()
    val user: LiveData<Resource<UserWrapper>> = userMutable

    /**
     * The value carries no data: Unit only signals that the mail was asked for.
     */
    private val emailRequestedMutable = SingleLiveEvent<Unit>()
    val emailRequested: LiveData<Unit> = emailRequestedMutable

    /**
     * Each call starts both loads again, and each flow passes through requireData before its
     * results reach the LiveData.
     */
    fun loadData() {
        launchLoadData(appVersionMutable, getAppVersionUseCase.executeFlow(EmptyParams).requireData())
        launchLoadData(userMutable, getStoredUserUseCase.executeFlow(EmptyParams).requireData())
    }

    /** Told of the stored user once it loads; the screen keeps nothing of it. */
    fun onUserLoaded(user: User?) = Unit

    fun onFirstOptionClick() {
        emailRequestedMutable.value = Unit
    }

    /**
     * The document screen gets the title and url under the keys "title" and "url", so the
     * destination must read them by exactly these names.
     */
    fun onDocumentSelected(document: Document) {
        navigate(
            NavigationEvent.Navigate(
                R.id.documentFragment,
                bundleOf("title" to document.title, "url" to document.url)
            )
        )
    }

    /**
     * A new Back event is built for each tap.
     */
    fun onBackClick() = navigate(NavigationEvent.Back())
}
