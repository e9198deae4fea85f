/*
 * Drives the web sign-in screen in three steps. loadAuthUrl fetches the login init data into
 * loginInit. login exchanges the page's token through AuthUseCase and publishes the outcome in
 * authResult. The screen then passes that result to authBroadcast, which picks the next step.
 * authResult and authBroadcastResult are backed by SingleLiveEvent, while loginInit is a plain
 * MutableLiveData.
 */
package com.allatia.tviz2x45.presentation.login

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.LoginInit
import com.allatia.tviz2x45.domain.usecase.auth.AuthResult
import com.allatia.tviz2x45.domain.usecase.auth.AuthRoute
import com.allatia.tviz2x45.domain.usecase.auth.AuthUseCase
import com.allatia.tviz2x45.domain.usecase.auth.GetLoginInitUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.Destinations
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.requireData
import javax.inject.Inject

/** Sign-in in a web page: loads its url, signs in with the page's ticket, then leads on. */
class LoginViewModel @Inject constructor(
    private val getLoginInitUseCase: GetLoginInitUseCase,
    private val authUseCase: AuthUseCase,
    private val destinations: Destinations,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    /**
     * Holds the login init resource, as loading, success or error, for the web page screen to
     * observe.
     */
    private val loginInitMutable = MutableLiveData<Resource<LoginInit>>()
    val loginInit: LiveData<Resource<LoginInit>> = loginInitMutable

    private val authResultMutable = SingleLiveEvent<Resource<AuthResult>>()
    val authResult: LiveData<Resource<AuthResult>> = authResultMutable

    private val authBroadcastResultMutable = SingleLiveEvent<Unit>()
    val authBroadcastResult: LiveData<Unit> = authBroadcastResultMutable

    fun loadAuthUrl() {
        launchLoadData(loginInitMutable, getLoginInitUseCase.executeFlow(EmptyParams).requireData())
    }

    fun login(token: String) {
        // The token is wrapped in AuthUseCase.Params. The outcome lands in authResult, from which
        // the screen hands it on to authBroadcast.
        launchLoadData(authResultMutable, authUseCase.executeFlow(AuthUseCase.Params(token)).requireData())
    }

    /**
     * A new account goes to the user setup first (in either flow). Otherwise the start flow opens
     * the feed, and elsewhere the screen hands the result back to where the sign-in was asked for.
     */
    fun authBroadcast(result: AuthResult, loginMode: LoginMode) {
        when {
            // The setup screen receives the same loginMode, plus the user name from the result
            // under the key "userData".
            result.route == AuthRoute.SETUP_USER -> navigate(
                NavigationEvent.Navigate(
                    R.id.onboardingSetupUserFragment,
                    bundleOf("loginMode" to loginMode, "userData" to result.userName)
                )
            )
            // For example, a START_FLOW login whose route is not SETUP_USER opens the feed with no
            // tab and no date.
            loginMode == LoginMode.START_FLOW -> navigate(destinations.feed())
            else -> authBroadcastResultMutable.value = Unit
        }
    }

    fun navigateBack() = navigate(NavigationEvent.Back())
}
