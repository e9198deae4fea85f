/*
 * Maps the player's resource ids, taken from the app's generated R class, into named getters
 * grouped by kind: strings, view ids, layouts, dimensions, styles, styleable attributes and
 * drawables. The player's code refers to resources through these objects rather than through R
 * directly. Each getter reads its R field when accessed and returns the id unchanged, with no
 * lookup or caching.
 */
package ru.vellanix.playersdk

import com.allatia.tviz2x45.R

/** The player's strings. */
object StringIds {
    /**
     * These are plain getters, not const vals, so none of them can be used where Kotlin needs a
     * compile-time constant, such as an annotation argument.
     */
    val audioTrackSelectorTitle: Int get() = R.string.player_sdk_audio_track_title
    val castLabel: Int get() = R.string.player_sdk_cast_label
    val fastForward: Int get() = R.string.player_sdk_fast_forward
    val liveDvr: Int get() = R.string.player_sdk_live_dvr
    val liveOnAir: Int get() = R.string.player_sdk_live_on_air
    val pause: Int get() = R.string.player_sdk_pause
    val pipLabel: Int get() = R.string.player_sdk_pip_label
    val play: Int get() = R.string.player_sdk_play
    /**
     * These three keep the resource names as their property names, unlike the other entries.
     */
    val player_sdk_player_close: Int get() = R.string.player_sdk_player_close
    val player_sdk_player_pause: Int get() = R.string.player_sdk_player_pause
    val player_sdk_player_play: Int get() = R.string.player_sdk_player_play
    val rewind: Int get() = R.string.player_sdk_rewind
    val videoTrackTitle: Int get() = R.string.player_sdk_video_track_title
}

/** The ids of the player's views. */
object ViewIds {
    val ageRestriction: Int get() = R.id.player_sdk_age_restriction
    val duration: Int get() = R.id.player_sdk_duration
    val durationSeparator: Int get() = R.id.player_sdk_duration_separator
    val fastForward: Int get() = R.id.player_sdk_fast_forward
    val fullscreen: Int get() = R.id.player_sdk_fullscreen
    val liveLabel: Int get() = R.id.player_sdk_live_label
    val more: Int get() = R.id.player_sdk_more
    val pip: Int get() = R.id.player_sdk_pip
    val playPause: Int get() = R.id.player_sdk_play_pause
    val playerView: Int get() = R.id.player_sdk_player_view
    val playerViewShutter: Int get() = R.id.player_sdk_player_view_shutter
    val position: Int get() = R.id.player_sdk_position
    val progressBar: Int get() = R.id.player_sdk_progress_bar
    val rewind: Int get() = R.id.player_sdk_rewind
    val timeBar: Int get() = R.id.player_sdk_time_bar
    val title: Int get() = R.id.player_sdk_title
}

/** The player's layouts. */
object LayoutIds {
    val activityPip: Int get() = R.layout.player_sdk_activity_pip
    /**
     * Unlike the other layouts, this one points at a resource named player, without the
     * player_sdk_ prefix.
     */
    val fragmentPlayer: Int get() = R.layout.player
    val playerControlsCompact: Int get() = R.layout.player_sdk_controls_compact
    val playerControlsFull: Int get() = R.layout.player_sdk_controls_full
}

/** The player's dimensions. */
object DimenIds {
    val itemSpacing: Int get() = R.dimen.player_sdk_item_spacing
}

/** The player's menu dimensions. */
object PlayerSdkDimens {
    val menuItemSpacing: Int get() = R.dimen.player_sdk_menu_item_spacing
}

/** The player's dialog style. */
object StyleIds {
    val dialog: Int get() = R.style.PlayerSdk_Dialog
}

/** The player's menu style. */
object PlayerSdkStyles {
    val menu: Int get() = R.style.PlayerSdk_Menu
}

/** The attributes of PlayerControls. */
object StyleableIds {
    /**
     * The attribute set to pass to obtainStyledAttributes when reading a PlayerControls view's XML
     * attributes.
     */
    val playerControls: IntArray get() = R.styleable.PlayerControls
    /**
     * The index of playerControlsMode within the array that obtainStyledAttributes returns for
     * playerControls, not an attribute id itself.
     */
    val playerControlsMode: Int get() = R.styleable.PlayerControls_playerControlsMode
}

/** The player's icons. */
object IconDrawables {
    val castIcon: Int get() = R.drawable.player_sdk_ic_cast
    val close: Int get() = R.drawable.player_sdk_ic_close
    val fastForward: Int get() = R.drawable.player_sdk_ic_fast_forward
    val liveDvr: Int get() = R.drawable.player_sdk_ic_live_dvr
    val liveOnAir: Int get() = R.drawable.player_sdk_ic_live_on_air
    val pause: Int get() = R.drawable.player_sdk_ic_pause
    val pipIcon: Int get() = R.drawable.player_sdk_ic_pip
    val play: Int get() = R.drawable.player_sdk_ic_play
    val rewind: Int get() = R.drawable.player_sdk_ic_rewind
    val selected: Int get() = R.drawable.player_sdk_ic_selected
    val unselected: Int get() = R.drawable.player_sdk_ic_unselected
}

/** The player's backgrounds. */
object BackgroundDrawables {
    val controlsBackground: Int get() = R.drawable.player_sdk_controls_background
    val pipBackground: Int get() = R.drawable.player_sdk_pip_background
}

/** Ids of the strings the menu and the selectors show. */
object MenuStringIds {
    val auto: Int get() = R.string.player_sdk_auto
    /**
     * The same string ids as videoTrackTitle and audioTrackSelectorTitle in StringIds, so a change
     * to either resource shows up in both places.
     */
    val quality: Int get() = R.string.player_sdk_video_track_title
    val audio: Int get() = R.string.player_sdk_audio_track_title
}
