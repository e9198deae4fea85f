/*
 * Registers the device with Pushwoosh and links it to a user id. init creates the push channel,
 * reads the stored user and starts registration, and only a successful registration callback then
 * sets the id. setUserId swaps a blank id for the device hwid. An SDK exception there sends
 * control back into registration.
 */
package com.allatia.tviz2x45.managers.push

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.pushwoosh.Pushwoosh
import com.pushwoosh.function.Result
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.domain.repository.UserRepository
import javax.inject.Inject

class PushManager @Inject constructor(
        private val context: Context,
        private val userRepository: UserRepository,
) {
    private fun createNotificationChannel() {
        // Creating a channel that already exists with this ID only updates its name, so repeated
        // init calls do not add channels.
        val channel = NotificationChannelCompat
                .Builder("MatchTvApplication.push", NotificationManager.IMPORTANCE_HIGH).apply {
                    setName(context.getString(R.string.push_notification_channel_name))
                }
                .build()
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    private suspend fun initInternal() {
        createNotificationChannel()
        val user = userRepository.getStoredUser()
        // A missing user or passMediaId gives a blank id, which setUserId replaces with the hwid.
        registerForPush(user?.passMediaId ?: "")
    }

    private fun registerForPush(passMediaId: String) {
        Pushwoosh.getInstance().registerForPushNotifications { result ->
            onPushRegistered(passMediaId, result)
        }
    }

    private fun onPushRegistered(passMediaId: String, result: Result<*, *>) {
        // On failure no id is set until a later registration succeeds or setUserId is called.
        if (result.isSuccess) {
            setUserId(passMediaId)
        }
    }

    suspend fun init() {
        initInternal()
    }

    fun setHwidAsUserId() {
        val hwid = Pushwoosh.getInstance().hwid
        setUserId(hwid)
    }

    fun setUserId(passMediaId: String) {
        try {
            val pushSdk = Pushwoosh.getInstance()
            // Falls back to the device hwid when no passMediaId is known
            pushSdk.setUserId(passMediaId.ifBlank { pushSdk.hwid })
        } catch (e: Exception) {
            // Registering again retries setUserId from the success callback, and another exception
            // there starts another round.
            registerForPush(passMediaId)
        }
    }
}
