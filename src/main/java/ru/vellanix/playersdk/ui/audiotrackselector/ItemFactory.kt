package ru.vellanix.playersdk.ui.audiotrackselector

import ru.vellanix.playersdk.selection.Selectable
import ru.vellanix.playersdk.selection.SelectorItem

/** Rows of the audio selector: one per track or option. */
class ItemFactory {

    fun create(tracks: List<Selectable>, selectedTrack: Selectable?): List<SelectorItem> =
        tracks.map { SelectorItem(it.id, it.name, it.id == selectedTrack?.id) }

    fun trackId(item: SelectorItem): Long? = item.id
}
