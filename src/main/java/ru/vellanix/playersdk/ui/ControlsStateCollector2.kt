package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

/**
 * Suspends for the flow's lifetime; cancelling the caller stops visibility updates.
 */
suspend fun controlsStateCollector2(
    flow: Flow<Boolean>,
    fragment: PlayerFragment
) {
    flow.collect(ControlsStateCollector2Emitter(fragment))
}
