package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

/**
 * Suspends for the flow's lifetime; stop it by cancelling the calling coroutine.
 */
suspend fun controlsStateCollector6(
    flow: Flow<Boolean>,
    fragment: PlayerFragment
) {
    flow.collect(ControlsStateCollector6Emitter(fragment))
}
