/*
 * Supplies the Cast framework with its session options: a media notification with play/pause
 * toggle and stop-casting buttons, the receiver application id, and resumption of a saved session.
 * No extra session providers are added.
 */
package ru.vellanix.playersdk.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions

/*
  CastOptionsProvider предоставляет настройки уведомлений в момент трансляции видео.
 */

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptionsActions = listOf(
            MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
            MediaIntentReceiver.ACTION_STOP_CASTING
        )
        // Index 1 points at ACTION_STOP_CASTING in the list above, so only the stop-casting button
        // shows in the compact notification view.
        val compatActionsIndices = intArrayOf(1)
        val notificationOptions = NotificationOptions.Builder()
            .setActions(notificationOptionsActions, compatActionsIndices).build()
        val mediaOptionsBuilder = CastMediaOptions.Builder()
        val mediaOptions = mediaOptionsBuilder
            .setNotificationOptions(notificationOptions)
            .build()

        // setResumeSavedSession(true) lets a cast session saved earlier be reconnected rather than
        // always starting a new one.
        return CastOptions.Builder()
            .setReceiverApplicationId("RECEIVER_APP_ID")
            .setCastMediaOptions(mediaOptions)
            .setResumeSavedSession(true)
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
