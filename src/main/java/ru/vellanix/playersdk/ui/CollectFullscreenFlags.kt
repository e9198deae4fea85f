/*
 * Forwards each fullscreen flag to onFullscreenChanged until the flow completes.
 */
package ru.vellanix.playersdk.ui

import kotlinx.coroutines.flow.Flow

internal suspend fun PlayerFragment.collectFullscreenFlags(flow: Flow<Boolean>) {
    flow.collect {
        onFullscreenChanged(it)
    }
}
