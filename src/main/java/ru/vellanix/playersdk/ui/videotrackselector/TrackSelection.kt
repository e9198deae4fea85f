package ru.vellanix.playersdk.ui.videotrackselector

import ru.vellanix.playersdk.selection.Selectable

/** The tracks and the chosen one, taken together. */
internal data class TrackSelection(val tracks: List<Selectable>, val selectedTrack: Selectable?)
