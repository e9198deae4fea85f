package ru.vellanix.playersdk.ui.selector

import android.content.Context
import ru.vellanix.playersdk.MenuStringIds
import ru.vellanix.playersdk.selection.Selectable
import ru.vellanix.playersdk.selection.SelectorItem

/** Rows of the quality selector: "Auto" first (no fixed track), then each track. */
internal class SelectorItemFactory(private val context: Context) {

    fun createItems(tracks: List<Selectable>, selectedTrack: Selectable?): List<SelectorItem> =
        listOf(SelectorItem(null, context.getString(MenuStringIds.auto), selectedTrack == null)) +
            tracks.map { SelectorItem(it.id, it.name, it.id == selectedTrack?.id) }

    /** The track id of a row, null for "Auto". */
    fun getTrackId(item: SelectorItem): Long? = item.id
}
