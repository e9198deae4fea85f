/*
 * Builds the picture-in-picture control buttons for an activity and turns their presses back into
 * player calls. Four player flows are combined only as a change signal, and each emission rebuilds
 * the button list from their current values. Each button wraps a broadcast PendingIntent carrying
 * a control type, which the receiver maps to a toggle or a seek call on the player. register must
 * run before presses can arrive, and unregister must be paired with it.
 */
package ru.vellanix.playersdk.pip

import android.app.Activity
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.vellanix.playersdk.Cast
import ru.vellanix.playersdk.IconDrawables
import ru.vellanix.playersdk.StringIds
import ru.vellanix.playersdk.Player

@RequiresApi(Build.VERSION_CODES.O)
internal class PipActionsHelper(
    private val activity: Activity,
    private val player: Player
) {

    /**
     * Play and pause share request code 100 and control type 1, so both send the same toggle. Only
     * the icon and title differ, chosen by the playing state.
     */
    private val playAction = createAction(IconDrawables.play, StringIds.play, 100, 1)
    private val pauseAction = createAction(IconDrawables.pause, StringIds.pause, 100, 1)
    private val rewindAction = createAction(IconDrawables.rewind, StringIds.rewind, 105, 2)
    private val fastForwardAction = createAction(IconDrawables.fastForward, StringIds.fastForward, 104, 3)

    private val controlReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                when (intent.action) {
                    CONTROLLER_ACTIONS -> {
                        // A missing extra reads as 0, which matches no control type, so the
                        // broadcast is ignored.
                        when (intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)) {
                            CONTROL_TYPE_PLAY_PAUSE -> player?.togglePlayPause()
                            CONTROL_TYPE_REWIND     -> player?.seekToPositionWithinWindow(0)
                            CONTROL_TYPE_FORWARD    -> player?.seekToDefaultPosition()
                        }
                    }
                }
            }
        }
    }

    /**
     * The combined values are discarded. buildActions re-reads each flow's current value, so a
     * change in any of the four yields a freshly built list.
     */
    val actionsFlow: Flow<List<RemoteAction>> = combine(
        player.getPlayerStateFlow(),
        player.getIsPlayingFlow(),
        player.getCanFastForwardFlow(),
        player.getCanRewindFlow()
    ) { _, _, _, _ -> }.map { buildActions() }

    private fun buildActions(): List<RemoteAction> {
        if (player.getPlayerStateFlow().value == Cast) {
            // В качестве PIP может быть только видео
            return emptyList()
        }
        // Example: with maxNumPictureInPictureActions 3, playing, rewind allowed and fast-forward
        // not, the list is [rewind, pause]. With a limit of 1 it is just [pause].
        val actions = if (player.getIsPlayingFlow().value) pauseAction else playAction
        if (activity.maxNumPictureInPictureActions > 1) {
            return buildList(3) {
                if (player.getCanRewindFlow().value) {
                    add(rewindAction)
                }
                add(actions)
                if (player.getCanFastForwardFlow().value) {
                    add(fastForwardAction)
                }
            }
        }
        return listOf(actions)
    }

    private fun createAction(
        @DrawableRes iconResId: Int,
        @StringRes textResId: Int,
        requestCode: Int,
        controlType: Int
    ): RemoteAction {
        val title: String = activity.getString(textResId)
        val intent = Intent(CONTROLLER_ACTIONS).apply {
            putExtra(EXTRA_CONTROL_TYPE, controlType)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            activity.applicationContext,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        return RemoteAction(
            Icon.createWithResource(activity.applicationContext, iconResId),
            title,
            title,
            pendingIntent
        )
    }

    fun register() {
        // RECEIVER_NOT_EXPORTED stops other apps from sending this action, while this app's own
        // PendingIntents still reach the receiver.
        ContextCompat.registerReceiver(activity, controlReceiver, IntentFilter(CONTROLLER_ACTIONS), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregister() {
        // Calling this without a prior register, or twice, throws IllegalArgumentException.
        activity.unregisterReceiver(controlReceiver)
    }

    companion object {

        private const val CONTROLLER_ACTIONS     = "pipPlayerControl"
        private const val EXTRA_CONTROL_TYPE     = "controlType"
        private const val CONTROL_TYPE_PLAY_PAUSE = 1
        private const val CONTROL_TYPE_REWIND     = 2
        private const val CONTROL_TYPE_FORWARD    = 3
    }
}
