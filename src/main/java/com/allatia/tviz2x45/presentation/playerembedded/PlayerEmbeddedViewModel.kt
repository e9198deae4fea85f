package com.allatia.tviz2x45.presentation.playerembedded

import ru.vellanix.playersdk.statistics.StatisticsCollector
import android.app.PendingIntent
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.Resource
import ru.vellanix.playersdk.statistics.matchtv.MatchTvStatisticConfiguration
import ru.vellanix.playersdk.statistics.matchtv.MediaKey
import ru.vellanix.playersdk.statistics.matchtv.MediaStatisticsParameters
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.requireData
import ru.vellanix.playersdk.statistics.mediascope.Heartbeat
import com.allatia.tviz2x45.data.model.VideoPlatform
import com.allatia.tviz2x45.data.model.VideoPlatformName
import com.allatia.tviz2x45.data.model.analytics.events.ErrorEvent
import com.allatia.tviz2x45.data.model.analytics.events.VideoPauseEvent
import com.allatia.tviz2x45.data.model.analytics.events.VideoStartEvent
import com.allatia.tviz2x45.data.model.analytics.params.AnalyticsVideoType
import com.allatia.tviz2x45.domain.usecase.GetPlayerStatisticDataUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import ru.vellanix.playersdk.statistics.webcaster.WebcasterConfig
import com.allatia.tviz2x45.data.model.StatisticData
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.util.parseLongOrDefault
import com.allatia.tviz2x45.util.DateFormatter
import ru.vellanix.playersdk.PlayOptions
import ru.vellanix.playersdk.MediaItem
import ru.vellanix.playersdk.NotificationSettings
import ru.vellanix.playersdk.PlayerRegistry
import ru.vellanix.playersdk.Player
import ru.vellanix.playersdk.PlayerError
import ru.vellanix.playersdk.PlayerLifecycleHelper
import ru.vellanix.playersdk.statistics.matchtv.MatchTvStatisticsCollector
import ru.vellanix.playersdk.statistics.matchtv.MediaStateCode
import ru.vellanix.playersdk.statistics.mediascope.EventType
import ru.vellanix.playersdk.statistics.mediascope.MediascopeStatisticsCollector
import ru.vellanix.playersdk.statistics.webcaster.WebcasterStatisticsCollector

/** View model for the embedded player. */
class PlayerEmbeddedViewModel
  constructor(
    /** Statistic data use case. */
    private val getPlayerStatisticDataUseCase: GetPlayerStatisticDataUseCase,
    /** Instance of [DateFormatter]. */
    private val dateFormatter: DateFormatter,
    /** Объект для Analytics */
    private val analyticsManager: AnalyticsManager,
  ) : BaseViewModel(analyticsManager) {
    /** Player instance. */
    var player: Player? = null
      private set

    /** Watched time in milliseconds. */
    var watchedMillis: Long = 0L
      private set

    /** Timestamp when play started. */
    private var playStartMillis: Long = 0L

    /** The id of the player in PlayerRegistry. */
    var playerId: String? = null
      private set

    /** Mutable live data with statistic data. */
    private val _statisticData: SingleLiveEvent<Resource<StatisticData>> = SingleLiveEvent()

    /** Live data with statistic data. */
    val statisticData: LiveData<Resource<StatisticData>> = _statisticData

    /** Playing state saved on stop. */
    private var resumePlayingState: Boolean? = null

    /** Instance of [PlayerLifecycleHelper] for handling player lifecycle. */
    private var lifecycleHelper: PlayerLifecycleHelper? = null

    /** Job for playing state changes listener. */
    private var playingStateJob: Job? = null

    /** Job for throwable changes listener. */
    private var errorJob: Job? = null

    /** Job for event changes listener. */
    private var eventJob: Job? = null

    /** Mutable live data with playing state. */
    private val _playingState: MutableLiveData<Boolean> = MutableLiveData()

    /** Live data with playing state. */
    val playingState: LiveData<Boolean> = _playingState

    /** Mutable live data with throwable. */
    private val _error: SingleLiveEvent<PlayerError?> = SingleLiveEvent()

    /** Live data with player's error messages. */
    val error: LiveData<PlayerError?> = _error

    /** Mutable live data with duration. */
    private val _duration: SingleLiveEvent<Long> = SingleLiveEvent()

    /** Live data with watched duration of the previous media. */
    val duration: LiveData<Long> = _duration

    /** Mutable live data with event. */
    private val _event: SingleLiveEvent<Unit> = SingleLiveEvent()

    /** Live data with player event. */
    val event: LiveData<Unit> = _event

    /** Saved mute value. */
    private var muted: Boolean = false

    /** Flag indicating whether the view model is active. */
    private var isActive: Boolean = false

    /** Position for player. */
    private var videoPosition: Int = 0

    /** Flag indicating if channel live. */
    private var isLive: Boolean = false

    /** Override for the video duration. */
    private var durationOverride: Long? = null

    /** Content program id for analytics. */
    private var programId: Int? = null

    /** Video type for analytics. */
    private var videoType: AnalyticsVideoType = AnalyticsVideoType.ARCHIVE_PPV

    /** Flag indicating whether the view model is active. */
    val active: Boolean
      get() = isActive

    /** Get statistic data for player by type. */
    fun loadStatisticData(
      state: MediaStateCode,
      videoPlatform: VideoPlatform,
    ) {
      // SingleLiveEvent delivers the result once.
      launchLoadData(
        _statisticData,
        getPlayerStatisticDataUseCase.executeFlow(GetPlayerStatisticDataUseCase.Params(state, videoPlatform)).requireData(),
      )
    }

    /** Player initialization. */
    fun initPlayer(
      context: Context,
      notificationIcon: Int,
      channelId: Int?,
      broadcastId: String?,
    ) {
      // The player is created only once; later calls keep it even if a different source id is
      // passed.
      if (player == null) {
        // A previously saved source id takes precedence over the given one
        val newPlayer =
          (this.playerId ?: broadcastId)?.let { PlayerRegistry.find(it) } ?: createPlayer(context, notificationIcon, channelId)
        player = newPlayer
        playerId = newPlayer?.playerId
        newPlayer?.let { lifecycleHelper = PlayerLifecycleHelper(it) }
        // This runs only when the player has no media yet.
        if (player?.mediaItem == null) setMuted(false)
      }
    }

    /** Accumulates watched time and sends a pause event while playing. */
    fun trackPauseIfPlaying() {
      if (playingState.value == true && playStartMillis > 0L) {
        accumulateWatchedTime()
        sendPauseEvent()
      }
    }

    /** Accumulate watched time and stop counter. */
    private fun accumulateWatchedTime() {
      val end = System.currentTimeMillis()
      // This adds the span since playStartMillis; for example, a start at 10_000 and an end at
      // 25_000 adds 15_000. The reset to 0 lets the collector in onStart treat the next true value
      // as a new start.
      watchedMillis += end - playStartMillis
      playStartMillis = 0L
    }

    /** Creates and initializes a new [Player] instance with statistics collectors. */
    private fun createPlayer(
      context: Context,
      notificationIcon: Int,
      channelId: Int?,
    ): Player =
      PlayerRegistry.create(context).apply {
        setNotificationSettings(NotificationSettings(notificationIcon))
        setStatisticsCollectorList(createStatisticCollectors(context, channelId))
      }

    /** Returns list of statistics collectors used for analytics tracking. */
    private fun createStatisticCollectors(
      context: Context,
      channelId: Int?,
    ): List<StatisticsCollector> =
      listOf(
        createWebcasterStatistics(),
        matchTvStatistics(),
        mediaScopeStatistics(
          context = context,
          channelId = channelId,
        ),
      )

    /** Determines content duration based on video type and available duration override. */
    private fun getContentDuration() =
      when (videoType) {
        // TV and LIVE_PPV prefer the override; every type falls back to the player's duration,
        // then to 0.
        AnalyticsVideoType.TV,
        AnalyticsVideoType.LIVE_PPV,
        -> durationOverride ?: player?.duration ?: 0L

        else -> player?.duration ?: 0L
      }

    /** Converts milliseconds to human-readable time format. */
    private fun formatDuration(millis: Long) =
      LocalTime.ofNanoOfDay(TimeUnit.MILLISECONDS.toNanos(millis)).run {
        // LocalTime.ofNanoOfDay throws for a negative value or one of a day or more, so millis
        // must stay within 0..86_399_999; for example, 3_723_000 ms is 01:02:03 before formatting.
        dateFormatter.format(this)
      }

    /** Create content info for MediaScope statistics. */
    private fun createMediascopeContentInfo(): Heartbeat =
      Heartbeat(
        prodId = 2L,
        contentId = 133529L,
        duration = 128L,
        division = "MEDIASCOPE_DIVISION",
        assetId = "MEDIASCOPE_ASSET_ID",
        contentType = EventType.LIVE,
      )

    /** Create [MatchTvStatisticsCollector] for sending player statistics. */
    private fun matchTvStatistics(): StatisticsCollector =
      MatchTvStatisticsCollector(
        timeMs = {
          System.currentTimeMillis()
        },
      )

    /** Create statistics collector for sending MediaScope statistics. */
    private fun mediaScopeStatistics(
      context: Context,
      channelId: Int?,
    ): StatisticsCollector =
      MediascopeStatisticsCollector(
        context = context,
        timeMs = {
          System.currentTimeMillis()
        },
      ).apply {
        setHeartbeatFactory {
          // channelId is captured when the player is created, so this factory returns content info
          // for channel 92 and null for every other channel for the player's whole life.
          if (channelId == 92) {
            createMediascopeContentInfo()
          } else {
            null
          }
        }
      }

    /** Registers pause action for watch duration. */
    private fun sendPauseEvent() {
      val currentDuration = getContentDuration()
      analyticsManager.trackEvent(
        VideoPauseEvent(
          type = videoType,
          duration = formatDuration(currentDuration),
          channelId = programId,
          isPaid = isLive,
          videoId = videoPosition,
          minutesConsumed = formatDuration(watchedMillis),
        ),
      )
    }

    /** Registers start action for watch duration. */
    private fun sendStartEvent() {
      analyticsManager.trackEvent(
        VideoStartEvent(
          type = videoType,
          duration = formatDuration(getContentDuration()),
          channelId = programId,
          isPaid = isLive,
          videoId = videoPosition,
        ),
      )
    }

    /** Creates a Webcaster statistics collector. */
    private fun createWebcasterStatistics(): StatisticsCollector =
      WebcasterStatisticsCollector()

    /** Applies statistic data to the player's statistics collectors. */
    fun setStatisticData(data: StatisticData) {
      // Collectors are matched by type, and any other type is left untouched. Nothing happens when
      // there is no player.
      player?.getStatisticsCollectorList()?.forEach { statisticsCollector ->
        if (statisticsCollector is WebcasterStatisticsCollector) {
          val statConfig =
            WebcasterConfig(
              userId = data.userId,
              sessionId = data.sessionId,
              partnerId = "WEBCASTER_USERNAME",
              apiUrl = System.getProperty("tviz.webcaster.url", "https://bl.video.tvchannel.example") + "/",
            )
          statisticsCollector.setConfigState(statConfig)
        } else if (statisticsCollector is MatchTvStatisticsCollector) {
          val statConfig =
            MatchTvStatisticConfiguration(
              streamId = System.getProperty("tviz.stats.url", "https://nst.trex.media") + "/app/VIEW_APP_ID/PROJECT_ID/view",
              appId = System.getProperty("tviz.stats.url", "https://nst.trex.media") + "/app/HEARTBEAT_APP_ID/PROJECT_ID/heartbeat",
              userId = data.userId,
              contentId = data.contentId,
              channelId = data.sessionId,
            )
          statisticsCollector.apply {
            setConfig(statConfig)
            // WEBCASTER and SPORTBOX parse this id as a Long and use 0 when it is not numeric;
            // UMA_MEDIA passes the string unchanged.
            val platformSourceId = data.platform.id
            // The factory captures this data, and calling setStatisticData again replaces both the
            // config and the factory.
            setEventFactory {
              when (data.platform.name) {
                VideoPlatformName.WEBCASTER -> {
                  MediaStatisticsParameters(
                    key = MediaKey.FirstLong( parseLongOrDefault(platformSourceId, 0L)),
                    stateCode = data.params.code,
                  )
                }

                VideoPlatformName.UMA_MEDIA -> {
                  MediaStatisticsParameters(
                    key = MediaKey.Text( platformSourceId),
                    stateCode = data.params.code,
                  )
                }

                VideoPlatformName.SPORTBOX -> {
                  MediaStatisticsParameters(
                    key = MediaKey.SecondLong( parseLongOrDefault(platformSourceId, 0L)),
                    stateCode = data.params.code,
                  )
                }
              }
            }
          }
        }
      }
    }

    /** Resume playing after changing player visibility. */
    fun onStart() {
      player?.let { player ->
        lifecycleHelper?.setActive(true)
        // The saved state is applied and cleared only in this branch; otherwise it is kept for a
        // later onStart.
        if (!player.isInPictureInPictureFlow.value && !player.getIsReleased()) {
          // Only a saved true is reapplied; a saved false leaves the player as it is.
          resumePlayingState?.let { if (it) player.setPlayWhenReady(it) }
          resumePlayingState = null
        }
        // This runs after the check above, so that check still sees the value set in onStop.
        player.setReleased(false)
        // Earlier collectors are cancelled first so that repeated onStart calls do not deliver
        // each value twice.
        playingStateJob?.cancel()
        playingStateJob =
          viewModelScope.launch {
            player.getIsPlayingFlow().collect { isPlaying ->
              _playingState.value = isPlaying
              // A playStartMillis of 0 means no span is being counted. Repeated true values do not
              // restart the span, and a false value closes it only if one is open.
              if (isPlaying && playStartMillis == 0L) {
                playStartMillis = System.currentTimeMillis()
                sendStartEvent()
              } else if (!isPlaying && playStartMillis > 0L) {
                accumulateWatchedTime()
                sendPauseEvent()
              }
            }
          }
        errorJob?.cancel()
        errorJob =
          viewModelScope.launch {
            player.getErrorFlow().collect { value ->
              value?.let { analyticsManager.trackEvent(ErrorEvent(it.message)) }
              _error.value = value
            }
          }
        eventJob?.cancel()
        eventJob =
          viewModelScope.launch {
            player.getEventsFlow().collect {
              _event.value = Unit
            }
          }
      }
    }

    /** Saves playing state and releases the player if not in PiP mode. */
    fun onStop(
      isPip: Boolean,
      pipStarted: Boolean,
      isFullscreenActivityStarted: Boolean,
    ) {
      player?.let { player ->
        if (_playingState.value == true && playStartMillis > 0L && !isPip) accumulateWatchedTime()
        playingStateJob?.cancel()
        errorJob?.cancel()
        eventJob?.cancel()
        lifecycleHelper?.setActive(false)
        // onStart reads this value.
        resumePlayingState = player.isMediaItemLoaded()
        if (!isPip) {
          // This is true only when the view model is active, PiP was started, media is set, no
          // fullscreen activity was started and the player is not in picture-in-picture.
          val released =
            if (!isActive || !pipStarted || player.mediaItem == null || isFullscreenActivityStarted ||
              player.isInPictureInPictureFlow.value
            ) {
              false
            } else {
              true
            }
          player.setReleased(released)
          // This mirrors the check in onStart.
          if (!player.isInPictureInPictureFlow.value && !player.getIsReleased()) player.setPlayWhenReady(false)
        }
      }
    }

    /** Releases PlayerLifecycleHelper and its resources. */
    override fun onCleared() {
      // The helper is released before the base class clears.
      lifecycleHelper?.playerMayBeReleased()
      super.onCleared()
    }

    /** Pause playback in player. */
    fun pausePlayback() {
      player?.setPlayWhenReady(false)
    }

    /** Restore mute mode in player. */
    fun restoreMute() {
      player?.setVolumeMuted(muted)
    }

    /** Save current mute mode for player. */
    fun saveMute() {
      this.muted = player?.getIsVolumeMuted() ?: false
    }

    /** Sets the view model active state. */
    fun setActive(value: Boolean) {
      // A repeated value is ignored. Deactivating also sets released to false.
      if (isActive != value) {
        isActive = value
        if (!value) player?.setReleased(false)
      }
    }

    /** Sets muted state for player. */
    fun setMuted(value: Boolean) {
      player?.setVolumeMuted(value)
    }

    /** Plays the given media. */
    fun playMedia(
      media: MediaItem,
      autoStart: Boolean,
      videoType: AnalyticsVideoType,
      videoPosition: Int,
      isLive: Boolean,
      durationOverride: Long? = null,
      programId: Int? = null,
      pendingIntent: PendingIntent? = null,
    ) {
      this.videoType = videoType
      this.videoPosition = videoPosition
      this.isLive = isLive
      this.durationOverride = durationOverride
      this.programId = programId
      // The same media is not replayed, but the analytics fields above are still replaced, so
      // later start and pause events use the new values.
      if (player?.mediaItem != media) {
        // Observers get the time watched on the previous media before the counters are zeroed;
        // swapping these steps would always publish 0.
        _duration.value = watchedMillis
        watchedMillis = 0L
        playStartMillis = 0L
        player?.play(media, PlayOptions(autoPlay = autoStart))
        player?.setPendingIntent(pendingIntent)
      }
    }

    /** Sets the playback looping state. */
    fun setLooping(looping: Boolean) {
      player?.setLooping(looping)
    }

    /** Sets auto start state for player. */
    fun setAutoStart(value: Boolean) {
      player?.setReleased(value)
    }
  }
