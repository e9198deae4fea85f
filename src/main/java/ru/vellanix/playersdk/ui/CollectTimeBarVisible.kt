/*
 * Suspends until the flow ends, pushing each Boolean into the fragment's time-bar visibility.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

suspend fun collectTimeBarVisible(
    flow: Flow<Boolean>,
    fragment: PlayerFragment
) {
    flow.collect(TimeBarVisibleEmitter(fragment))
}
