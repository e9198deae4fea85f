package ru.vellanix.playersdk

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.Rational
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import ru.vellanix.playersdk.selection.Selectable
import ru.vellanix.playersdk.service.PlayerService
import ru.vellanix.playersdk.statistics.StatisticsCollector
import com.google.android.exoplayer2.Player as ExoPlayerEvents

/**
 * One player: an ExoPlayer (2.14) behind a player id, with the state its screens show as flows and
 * the commands they send. Made and found through [PlayerRegistry].
 */
class Player internal constructor(context: Context, @get:JvmName("playerIdValue") val playerId: String) {

    private val appContext = context.applicationContext

    val trackSelector = DefaultTrackSelector(appContext)

    val exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(appContext).setTrackSelector(trackSelector).build()

    /** The media item last given to [play], or null when none. */
    var mediaItem: MediaItem? = null
        private set

    private val playerState = MutableStateFlow<PlayerState>(Idle)
    private val isPlaying = MutableStateFlow(false)
    private val isControlsVisible = MutableStateFlow(true)
    private val canPause = MutableStateFlow(false)
    private val canSeek = MutableStateFlow(false)
    private val canRewind = MutableStateFlow(false)
    private val canFastForward = MutableStateFlow(false)
    private val canPictureInPicture = MutableStateFlow(true)
    private val inPictureInPicture = MutableStateFlow(false)
    private val aspectRatio = MutableStateFlow<Float?>(null)
    private val videoAspectRatio = MutableStateFlow(Rational.NaN)
    private val title = MutableStateFlow<String?>(null)
    private val streamType = MutableStateFlow(StreamType.UNKNOWN)
    private val isFullscreen = MutableStateFlow(false)
    private val isConnectedToChromecast = MutableStateFlow(false)
    private val fullscreenEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 8)
    private val castStateEvents = MutableSharedFlow<String>(extraBufferCapacity = 8)
    private val isMuted = MutableStateFlow(false)
    private val error = MutableStateFlow<PlayerError?>(null)
    private val events = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    private val trackSelectorHelper = TrackSelectorHelper(trackSelector)
    private val selectedSubtitleTrack = MutableStateFlow<Selectable?>(null)

    /** The video qualities of the current stream. */
    val tracksFlow: Flow<List<Selectable>> get() = trackSelectorHelper.videoTracksFlow

    /** The quality the user chose, or null for automatic choice. */
    val selectedVideoTrackFlow: Flow<Selectable?> get() = trackSelectorHelper.videoOverrideFlow

    /** The audio tracks (or the stream's audio options). */
    val channelsFlow: Flow<List<Selectable>> get() = trackSelectorHelper.trackListFlow

    /** The audio track or option chosen. */
    val selectedAudioTrackFlow: Flow<Selectable?> get() = trackSelectorHelper.selectedOptionFlow

    /** No subtitle tracks are offered: always null. */
    val selectedSubtitleTrackFlow: Flow<Selectable?> get() = selectedSubtitleTrack

    /** True when there is more than one video quality to choose from. */
    val hasMultipleTracksFlow: Flow<Boolean> get() = tracksFlow.map { it.size > 1 }

    val isBufferingFlow: Flow<Boolean> get() = playerState.map { it == Buffering }

    /** True while the player shows in picture-in-picture. */
    val isInPictureInPictureFlow: StateFlow<Boolean> = inPictureInPicture

    /** True once the screen holding the player let it go (it may be released when nobody takes it). */
    var isReleased: Boolean = false
        private set

    private val notificationSettingsState = MutableStateFlow<NotificationSettings?>(null)

    /** How the background-playback notification looks (its icon), once a screen has set it. */
    val notificationSettingsFlow: Flow<NotificationSettings> get() = notificationSettingsState.filterNotNull()
    val notificationSettings: NotificationSettings? get() = notificationSettingsState.value

    private val pendingIntentState = MutableStateFlow<PendingIntent?>(null)

    /** The intent a notification or the picture-in-picture window of this player opens. */
    val pendingIntent: PendingIntent? get() = pendingIntentState.value
    val pendingIntentFlow: StateFlow<PendingIntent?> get() = pendingIntentState

    private val artwork = MutableStateFlow<String?>(null)

    /** The image (url) of the current media item, for the notification. */
    val artworkStateFlow: StateFlow<String?> get() = artwork

    private val mediaSession = MediaSessionCompat(appContext, "PlayerSDK $playerId")

    /** The media session of this player, which the background-playback notification shows. */
    val sessionToken: StateFlow<MediaSessionCompat.Token?> = MutableStateFlow(mediaSession.sessionToken)
    private var serviceStarted = false
    private var collectors: List<StatisticsCollector> = emptyList()
    private var lastPositionMs = 0L
    private var startPending = false
    private val handler = Handler(Looper.getMainLooper())
    private val progressTick = object : Runnable {
        override fun run() {
            val duration = exoPlayer.duration.takeIf { it != C.TIME_UNSET } ?: 0L
            lastPositionMs = exoPlayer.currentPosition
            eachCollector { it.onProgress(lastPositionMs, duration) }
            if (exoPlayer.isPlaying) handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    init {
        exoPlayer.addListener(object : ExoPlayerEvents.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                playerState.value = when (state) {
                    ExoPlayerEvents.STATE_BUFFERING -> Buffering
                    ExoPlayerEvents.STATE_READY -> Ready
                    ExoPlayerEvents.STATE_ENDED -> Ended
                    else -> if (mediaItem == null) Idle else playerState.value
                }
                updateAbilities()
                if (state == ExoPlayerEvents.STATE_ENDED) eachCollector { it.onFinish() }
                events.tryEmit(Unit)
            }

            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
                // The collectors hear of a new media item's start when its frames first play.
                if (playing && startPending) {
                    startPending = false
                    eachCollector { it.onStart() }
                }
                // Playing goes on in the background with a notification, held by the player service.
                if (playing && !serviceStarted) {
                    serviceStarted = true
                    mediaSession.isActive = true
                    PlayerService.startPlayerService(appContext, playerId)
                }
                eachCollector { if (playing) it.onPlaying() else it.onPause() }
                eachCollector { it.onPauseChanged(!playing) }
                handler.removeCallbacks(progressTick)
                if (playing) handler.post(progressTick)
            }

            override fun onPlayerError(e: ExoPlaybackException) {
                val playerError = PlayerError(e)
                error.value = playerError
                playerState.value = PlayerErrorState(playerError, playerError.message)
                eachCollector { it.onError(playerError) }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                if (reason == ExoPlayerEvents.DISCONTINUITY_REASON_SEEK) {
                    val to = exoPlayer.currentPosition
                    eachCollector { it.onSeek(lastPositionMs, to) }
                    lastPositionMs = to
                }
            }

            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
                trackSelectorHelper.onTracksChanged(trackGroups, trackSelections)
            }

            override fun onTimelineChanged(timeline: com.google.android.exoplayer2.Timeline, reason: Int) {
                updateAbilities()
            }
        })
        exoPlayer.addVideoListener(object : VideoListener {
            override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
                val ratio = if (height == 0) null else width * pixelWidthHeightRatio / height
                videoAspectRatio.value = if (height == 0) Rational.NaN else Rational((width * pixelWidthHeightRatio).toInt(), height)
                aspectRatio.value = ratio
            }
        })
    }

    // region flows

    fun getPlayerId(): String = playerId
    fun getPlayerStateFlow(): StateFlow<PlayerState> = playerState

    /** True while playing. */
    fun getIsPlayingFlow(): StateFlow<Boolean> = isPlaying
    fun getIsControlsVisibleFlow(): StateFlow<Boolean> = isControlsVisible
    fun getCanPauseFlow(): StateFlow<Boolean> = canPause
    fun getCanSeekFlow(): StateFlow<Boolean> = canSeek
    fun getCanRewindFlow(): StateFlow<Boolean> = canRewind
    fun getCanFastForwardFlow(): StateFlow<Boolean> = canFastForward
    fun getCanPictureInPictureFlow(): StateFlow<Boolean> = canPictureInPicture
    fun getIsInPictureInPictureFlow(): StateFlow<Boolean> = inPictureInPicture
    fun getAspectRatioFlow(): StateFlow<Float?> = aspectRatio
    /** The video's width to height, NaN while unknown. */
    fun getVideoAspectRatioFlow(): StateFlow<Rational> = videoAspectRatio

    @get:JvmName("videoAspectRatioFlowReadOnlyValue")
    val videoAspectRatioFlowReadOnly: StateFlow<Rational> = videoAspectRatio
    fun getTitleFlow(): StateFlow<String?> = title
    fun getStreamTypeFlow(): StateFlow<StreamType> = streamType
    /** Whether a cast session plays this player's media: this player plays on the device only, so it stays false. */
    fun getIsConnectedToChromecastFlow(): StateFlow<Boolean> = isConnectedToChromecast

    /** Each change of the fullscreen mode, for the screen to follow. */
    fun getIsFullscreenEventsFlow(): SharedFlow<Boolean> = fullscreenEvents

    /** The player id each time playback moves to a cast device. */
    fun getCastStateEventsFlow(): Flow<String> = castStateEvents
    fun getErrorFlow(): StateFlow<PlayerError?> = error

    /** A tick on each playback state change. */
    fun getEventsFlow(): Flow<Unit> = events

    // endregion flows

    // region commands

    /** Loads the media item (the url as HLS or progressive stream) and starts it if options say so. */
    fun play(media: MediaItem, options: PlayOptions = PlayOptions()) {
        mediaItem = media
        title.value = media.title
        artwork.value = media.imageUrl
        error.value = null
        val dataSource = DefaultDataSourceFactory(appContext, USER_AGENT)
        val exoItem = com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(media.url))
        val source = when (media.type) {
            // A multivariant playlist that names its codecs gives its qualities and audio renditions before any segment loads.
            MediaType.HLS -> HlsMediaSource.Factory(dataSource).setAllowChunklessPreparation(true).createMediaSource(exoItem)
            MediaType.PROGRESSIVE -> ProgressiveMediaSource.Factory(dataSource).createMediaSource(exoItem)
        }
        exoPlayer.setMediaSource(source)
        options.startPositionMs?.let { exoPlayer.seekTo(it) }
        exoPlayer.playWhenReady = options.autoPlay
        exoPlayer.prepare()
        playerState.value = Buffering
        eachCollector { it.onPrepare() }
        startPending = true
    }

    fun isMediaItemLoaded(): Boolean = mediaItem != null && exoPlayer.playbackState != ExoPlayerEvents.STATE_IDLE

    /** Prepares the current media item again (after an error or a stop). */
    fun prepare() {
        if (mediaItem != null) {
            exoPlayer.prepare()
        }
    }

    fun resume() {
        exoPlayer.playWhenReady = true
    }

    fun pause() {
        exoPlayer.playWhenReady = false
    }

    fun togglePlayPause() {
        exoPlayer.playWhenReady = !exoPlayer.playWhenReady
    }

    /** Back to the default position: the live edge of a live stream, the start of a recording. */
    fun seekToDefaultPosition() {
        exoPlayer.seekToDefaultPosition()
    }

    fun seekToPositionWithinWindow(positionMs: Long) {
        exoPlayer.seekTo(positionMs)
    }

    fun setLooping(looping: Boolean) {
        exoPlayer.repeatMode = if (looping) ExoPlayerEvents.REPEAT_MODE_ONE else ExoPlayerEvents.REPEAT_MODE_OFF
    }

    /** Plays when true, pauses when false. */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        exoPlayer.playWhenReady = playWhenReady
    }

    fun setVolumeMuted(muted: Boolean) {
        isMuted.value = muted
        exoPlayer.volume = if (muted) 0f else 1f
    }

    fun getIsVolumeMuted(): Boolean = isMuted.value

    /** Duration of the current media item in milliseconds, or null while unknown. */
    val duration: Long? get() = exoPlayer.duration.takeIf { it != C.TIME_UNSET }

    /** Changes the volume by delta (a share of the full range, e.g. from a vertical swipe). */
    fun changeVolume(delta: Float) {
        exoPlayer.volume = (exoPlayer.volume + delta).coerceIn(0f, 1f)
        isMuted.value = exoPlayer.volume == 0f
    }

    fun setFullscreen(fullscreen: Boolean) {
        if (isFullscreen.value != fullscreen) {
            isFullscreen.value = fullscreen
            fullscreenEvents.tryEmit(fullscreen)
        }
    }

    fun getIsFullscreen(): Boolean = isFullscreen.value
    fun enableFullscreen() = setFullscreen(true)
    fun disableFullscreen() = setFullscreen(false)

    /** The picture-in-picture window calls this as it closes: the player is back on its screen. */
    fun leavePictureInPicture() {
        setInPictureInPicture(false)
    }

    /** Marks the player as shown in picture-in-picture (or no longer). */
    fun setInPictureInPicture(inPip: Boolean) {
        inPictureInPicture.value = inPip
    }

    /** Before the picture-in-picture window opens: out of fullscreen, and shown in picture-in-picture. */
    fun prepareForPip() {
        setFullscreen(false)
        setInPictureInPicture(true)
    }

    fun setReleased(released: Boolean) {
        isReleased = released
    }

    fun getIsReleased(): Boolean = isReleased

    fun setPendingIntent(intent: PendingIntent?) {
        pendingIntentState.value = intent
    }

    fun setNotificationSettings(settings: NotificationSettings) {
        notificationSettingsState.value = settings
    }

    fun selectVideoTrack(track: Selectable) = trackSelectorHelper.selectVideo(track)

    /** Back to the automatic video quality. */
    fun clearTrackSelection() = trackSelectorHelper.selectVideo(null)

    fun selectAudioTrack(track: Selectable) = trackSelectorHelper.selectAudio(track)

    fun setStatisticsCollectorList(list: List<StatisticsCollector>) {
        collectors = list
        list.forEach { it.onCreate() }
    }

    fun getStatisticsCollectorList(): List<StatisticsCollector> = collectors

    /** Frees the ExoPlayer; the registry forgets this player. */
    fun release() {
        handler.removeCallbacks(progressTick)
        eachCollector { it.onRelease() }
        exoPlayer.release()
        if (serviceStarted) PlayerService.sendStopBroadcast(appContext, playerId)
        mediaSession.release()
        PlayerRegistry.remove(playerId)
    }

    // endregion commands

    private fun updateAbilities() {
        val live = exoPlayer.isCurrentWindowLive
        val seekable = exoPlayer.isCurrentWindowSeekable
        streamType.value = when {
            mediaItem == null -> StreamType.UNKNOWN
            live && seekable -> StreamType.LIVE_DVR
            live -> StreamType.LIVE
            else -> StreamType.VOD
        }
        canPause.value = mediaItem != null
        canSeek.value = seekable
        canRewind.value = seekable
        canFastForward.value = live && seekable
    }

    private fun eachCollector(action: (StatisticsCollector) -> Unit) {
        val duration = exoPlayer.duration.takeIf { it != C.TIME_UNSET }
        for (collector in collectors) {
            collector.currentItem = mediaItem
            collector.positionMs = exoPlayer.currentPosition
            collector.durationMs = duration ?: mediaItem?.durationMs
            collector.isLive = exoPlayer.isCurrentWindowLive
            action(collector)
        }
    }

    private companion object {
        const val USER_AGENT = "PlayerSDK Android"
        const val PROGRESS_INTERVAL_MS = 1_000L
    }
}
