/*
 * Suspends until the flow ends, pushing each Boolean into the fragment's fast-forward control.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

suspend fun collectFastForwardAvailable(
    flow: Flow<Boolean>,
    fragment: PlayerFragment
) {
    flow.collect(FastForwardAvailableEmitter(fragment))
}
