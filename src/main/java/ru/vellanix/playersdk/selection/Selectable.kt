package ru.vellanix.playersdk.selection

import com.google.android.exoplayer2.Format

/** Something the track selectors list and the user can pick: a track or an option of the stream. */
sealed interface Selectable {
    val id: Long
    val name: String
}

/** One track of the player's video or audio renderer, at its group and index. */
data class TrackChoice(
    override val id: Long,
    override val name: String,
    val groupIndex: Int,
    val trackIndex: Int,
    val format: Format,
) : Selectable

/** One entry of an option list: choosing it sets key=value on the stream url. */
data class OptionItem(
    val index: Int,
    override val name: String,
    val key: String,
    val value: String,
) : Selectable {
    override val id: Long get() = index.toLong()
}

/** Where the audio choices come from instead of the stream's own tracks. */
sealed class OptionSource

/** Named values of one url query key, with the one chosen at start. */
data class OptionList(
    val key: String,
    val entries: List<Entry>,
    val selectedIndex: Int,
) : OptionSource() {
    data class Entry(val name: String, val value: String)
}

/** One row of a selector dialog; id is null for the automatic choice. */
data class SelectorItem(
    val id: Long?,
    val title: String,
    val isSelected: Boolean,
)
