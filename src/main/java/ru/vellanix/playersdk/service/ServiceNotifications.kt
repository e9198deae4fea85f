/*
 * Builds media-style notifications for a player service and delivers them as a flow that can
 * update once album art finishes loading. On Android O and above, the constructor first makes sure
 * a low-importance channel exists. observeNotifications pairs the art-loading flow from
 * loadNotificationIcon with buildNotification, so one Data snapshot can yield an art-less
 * notification after 300 ms and then one with art. buildPlaceholderNotification gives a bare
 * notification on the same channel. Every notification shares that channel id and the three
 * PendingIntents passed to the constructor.
 */
package ru.vellanix.playersdk.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformWhile
import ru.vellanix.playersdk.utils.loadBitmap
import ru.vellanix.playersdk.IconDrawables
import ru.vellanix.playersdk.NotificationSettings
import ru.vellanix.playersdk.StringIds

class ServiceNotifications(
    private val context: Context,
    private val playIntent: PendingIntent,
    private val pauseIntent: PendingIntent,
    private val cancelIntent: PendingIntent
) {
    /**
     * The labels are read from resources once, when the object is constructed, and are reused by
     * every notification built afterwards.
     */
    private val playLabel = context.getString(StringIds.player_sdk_player_play)
    private val pauseLabel = context.getString(StringIds.player_sdk_player_pause)
    private val closeLabel = context.getString(StringIds.player_sdk_player_close)

    /**
     * NotificationChannel only exists from API 26, and notifications posted there without a
     * matching channel are not shown.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
    }

    private fun buildNotification(
        isPlaying: Boolean,
        title: String?,
        artImage: Bitmap?,
        mediaSessionToken: MediaSessionCompat.Token,
        notificationSettings: NotificationSettings,
        openPlayerIntent: PendingIntent?
    ): Notification {
        // Close is always added first and play/pause second, and the compact view relies on this
        // order through indices 0 and 1. Swiping the notification away fires cancelIntent, the
        // same intent as the close action.
        val builder = NotificationCompat.Builder(context, SERVICE_DEFAULT_CHANNEL_ID)
            .setContentTitle(title)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(notificationSettings.smallIcon)
            .setStyle(createMediaStyle(mediaSessionToken))
            .setUsesChronometer(false)
            .setShowWhen(false)
            .setSound(null)
            .setVibrate(null)
            .setLargeIcon(artImage)
            .addAction(
                NotificationCompat.Action(
                    IconDrawables.close,
                    closeLabel,
                    cancelIntent
                )
            )
            .addAction(
                if(!isPlaying) NotificationCompat.Action(
                    IconDrawables.play,
                    playLabel,
                    playIntent
                ) else NotificationCompat.Action(
                    IconDrawables.pause,
                    pauseLabel,
                    pauseIntent
                )
            )
            .setDeleteIntent(cancelIntent)
            .setContentIntent(openPlayerIntent)
        return builder.build()
    }

    /**
     * The media-style cancel button reuses cancelIntent, so every close path leads to one intent.
     */
    private fun createMediaStyle(token: MediaSessionCompat.Token): NotificationCompat.Style =
        MediaStyle()
            .setMediaSession(token)
            .setShowActionsInCompactView(COMPAT_GRID_LEFT, COMPAT_GRID_RIGHT)
            .setCancelButtonIntent(cancelIntent)
            .setShowCancelButton(true)

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        if(notificationManager != null) {
            // The elvis operator covers the whole apply/run chain, so a channel is only created
            // and registered when none with this id exists yet.
            notificationManager.getNotificationChannel(SERVICE_DEFAULT_CHANNEL_ID)
                ?: NotificationChannel(
                    SERVICE_DEFAULT_CHANNEL_ID,
                    "Player",
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                    setBypassDnd(true)
                    setShowBadge(false)
                    enableLights(false)
                    enableVibration(false)
                    setSound(null, null)
                }.run(notificationManager::createNotificationChannel)
        }
    }

    private fun loadNotificationIcon(uri: String?): Flow<Bitmap?> {
        // A null or blank URI gives a single immediate null, so one art-less notification is built
        // without waiting.
        if(uri == null || uri.isBlank()) return flowOf(null)
        val noIconSrc = flow<Bitmap?> {
            // This delay is the grace period before the notification appears without art.
            delay(300)
            emit(null)
        }

        val iconSrc = flow {
            // Load failures are swallowed, so this flow completes without emitting.
            // TimeoutCancellationException is caught before its parent CancellationException, so a
            // timeout counts as a failure. Other cancellations are rethrown so that the
            // collector's cancellation still propagates.
            try {
                val uriParsed = Uri.parse(uri)
                emit(loadBitmap(uriParsed))
            } catch(e: TimeoutCancellationException) {
            } catch(ex: CancellationException) {
                throw ex
            } catch(e: Throwable) {
            }
        }

        // Emits the delayed null first if the icon is slow, and stops once an icon arrives
        return merge(iconSrc, noIconSrc).transformWhile {
            emit(it)
            // A non-null bitmap ends collection and cancels any pending delay. For example, art
            // ready at 100 ms yields only that bitmap, while art ready at 800 ms yields null at
            // 300 ms and then the bitmap. If loadBitmap returns null, two nulls are emitted.
            it == null
        }
    }

    /**
     * Sets no title, actions or media style, and sets a small icon only when settings are given.
     */
    fun buildPlaceholderNotification(notificationSettings: NotificationSettings?): Notification {
        val builder = NotificationCompat.Builder(context, SERVICE_DEFAULT_CHANNEL_ID)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .apply {
                if (notificationSettings != null) setSmallIcon(notificationSettings.smallIcon)
            }
            .setUsesChronometer(false)
            .setShowWhen(false)
            .setSound(null)
            .setVibrate(null)
        return builder.build()
    }

    /**
     * artImage is a URI string that is parsed inside loadNotificationIcon.
     */
    data class Data(
        val mediaSessionToken: MediaSessionCompat.Token,
        val isPlaying: Boolean,
        val title: String?,
        val artImage: String?,
        val notificationSettings: NotificationSettings,
        val openPlayerIntent: PendingIntent? = null
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeNotifications(serviceNotificationData: Data): Flow<Notification> {
        /**
         * Each emission of the icon flow is rebuilt into a full notification from the same Data.
         * The flow is cold, so every new collection loads the art again.
         */
        return loadNotificationIcon(serviceNotificationData.artImage).map {
            buildNotification(
                serviceNotificationData.isPlaying,
                serviceNotificationData.title,
                it,
                serviceNotificationData.mediaSessionToken,
                serviceNotificationData.notificationSettings,
                serviceNotificationData.openPlayerIntent
            )
        }
    }

    private companion object {
        const val SERVICE_DEFAULT_CHANNEL_ID: String = "service_channel"
        /**
         * These are the indices of the close and play/pause actions added in buildNotification.
         */
        const val COMPAT_GRID_LEFT: Int = 0
        const val COMPAT_GRID_RIGHT: Int = 1
    }
}
