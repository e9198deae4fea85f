/*
 * Suspends until the flow ends, pushing each Boolean into the fragment's progress-bar visibility.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

suspend fun collectProgressBarVisible(
    flow: Flow<Boolean>,
    fragment: PlayerFragment
) {
    flow.collect(ProgressBarVisibleEmitter(fragment))
}
