/*
 * Flow collector that ignores the Unit payload, so every emission, repeated ones included, calls
 * restoreAgeRestriction on the fragment's controls helper.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.FlowCollector

class RestoreAgeRestrictionEmitter(
    private val fragment: PlayerFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.playersControlsHelper.restoreAgeRestriction()
    }
}
