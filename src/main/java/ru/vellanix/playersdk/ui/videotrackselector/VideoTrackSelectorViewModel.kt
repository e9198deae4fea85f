/*
 * Turns the player's track list and its current video track into selector items, and maps a tapped
 * item back to a player call. A null track id from the factory clears the track selection.
 * Otherwise the id is looked up in the latest track list, and the track is selected only if it is
 * still there.
 */
package ru.vellanix.playersdk.ui.videotrackselector

import androidx.lifecycle.ViewModel
import ru.vellanix.playersdk.ui.selector.SelectorItemFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import ru.vellanix.playersdk.Player
import ru.vellanix.playersdk.selection.SelectorItem

internal class VideoTrackSelectorViewModel constructor(
    private val player: Player,
    private val itemFactory: SelectorItemFactory
) : ViewModel() {

    /**
     * combine emits again whenever either flow emits, so both a new track list and a new selection
     * rebuild the items.
     */
    val items: Flow<List<SelectorItem>> =
        combine(player.tracksFlow, player.selectedVideoTrackFlow, ::TrackSelection)
            .map { itemFactory.createItems(it.tracks, it.selectedTrack) }

    fun onItemClick(item: SelectorItem) {
        val trackId = itemFactory.getTrackId(item)

        if (null == trackId) {
            player.clearTrackSelection()
        } else {
            val track = runBlocking {
                player.tracksFlow.first().find { it.id == trackId }
            }
            if (track != null) {
                player.selectVideoTrack(track)
            }
        }
    }
}
