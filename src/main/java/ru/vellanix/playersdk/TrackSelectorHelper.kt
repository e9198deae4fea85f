/*
 * Keeps reactive state for video and audio track choices on top of a DefaultTrackSelector, and can
 * rewrite a stream URI from a chosen option. When the player reports new tracks, the snapshot is
 * stored and the lists, overrides and active selections are rebuilt from the selector's mapped
 * track info and published into state flows. When an option list is set, it replaces the audio
 * track list and audio choices in the flows exposed for audio. Choosing a video or audio track
 * writes a selection override into the selector parameters and then rebuilds state from the stored
 * snapshot. Choosing an option updates the option flows and notifies the registered listener.
 */
package ru.vellanix.playersdk

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import ru.vellanix.playersdk.selection.OptionItem
import ru.vellanix.playersdk.selection.OptionList
import ru.vellanix.playersdk.selection.OptionSource
import ru.vellanix.playersdk.selection.Selectable
import ru.vellanix.playersdk.selection.TrackChoice
import ru.vellanix.playersdk.utils.UriResolver

/**
 * Wraps [DefaultTrackSelector] and exposes reactive state flows for video/audio tracks
 * and option selection.
 */
internal class TrackSelectorHelper(
    private val trackSelector: DefaultTrackSelector
) {
    /** Invoked when the selected option changes. */
    private var onChange: (() -> Unit)? = null

    /** Current track selections snapshot from the player. */
    private var trackSelections: TrackSelectionArray? = null

    /**
     * Each video state is a MutableStateFlow written only by refreshTracks and exposed through a
     * read-only Flow view of the same object, so collectors get the latest value on subscribe.
     */
    private val videoTracks = MutableStateFlow<List<TrackChoice>>(emptyList())
    val videoTracksFlow: Flow<List<Selectable>> = videoTracks

    private val videoOverride = MutableStateFlow<TrackChoice?>(null)
    val videoOverrideFlow: Flow<Selectable?> = videoOverride

    private val videoSelection = MutableStateFlow<TrackChoice?>(null)
    val videoSelectionFlow: Flow<Selectable?> = videoSelection

    private val audioTracks = MutableStateFlow<List<TrackChoice>>(emptyList())
    private val options = MutableStateFlow<List<OptionItem>>(emptyList())
    /**
     * Emits the option items whenever at least one exists, otherwise the audio tracks; both inputs
     * start as empty lists, so a first value is emitted right away.
     */
    val trackListFlow: Flow<List<Selectable>> = chooseTracks(audioTracks, options)

    private val audioOverride = MutableStateFlow<TrackChoice?>(null)
    private val selectedOption = MutableStateFlow<OptionItem?>(null)
    /**
     * While options exist this follows selectedOption; with none it follows audioOverride, the
     * audio track pinned by an explicit override.
     */
    val selectedOptionFlow: Flow<Selectable?> = chooseTrack(options, audioOverride, selectedOption)

    private val audioSelection = MutableStateFlow<TrackChoice?>(null)
    private val selectedOptionOverride = MutableStateFlow<OptionItem?>(null)
    /**
     * Same switch as above, but it follows selectedOptionOverride while options exist and
     * otherwise audioSelection, the audio track the player has selected.
     */
    val audioChoiceFlow: Flow<Selectable?> = chooseTrack(options, audioSelection, selectedOptionOverride)

    /** Follows [optionFlow] while the option list is not empty, otherwise [trackFlow]. */
    private fun chooseTrack(
        trackList: Flow<List<OptionItem>>,
        trackFlow: Flow<TrackChoice?>,
        optionFlow: Flow<OptionItem?>
    ): Flow<Selectable?> = trackList
        .map { list -> list.isNotEmpty() }
        .distinctUntilChanged()
        .transformLatest<Boolean, Selectable?> { showOptions ->
            emitAll(if (showOptions) optionFlow else trackFlow)
        }

    /** Prefers the option list over the track list when it is not empty. */
    private fun chooseTracks(
        tracks: Flow<List<TrackChoice>>,
        optionItems: Flow<List<OptionItem>>
    ): Flow<List<Selectable>> = combine(tracks, optionItems) { trackList, items ->
        if (items.isNotEmpty()) items else trackList
    }

    /** Builds the list of available audio tracks from the current mapped track info. */
    private fun buildAudioTracks(): List<TrackChoice> {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            ?: return emptyList()
        // Only the first renderer of audio type is inspected; with none, or before tracks are
        // mapped, the list is empty.
        val rendererIndex = (0 until mappedTrackInfo.rendererCount)
            .firstOrNull { mappedTrackInfo.getRendererType(it) == C.TRACK_TYPE_AUDIO }
            ?: return emptyList()
        val tracks = mutableListOf<TrackChoice>()
        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        var trackNumber = 0
        for (groupIndex in 0 until trackGroups.length) {
            val group = trackGroups[groupIndex]
            for (trackIndex in 0 until group.length) {
                val format = group.getFormat(trackIndex)
                // The counter advances before the trick-play check, so skipped tracks still use up
                // a number: if the first track is trick-play, the next unlabeled one is named
                // Audio track 2.
                trackNumber++
                val isTrickPlay = (format.roleFlags and C.ROLE_FLAG_TRICK_PLAY) != 0
                if (isTrickPlay) continue
                val name = format.label.takeIf { !it.isNullOrBlank() } ?: "Audio track $trackNumber"
                // The id packs group and track index, e.g. group 2, track 3 gives 20003; ids stay
                // distinct while a group holds fewer than 10,000 tracks.
                tracks.add(
                    TrackChoice(
                        id = (groupIndex * 10_000L) + trackIndex,
                        name = name,
                        groupIndex = groupIndex,
                        trackIndex = trackIndex,
                        format = format
                    )
                )
            }
        }
        return tracks
    }

    /** Finds which track in [tracks] matches the currently selected format. */
    private fun findSelectedTrack(
        selections: TrackSelectionArray,
        rendererType: Int,
        tracks: List<TrackChoice>
    ): TrackChoice? {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return null
        val rendererIndex = (0 until mappedTrackInfo.rendererCount)
            .firstOrNull { mappedTrackInfo.getRendererType(it) == rendererType }
            ?: return null
        // Only an ExoTrackSelection exposes selectedFormat; any other or absent selection for the
        // renderer yields null.
        val selection = selections.get(rendererIndex) as? ExoTrackSelection ?: return null
        val format = selection.selectedFormat
        // Matching is by Format equality, so the result is an entry of the list just built; if the
        // playing format was dropped as trick-play, null is returned.
        return tracks.find { it.format == format }
    }

    /** Checks if the current track selector parameters have an active override for the renderer. */
    private fun findOverrideTrack(rendererType: Int, tracks: List<TrackChoice>): TrackChoice? {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return null
        val rendererIndex = (0 until mappedTrackInfo.rendererCount)
            .firstOrNull { mappedTrackInfo.getRendererType(it) == rendererType }
            ?: return null
        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        // No override on this renderer for these exact track groups returns null.
        val override = trackSelector.parameters.getSelectionOverride(rendererIndex, trackGroups)
            ?: return null
        // Takes the first listed track in the overridden group whose index the override contains;
        // with an override spanning several tracks, that is the lowest-indexed one that is not
        // trick-play.
        return tracks.find {
            it.groupIndex == override.groupIndex && override.containsTrack(it.trackIndex)
        }
    }

    /** Called when the player reports track changes. */
    fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        // The snapshot is kept so refreshSelections and applyTrackOverride can rebuild state later
        // without a new player callback.
        this.trackSelections = trackSelections
        refreshTracks(trackSelections)
    }

    /** Rebuilds all state flows (video/audio tracks, selections, overrides) from current ExoPlayer state. */
    private fun refreshTracks(selections: TrackSelectionArray) {
        val videoTrackList = buildVideoTracks()
        videoTracks.value = videoTrackList
        // Override and selection are looked up in the list just published, so the values handed to
        // collectors are members of the current track list or null.
        videoOverride.value = findOverrideTrack(C.TRACK_TYPE_VIDEO, videoTrackList)
        videoSelection.value = findSelectedTrack(selections, C.TRACK_TYPE_VIDEO, videoTrackList)

        val audioTrackList = buildAudioTracks()
        audioTracks.value = audioTrackList
        audioOverride.value = findOverrideTrack(C.TRACK_TYPE_AUDIO, audioTrackList)
        audioSelection.value = findSelectedTrack(selections, C.TRACK_TYPE_AUDIO, audioTrackList)
    }

    /** Builds the list of available video quality tracks from the current mapped track info. */
    private fun buildVideoTracks(): List<TrackChoice> {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            ?: return emptyList()
        val rendererIndex = (0 until mappedTrackInfo.rendererCount)
            .firstOrNull { mappedTrackInfo.getRendererType(it) == C.TRACK_TYPE_VIDEO }
            ?: return emptyList()
        val tracks = mutableListOf<TrackChoice>()
        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        var trackNumber = 0
        for (groupIndex in 0 until trackGroups.length) {
            val group = trackGroups[groupIndex]
            for (trackIndex in 0 until group.length) {
                val format = group.getFormat(trackIndex)
                trackNumber++
                val isTrickPlay = (format.roleFlags and C.ROLE_FLAG_TRICK_PLAY) != 0
                if (isTrickPlay) continue

                val bitrate = format.bitrate
                val id = trackIndex.toLong() + (groupIndex * 10_000L)
                // Name precedence is height, then bitrate, then label, then counter; e.g. height
                // 720 gives 720p, and with no height a bitrate of 2,048,000 gives 2000 kbit/s
                // because it is divided by 1024.
                val name = when {
                    format.height != Format.NO_VALUE -> "${format.height}p"
                    format.bitrate != Format.NO_VALUE -> "${bitrate / 1024} kbit/s"
                    !format.label.isNullOrBlank() -> format.label!!
                    else -> "q$trackNumber"
                }
                tracks.add(
                    TrackChoice(
                        id = id,
                        name = name,
                        groupIndex = groupIndex,
                        trackIndex = trackIndex,
                        format = format
                    )
                )
            }
        }
        return tracks
    }

    /** Updates the option list, or clears it and the selected option when [option] is null. */
    fun setOptions(option: OptionSource?) {
        when (option) {
            is OptionList -> updateOptions(option)
            // Emptying the list makes the option-driven flows fall back to the audio track flows,
            // and clearing both selected values stops resolveUri from applying a stale option.
            null -> {
                options.value = emptyList()
                selectedOption.value = null
                selectedOptionOverride.value = null
            }
            else -> throw AssertionError()
        }
    }

    /** Resolves the stream URI with the currently selected option's key and value applied. */
    fun resolveUri(baseUri: String): String {
        val optionList = options.value
        if (optionList.isEmpty()) {
            // no link to change
        }
        // The user's selection is preferred, falling back to the override copy; with neither set
        // the base string is returned without being parsed.
        val selectedOption = selectedOption.value ?: selectedOptionOverride.value
        return if (selectedOption == null) {
            baseUri
        } else {
            val uri = Uri.parse(baseUri)
            UriResolver.resolve(
                uri,
                selectedOption.key,
                selectedOption.value
            ).toString()
        }
    }

    private fun updateOptions(optionList: OptionList) {
        val key = optionList.key
        // Every item shares the list's key and takes its position as index.
        val newOptionList = optionList.entries.mapIndexed { index, entry ->
            OptionItem(
                index = index,
                name = entry.name,
                key = key,
                value = entry.value
            )
        }
        // A previous selection survives a list update when an entry with the same key and value
        // exists, e.g. value hd at new position 2 is kept even if selectedIndex is 0; otherwise
        // the entry at selectedIndex is chosen.
        val newOption = selectedOption.value?.let { sel ->
            newOptionList.find { it.key == sel.key && it.value == sel.value }
        } ?: newOptionList[optionList.selectedIndex]
        // Unlike selectOption, this path does not invoke the change listener.
        options.value = newOptionList
        selectedOption.value = newOption
        selectedOptionOverride.value = newOption
    }

    /** Forces a re-evaluation of track selections from the last known selections snapshot. */
    fun refreshSelections() {
        // Before the first onTracksChanged there is no snapshot and nothing happens.
        trackSelections?.let(::refreshTracks)
    }

    /**
     * Video never uses option items; a TrackChoice pins that track, and null removes the video
     * override.
     */
    fun selectVideo(album: Selectable?) {
        when (album) {
            is TrackChoice -> applyTrackOverride(album, C.TRACK_TYPE_VIDEO)
            is OptionItem -> throw AssertionError()
            null -> applyTrackOverride(null, C.TRACK_TYPE_VIDEO)
        }
    }

    /**
     * Only selectOption invokes the stored callback, so track overrides and option list updates do
     * not trigger it; a later call replaces the earlier listener.
     */
    fun setOnChangeListener(function: () -> Unit) {
        onChange = function
    }

    /** Applies a track override to ExoPlayer for the given renderer type, or clears it if [choice] is null. */
    private fun applyTrackOverride(choice: TrackChoice?, rendererType: Int) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val rendererIndex = (0 until mappedTrackInfo.rendererCount)
            .firstOrNull { mappedTrackInfo.getRendererType(it) == rendererType }
            ?: return
        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        // All overrides on the renderer are cleared first, so at most one override remains, and a
        // null choice leaves none.
        val newParams = trackSelector.buildUponParameters()
            .clearSelectionOverrides(rendererIndex)
            .apply {
                if (choice != null) {
                    setSelectionOverride(
                        rendererIndex,
                        trackGroups,
                        DefaultTrackSelector.SelectionOverride(choice.groupIndex, choice.trackIndex)
                    )
                }
            }
            .build()
        // Assigning parameters hands them to the selector; refreshTracks then re-reads overrides
        // from the stored snapshot so override flows update at once, while selection flows still
        // reflect that snapshot until the player reports new tracks.
        trackSelector.parameters = newParams
        trackSelections?.let { refreshTracks(it) }
    }

    /** Updates the internal selected option and notifies the change listener. */
    private fun selectOption(option: OptionItem?) {
        // Both copies are set together so the selected and the active option flows agree.
        selectedOption.value = option
        selectedOptionOverride.value = option
        onChange?.invoke()
    }
    /**
     * A TrackChoice becomes a renderer override and an OptionItem becomes the selected option;
     * null clears both the audio override and the option, and notifies the listener.
     */
    fun selectAudio(album: Selectable?) {
        when (album) {
            is TrackChoice -> applyTrackOverride(album, C.TRACK_TYPE_AUDIO)
            is OptionItem -> selectOption(album)
            null -> {
                applyTrackOverride(null, C.TRACK_TYPE_AUDIO)
                selectOption(null)
            }
        }
    }

    private companion object
}
