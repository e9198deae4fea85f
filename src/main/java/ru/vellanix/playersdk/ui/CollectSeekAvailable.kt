/*
 * Suspends until the flow ends, pushing each Boolean into the fragment's seek control.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

suspend fun collectSeekAvailable(
    flow: Flow<Boolean>,
    fragment: PlayerFragment
) {
    flow.collect(SeekAvailableEmitter(fragment))
}
