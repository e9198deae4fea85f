package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow completes; every value reaches the emitter in order.
 */
suspend fun controlsStateCollector5(
    flow: Flow<Boolean>,
    fragment: PlayerFragment
) {
    flow.collect(ControlsStateCollector5Emitter(fragment))
}
