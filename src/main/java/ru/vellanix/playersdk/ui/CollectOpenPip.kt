/*
 * Passes each emitted string to openPip, one at a time, until the flow ends.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

internal suspend fun PlayerFragment.collectOpenPip(flow: Flow<String>) {
    flow.collect {
        openPip(it)
    }
}
