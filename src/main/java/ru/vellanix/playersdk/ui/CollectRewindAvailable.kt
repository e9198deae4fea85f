/*
 * Suspends until the flow ends, pushing each Boolean into the fragment's rewind control.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

suspend fun collectRewindAvailable(
    flow: Flow<Boolean>,
    fragment: PlayerFragment
) {
    flow.collect(RewindAvailableEmitter(fragment))
}
