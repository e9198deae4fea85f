package ru.vellanix.playersdk.ui.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.vellanix.playersdk.selection.Selectable

/** One row of the player's menu; viewType picks its view holder (0 description, 1 cast). */
internal sealed class MenuItem(val id: String, val viewType: Int)

/** A row with a title, what is chosen now and an icon; id "0" opens the quality, "1" the audio selector. */
internal class DescriptionMenuItem(
    id: String,
    @StringRes val title: Int,
    val subtitle: String?,
    @DrawableRes val icon: Int,
) : MenuItem(id, 0)

/** The row of the cast button. */
internal class CastMenuItem(id: String, @StringRes val title: Int) : MenuItem(id, 1)

/** Whether the menu may offer track choices now. */
internal data class AllowedSelection(val hasMultipleTracks: Boolean, val isBuffering: Boolean)

/** Everything the menu rows are made from. */
internal data class MenuSelection(
    val allowed: AllowedSelection,
    val subtitleEntry: Selectable?,
    val audioTrackId: Selectable?,
    val videoTrackId: Selectable?,
    val channels: List<Selectable>,
)
