package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

/**
 * Only the arrival of each Unit matters, since the value carries nothing.
 */
suspend fun controlsStateCollector10(
    flow: Flow<Unit>,
    fragment: PlayerFragment
) {
    flow.collect(ControlsStateCollector10Emitter(fragment))
}
