package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

/**
 * Suspends until completion; values are applied one at a time, in order.
 */
suspend fun controlsStateCollector3(
    flow: Flow<Boolean>,
    fragment: PlayerFragment
) {
    flow.collect(ControlsStateCollector3Emitter(fragment))
}
