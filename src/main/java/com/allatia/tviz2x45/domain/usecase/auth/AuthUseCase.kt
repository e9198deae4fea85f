/*
 * Logs a user in with an outside token and sets up the app session in a fixed order. The token is
 * encrypted and sent to the repository, and the returned tokens and user profile are saved before
 * any follow-up work runs. After that it logs a registration event for new accounts, loads
 * subscriptions, binds push to the user and updates the push token. It then picks the next screen.
 */
package com.allatia.tviz2x45.domain.usecase.auth

import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.data.model.analytics.events.SuccessRegistrationEvent
import com.allatia.tviz2x45.domain.repository.AuthRepository
import com.allatia.tviz2x45.domain.usecase.UpdatePushTokenUseCase
import com.allatia.tviz2x45.domain.usecase.auth.AuthUseCase.Params
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase
import com.allatia.tviz2x45.domain.usecase.user.StoreUserUseCase
import com.allatia.tviz2x45.crypt.Crypt
import com.allatia.tviz2x45.domain.usecase.auth.AuthResult
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.managers.push.PushManager

class AuthUseCase(
    private val authRepository: AuthRepository,
    private val crypt: Crypt,
    private val storeTokensUseCase: StoreTokensUseCase,
    private val storeUserUseCase: StoreUserUseCase,
    private val updatePushTokenUseCase: UpdatePushTokenUseCase,
    private val pushManager: PushManager,
    private val analyticsManager: AnalyticsManager,
    private val getSubscriptionListUseCase: GetSubscriptionListUseCase
) : UseCaseUnary<Params, AuthResult>() {

    override suspend fun execute(params: Params): AuthResult {
        // Only the encrypted form of the incoming token reaches the repository.
        val encryptedToken = crypt.encrypt(params.token)
        val authResult = authRepository.auth(encryptedToken)
        // Nothing here catches errors, so a failing step stops all later steps, and anything saved
        // before it stays saved.
        storeTokensUseCase.execute(StoreTokensUseCase.Params(authResult.token))
        storeUserUseCase.execute(
            StoreUserUseCase.Params(
                User(
                    id = authResult.id,
                    name = authResult.username,
                    image = authResult.image,
                    isNew = authResult.isNew,
                    passMediaId = authResult.passMediaId
                )
            )
        )
        // Only new accounts count as a registration, so returning users log no event.
        if (authResult.isNew) analyticsManager.trackEvent(SuccessRegistrationEvent())
        getSubscriptionListUseCase.execute(EmptyParams)
        // Push is tied to passMediaId, not to the account id.
        pushManager.setUserId(authResult.passMediaId)
        updatePushTokenUseCase.execute(UpdatePushTokenUseCase.Params())
        // The same isNew flag also drives the event above. A first login returns SETUP_USER with
        // the username, and a returning user gets FEED.
        val route = if (authResult.isNew) AuthRoute.SETUP_USER else AuthRoute.FEED
        return AuthResult(route, authResult.username)
    }

    data class Params(val token: String)
}
