package ru.vellanix.playersdk.ui.menu

import android.content.Context
import ru.vellanix.playersdk.IconDrawables
import ru.vellanix.playersdk.MenuStringIds
import ru.vellanix.playersdk.selection.Selectable

/** Makes the menu rows: the quality row when there is a choice of qualities, the audio row for several audio tracks. */
internal class MenuItemFactory(private val context: Context) {

    /** While buffering the track lists are not known yet: no rows. */
    fun create(
        isBuffering: Boolean,
        hasMultipleTracks: Boolean,
        channels: List<Selectable>,
        audioTrackId: Selectable?,
        videoTrackId: Selectable?,
        @Suppress("UNUSED_PARAMETER") subtitleEntry: Selectable?,
    ): List<MenuItem> {
        if (isBuffering) return emptyList()
        val items = ArrayList<MenuItem>()
        if (hasMultipleTracks) {
            val quality = videoTrackId?.name ?: context.getString(MenuStringIds.auto)
            items += DescriptionMenuItem("0", MenuStringIds.quality, quality, IconDrawables.selected)
        }
        if (channels.size > 1) {
            items += DescriptionMenuItem("1", MenuStringIds.audio, audioTrackId?.name, IconDrawables.selected)
        }
        return items
    }
}
