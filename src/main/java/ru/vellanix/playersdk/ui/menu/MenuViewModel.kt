/*
 * Turns the player's state flows into the menu item list. The buffering and multiple-track flags
 * are paired first, then joined with the selected subtitle, audio and video tracks and the
 * channels. Each combined snapshot is handed to MenuItemFactory.
 */
package ru.vellanix.playersdk.ui.menu

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.vellanix.playersdk.Player

internal class MenuViewModel(private val player: Player, private val itemFactory: MenuItemFactory) : ViewModel() {

    val playerId: String
        get() = player.playerId
    val menuItems: Flow<List<MenuItem>>

    init {
        val allowedFlow: Flow<AllowedSelection> = combine(player.hasMultipleTracksFlow, player.isBufferingFlow) {
                hasMultipleTracks, isBuffering -> AllowedSelection(hasMultipleTracks, isBuffering)
        }
        // combine waits until every source has emitted once, then rebuilds the list on each later
        // emission from any source.
        menuItems = combine(allowedFlow, player.selectedSubtitleTrackFlow, player.selectedAudioTrackFlow,
          player.selectedVideoTrackFlow, player.channelsFlow) { allowed, subtitleEntry, audioTrackId, videoTrackId, channels -> MenuSelection(allowed, subtitleEntry, audioTrackId, videoTrackId, channels) }
          .map {
              itemFactory.create(it.allowed.isBuffering, it.allowed.hasMultipleTracks, it.channels,
                it.audioTrackId, it.videoTrackId, it.subtitleEntry)
          }
    }
}
