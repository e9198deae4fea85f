/*
 * Pushes each playing flag to both the controls view e and playersControlsHelper, keeping them in
 * step.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeControlsStateCollector(private val fragment: PlayerFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.uiBinding.e.setPlaying(value)
        fragment.playersControlsHelper.playing = value
    }
}
