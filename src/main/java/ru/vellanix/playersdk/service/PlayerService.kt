/*
 * Runs a foreground service that keeps one registered Player alive while its media notification is
 * shown. onStartCommand looks up the player by id in PlayerRegistry and attaches it: it marks a
 * PlayerLifecycleHelper active and collects the player's session, playing state, title, artwork,
 * settings and open intent into notifications that are passed to startForeground. Play, pause and
 * stop come back as broadcasts, from the notification's pending intents or from sendStopBroadcast,
 * to a receiver registered in onCreate and unregistered in onDestroy. Attaching another player or
 * stopping cancels the collecting coroutines before the old player is detached.
 */
package ru.vellanix.playersdk.service

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import ru.vellanix.playersdk.PlayerRegistry
import ru.vellanix.playersdk.Player
import ru.vellanix.playersdk.PlayerLifecycleHelper
import ru.vellanix.playersdk.service.ServiceNotifications.Data

internal class PlayerService : Service() {

    /**
     * Main.immediate puts flow collection on the main thread, alongside the receiver and lifecycle
     * callbacks, so the mutable fields are only touched from that thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    private lateinit var notifications: ServiceNotifications

    private var player: Player? = null
    private var lifecycleHelper: PlayerLifecycleHelper? = null
    /**
     * Becomes true after the first notification is posted, and stopPlayback uses it to tell
     * whether startForeground has been called yet.
     */
    private var foreground: Boolean = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_STOP_WITH_PLAYER_ID -> {
                    // A stop carrying another player's id is ignored, so a stale stop for a
                    // replaced player cannot end the current one.
                    intent.getStringExtra(EXTRA_PLAYER_ID)?.let { stopIfCurrent(it) }
                }
                ACTION_STOP -> stopPlayback()
                ACTION_PLAY -> player?.setPlayWhenReady(true)
                ACTION_PAUSE -> player?.setPlayWhenReady(false)
            }
        }
    }

    private fun createPendingIntent(intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )

    private fun attachPlayer(player: Player) {
        // Starting the service again with the attached id keeps the running collection and helper
        // unchanged.
        if (player.playerId == this.player?.playerId) return

        // Cancelled before detaching so the old player's notification flow cannot post again after
        // the switch.
        scope.coroutineContext.cancelChildren()

        detachPlayer(this.player, lifecycleHelper)

        this.player = player

        lifecycleHelper = PlayerLifecycleHelper(player).apply {
            setActive(true)
        }

        startForegroundUpdates(player)
    }

    /**
     * Takes the player and helper as arguments, so attachPlayer can hand over the outgoing pair
     * before the fields are overwritten.
     */
    private fun detachPlayer(player: Player?, lifecycleHelper: PlayerLifecycleHelper?) {
        player?.setReleased(false)
        lifecycleHelper?.apply {
            setActive(false)
            // Pause only when no other active holder of this player id remains.
            if (player != null && !PlayerLifecycleHelper.isActive(player.playerId)) {
                player.setPlayWhenReady(false)
            }
            playerMayBeReleased()
        }
    }

    private fun startForegroundUpdates(player: Player) {
        // Nothing is posted until sessionToken is non-null, and any change in the six inputs
        // rebuilds Data; flatMapLatest then drops the previous notification observation and
        // follows the newest one.
        val params = combine(
            combine(
                player.sessionToken.filterNotNull(),
                player.getIsPlayingFlow(),
                player.getTitleFlow(),
                player.artworkStateFlow,
                player.notificationSettingsFlow,
                ::Data,
            ),
            player.pendingIntentFlow,
        ) { data, pendingIntent ->
            data.copy(openPlayerIntent = pendingIntent)
        }
            .flatMapLatest { notifications.observeNotifications(it) }

        scope.launch {
            params.collect { notification ->
                startForeground(FOREGROUND_SERVICE_ID, notification)
                foreground = true
            }
        }
    }

    private fun stopPlayback() {
        // Stops the notification collection first so no later emission can call startForeground
        // after the service stops.
        scope.coroutineContext.cancelChildren()

        detachPlayer(player, lifecycleHelper)

        // Read before player is cleared, so the placeholder can still use the player's settings.
        val notificationSettings = player?.notificationSettings

        if (!foreground) {
            // Start Foreground with placeholder notification at first if service was not started in foreground
            startForeground(
                FOREGROUND_SERVICE_ID,
                notifications.buildPlaceholderNotification(notificationSettings = notificationSettings)
            )
        }

        player = null
        lifecycleHelper = null

        // true removes the notification along with leaving the foreground state.
        stopForeground(true)
        stopSelf()
    }

    private fun stopIfCurrent(playerId: String) {
        if (playerId == player?.playerId) {
            stopPlayback()
        }
    }

    override fun onCreate() {
        super.onCreate()

        notifications = ServiceNotifications(
            context = this,
            playIntent = createPendingIntent(createActionIntent(this, ACTION_PLAY)),
            pauseIntent = createPendingIntent(createActionIntent(this, ACTION_PAUSE)),
            cancelIntent = createPendingIntent(createActionIntent(this, ACTION_STOP)),
        )

        val filter = IntentFilter().apply {
            addAction(ACTION_STOP_WITH_PLAYER_ID)
            addAction(ACTION_STOP)
            addAction(ACTION_PLAY)
            addAction(ACTION_PAUSE)
        }
        // Not exported, so only broadcasts from inside the app, which createActionIntent targets
        // by package, reach this receiver.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Cancels the scope itself rather than only its children, since the service will not
        // collect again.
        scope.cancel()

        detachPlayer(player, lifecycleHelper)

        player = null
        lifecycleHelper = null

        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra or unknown id leaves the current player attached unchanged.
        intent?.getStringExtra(EXTRA_PLAYER_ID)?.let { playerId ->
            PlayerRegistry.find(playerId)?.let { attachPlayer(it) }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        private const val ACTION_STOP_WITH_PLAYER_ID = "PlayerSdkService..stop_with_player_id"
        private const val ACTION_STOP = "PlayerSdkService..stop"
        private const val ACTION_PLAY = "PlayerSdkService..play"
        private const val ACTION_PAUSE = "PlayerSdkService..pause"
        private const val EXTRA_PLAYER_ID = "playerId"
        private const val FOREGROUND_SERVICE_ID = 715827882

        private fun createActionIntent(context: Context, action: String): Intent =
            Intent(action).apply {
                // Setting the package limits the broadcast to this app, matching the non-exported
                // receiver.
                `package` = context.packageName
            }

        fun startPlayerService(context: Context, playerId: String) {
            val intent = Intent(context, PlayerService::class.java).apply {
                putExtra(EXTRA_PLAYER_ID, playerId)
            }
            // A foreground start, so the service is expected to reach startForeground via
            // attachPlayer's notification flow.
            ContextCompat.startForegroundService(context, intent)
        }

        fun sendStopBroadcast(context: Context, playerId: String) {
            // The id lets the service ignore the stop unless this player is still the attached
            // one.
            val intent = createActionIntent(context, ACTION_STOP_WITH_PLAYER_ID).apply {
                putExtra(EXTRA_PLAYER_ID, playerId)
            }
            context.sendBroadcast(intent)
        }
    }
}
