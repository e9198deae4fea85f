/*
 * Maps each combined player state onto the fragment's views and uiState, choosing one of five
 * layouts: not prepared, error, cast, regular playback or picture-in-picture. Each emission first
 * cancels the coroutines that the previous emission launched in controlsScope, which stops the
 * artwork collector started for a cast session. Within the Cast state, a connected Chromecast
 * takes priority over picture-in-picture. Player states other than Idle, PlayerErrorState and Cast
 * leave every view unchanged.
 */
package ru.vellanix.playersdk.ui

import android.view.View
import com.squareup.picasso.Picasso
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.vellanix.playersdk.Cast
import ru.vellanix.playersdk.Idle
import ru.vellanix.playersdk.IconDrawables
import ru.vellanix.playersdk.PlayerErrorState
import ru.vellanix.playersdk.StringIds

internal suspend fun PlayerFragment.collectPlayerStates(flow: Flow<PlayerFragment.CombinedPlayerState>) {
    flow.collect { fragmentState ->
        // Drop whatever the previous state started in the controls scope
        controlsScope.coroutineContext.cancelChildren()

        val playerState = fragmentState.playerState
        if (playerState == Idle) {
            uiState = PlayerFragment.UiState.NOT_PREPARED
            uiBinding.e.visibility = View.GONE
            uiBinding.b.visibility = View.GONE
            uiBinding.c.visibility = View.GONE
            uiBinding.d.visibility = View.GONE
            // In every branch except regular playback, f is made INVISIBLE rather than GONE, so it
            // keeps its space in the layout while hidden.
            uiBinding.f.visibility = View.INVISIBLE
        } else if (playerState is PlayerErrorState) {
            uiState = PlayerFragment.UiState.ERROR
            uiBinding.e.visibility = View.GONE
            uiBinding.b.visibility = View.GONE
            uiBinding.c.visibility = View.VISIBLE
            // The error text is shown only here, and every other branch hides c.
            uiBinding.c.text = playerState.message
            uiBinding.d.visibility = View.GONE
            uiBinding.f.visibility = View.INVISIBLE
        } else if (playerState == Cast) {
            // The picture-in-picture flag is checked only when no Chromecast is connected, so
            // casting wins when both flags are true.
            if (fragmentState.isConnectedToChromecast) {
                uiBinding.f.player = null
                uiState = PlayerFragment.UiState.CAST
                uiBinding.e.visibility = View.VISIBLE
                // The controls stay pinned on screen while casting, and the regular branch sets
                // them back to AUTO.
                playersControlsHelper.visibilityMode = PlayerControlsHelper.VisibilityMode.ALWAYS_SHOW
                uiBinding.c.visibility = View.GONE
                uiBinding.f.visibility = View.INVISIBLE

                // With a null player, neither the subscription nor the artwork collector starts,
                // so b and d keep whatever visibility the previous state left.
                player?.run {
                    subscribeToPlayer(this)

                    // Launching here keeps the outer collector free for new states, and the next
                    // emission's cancelChildren stops this artwork collection.
                    controlsScope.launch {
                        artworkStateFlow.collect {
                            // A null artwork url shows the cast label. The bitmap is cleared so that old
                            // artwork is not shown again when b becomes visible.
                            if (it == null) {
                                uiBinding.d.visibility = View.VISIBLE
                                uiBinding.d.setText(StringIds.castLabel)
                                uiBinding.d.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    IconDrawables.castIcon,
                                    0,
                                    0
                                )
                                uiBinding.b.visibility = View.GONE
                                uiBinding.b.setImageBitmap(null)
                            } else {
                                uiBinding.d.visibility = View.GONE
                                uiBinding.b.visibility = View.VISIBLE
                                Picasso.get().load(it).d().into(uiBinding.b)
                            }
                        }
                    }
                }
            } else if (!fragmentState.isInPipMode) {
                uiState = PlayerFragment.UiState.REGULAR
                // Attaching exoPlayer makes f show the video again; f gets null when there is no
                // player.
                uiBinding.f.player = player?.exoPlayer
                uiBinding.e.visibility = View.VISIBLE
                playersControlsHelper.visibilityMode = PlayerControlsHelper.VisibilityMode.AUTO
                uiBinding.b.visibility = View.GONE
                uiBinding.c.visibility = View.GONE
                uiBinding.d.visibility = View.GONE
                uiBinding.f.visibility = View.VISIBLE
                player?.run {
                    subscribeToPlayer(this)
                }
            } else {
                // The check is by identity on the previous uiState, so a switch from CAST to PIP
                // happens at once. During the pause, the regular layout stays on screen, and the
                // next emission waits, because it is handled in this same collect block.
                if (uiState === PlayerFragment.UiState.REGULAR) {
                    // Wait a moment before leaving the regular state for picture-in-picture
                    delay(250)
                }

                // In picture-in-picture the player is detached from f, and d shows the PIP label
                // and icon instead.
                uiBinding.f.player = null
                uiState = PlayerFragment.UiState.PIP
                uiBinding.e.visibility = View.GONE
                uiBinding.b.visibility = View.GONE
                uiBinding.c.visibility = View.GONE
                uiBinding.d.apply {
                    visibility = View.VISIBLE
                    setText(StringIds.pipLabel)
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        IconDrawables.pipIcon,
                        0,
                        0
                    )
                }
                uiBinding.f.visibility = View.INVISIBLE
            }
        }
    }
}
