/*
 * Suspends until the flow ends, restoring the fragment's age restriction on every Unit signal.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

suspend fun collectRestoreAgeRestriction(
    flow: Flow<Unit>,
    fragment: PlayerFragment
) {
    flow.collect(RestoreAgeRestrictionEmitter(fragment))
}
