/*
 * Flow collector that forwards each Boolean as-is to the controls view's progress-bar visibility
 * setter, reached through the fragment's UI binding.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.FlowCollector

class ProgressBarVisibleEmitter(
    private val fragment: PlayerFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.uiBinding.controlsView.setProgressBarVisible(value)
    }
}
