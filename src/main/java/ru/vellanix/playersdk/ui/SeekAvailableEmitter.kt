/*
 * Flow collector that forwards each Boolean as-is to the controls view's seek availability setter
 * on the fragment's UI binding.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.FlowCollector

class SeekAvailableEmitter(
    private val fragment: PlayerFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.uiBinding.controlsView.setSeekAvailable(value)
    }
}
