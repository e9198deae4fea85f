/*
 * Turns the player's track list and its selected track into selector items, and applies a clicked
 * item back to the player. items emits a new list from itemFactory whenever either player flow
 * emits, once both have emitted.
 */
package ru.vellanix.playersdk.ui.audiotrackselector

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.vellanix.playersdk.Player
import ru.vellanix.playersdk.selection.SelectorItem
import ru.vellanix.playersdk.selection.Selectable

class AudioTrackSelectorViewModel(private val player: Player, private val itemFactory: ItemFactory) :
    ViewModel() {

    val items: Flow<List<SelectorItem>> = player.channelsFlow.combine(
        player.selectedAudioTrackFlow
    ) { tracks: List<Selectable>, selectedTrack: Selectable? ->
        Pair(
            tracks,
            selectedTrack
        )
    }.map { x:  Pair<List<Selectable>, Selectable?> -> itemFactory.create(x.first, x.second) }

    fun onItemClick(item: SelectorItem) {
        val id = itemFactory.trackId(item)
        // Blocks the calling thread until channelsFlow yields a list, then matches by id. If
        // nothing matches, the selection is left unchanged.
        val track = runBlocking{
            player.channelsFlow.first().find{ it.id == id }
        }
        if (track != null) {
            player.selectAudioTrack(track)
        }
    }
}
