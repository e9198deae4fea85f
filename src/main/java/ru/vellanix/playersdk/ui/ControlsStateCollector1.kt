/*
 * Suspends until the nullable Boolean flow ends, handing each value, null included, to
 * ControlsStateCollector1Emitter.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

suspend fun controlsStateCollector1(flow: Flow<Boolean?>, fragment: PlayerFragment) {
    flow.collect(ControlsStateCollector1Emitter(fragment))
}
