/*
 * Receives Firebase messaging callbacks and splits them between Pushwoosh and the app. An incoming
 * message is forwarded only when Pushwoosh recognizes it as its own, and any other message is
 * dropped here. A refreshed token goes to Pushwoosh right away and to UpdatePushTokenUseCase on a
 * background IO coroutine.
 */
package com.allatia.tviz2x45.managers.push

import injection.Injector
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pushwoosh.firebase.PushwooshFcmHelper
import com.allatia.tviz2x45.domain.usecase.UpdatePushTokenUseCase
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.data.config.AppConfig

class FirebaseMessagingRouterService : FirebaseMessagingService() {
    @Inject lateinit var updatePushTokenUseCase: UpdatePushTokenUseCase

    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var preferencesStorage: PreferencesStorage

    override fun onCreate() {
        super.onCreate()
        // This fills the lateinit fields, and a callback that reached them before it would throw.
        Injector.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (PushwooshFcmHelper.isPushwooshMessage(remoteMessage)) {
            PushwooshFcmHelper.onMessageReceived(this, remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        PushwooshFcmHelper.onTokenRefresh(token)
        // The job runs on a fresh scope, so destroying the service does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            updatePushTokenUseCase.execute(UpdatePushTokenUseCase.Params(token))
        }
    }
}
