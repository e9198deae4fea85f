/*
 * Packs the player state, the Chromecast flag and the picture-in-picture flag, in that order, into
 * one CombinedPlayerState.
 */
package ru.vellanix.playersdk.ui

import ru.vellanix.playersdk.PlayerState

internal object CombineStates : suspend (PlayerState, Boolean, Boolean) -> PlayerFragment.CombinedPlayerState {
    override suspend fun invoke(
        playerState: PlayerState,
        isChromecastConnected: Boolean,
        isInPipMode: Boolean
    ) = PlayerFragment.CombinedPlayerState(
        playerState,
        isChromecastConnected,
        isInPipMode
    )
}
