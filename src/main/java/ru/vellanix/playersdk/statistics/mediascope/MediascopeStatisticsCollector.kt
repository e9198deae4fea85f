/*
 * Turns player lifecycle callbacks into heartbeat requests sent through HeartbeatSender. onPrepare
 * builds a Heartbeat from the factory and the current session info. onStart launches a loop that
 * sends that heartbeat every INTERVAL_MS. Pause, stop and progress events each send a single extra
 * heartbeat. All sends run on one main-thread scope, whose children are cancelled on create,
 * prepare, start and error. The advertising id is fetched once off the main thread and cached for
 * later sends.
 */
package ru.vellanix.playersdk.statistics.mediascope

import android.content.Context


import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit.MILLISECONDS

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.vellanix.playersdk.statistics.StatisticsCollector

import ru.vellanix.playersdk.statistics.HttpRequestHelper

import ru.vellanix.playersdk.statistics.SessionInfo

/**
 * [StatisticsCollector] реализация для передачи статистики воспроизведения в Медиаскоп.
 */
class MediascopeStatisticsCollector internal constructor(
  context: Context,
  private val timeMs: () -> Long,
) : StatisticsCollector("MediascopeStats") {

  private val appContext = context.applicationContext
  /**
   * Main.immediate runs launched work at once when already on the main thread; cancelChildren on
   * this scope stops every pending send and the periodic loop together.
   */
  private val scope = CoroutineScope(Dispatchers.Main.immediate)
  private val sender = HeartbeatSender(HttpRequestHelper())

  private var job: Job? = null

  /**
   * A null factory, or a factory returning null, leaves heartbeat null, and then no sends happen
   * at all.
   */
  private var heartbeatFactory: ((SessionInfo) -> Heartbeat?)? = null
  private var heartbeat: Heartbeat? = null
  private var adId: String? = null

  fun setHeartbeatFactory(factory: ((SessionInfo) -> Heartbeat?)?) {
    heartbeatFactory = factory
  }

  override fun onCreate() {
    super.onCreate()
    scope.coroutineContext.cancelChildren()
  }

  override fun onPrepare() {
    super.onPrepare()
    scope.coroutineContext.cancelChildren()

    // Stays null when there is no factory or when currentInfo() returns null.
    heartbeat = heartbeatFactory?.let { factory -> currentInfo()?.let(factory) }
  }

  override fun onStart() {
    super.onStart()
    scope.coroutineContext.cancelChildren()

    // The loop started by an earlier onStart was already cancelled by cancelChildren above, so
    // only one loop runs at a time.
    heartbeat?.also { job = startPeriodicHeartbeat(it) }
  }

  override fun onPause() {
    super.onPause()
    job?.cancel()

    sendSingleHeartbeat()
  }

  override fun onStop() {
    super.onStop()
    job?.also { it.cancel() }.also { job = null }

    sendSingleHeartbeat()

    super.onStop()
  }

  override fun onProgress(positionMs: Long, durationMs: Long) {
    super.onProgress(positionMs, durationMs)
    sendSingleHeartbeat()
  }

  override fun onError(throwable: Throwable) {
    super.onError(throwable)
    scope.coroutineContext.cancelChildren()
  }

  // ---------------------------------------------------------------------------------------------
  // private
  // ---------------------------------------------------------------------------------------------

  @Suppress("TooGenericExceptionCaught")
  private fun sendSingleHeartbeat() {
    // Copies the heartbeat at call time, so a later onPrepare does not change a send that is
    // already launched.
    val heartbeat = heartbeat ?: return

    scope.launch {
      try {
        // Timeouts are dropped. Other cancellations are rethrown so that cancelling the scope
        // still ends the coroutine.
        sendHeartbeat(resolveAdId(), heartbeat)
      } catch (e: TimeoutCancellationException) {
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
      }
    }
  }

  @Suppress("TooGenericExceptionCaught")
  private fun startPeriodicHeartbeat(heartbeat: Heartbeat) = scope.launch {
    val adId = resolveAdId()

    while (isActive) {
      try {
        sendHeartbeat(adId, heartbeat)
      } catch (e: TimeoutCancellationException) {
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
      }
      // The delay comes after each attempt, so the first heartbeat goes out immediately and a
      // failed attempt still waits a full 30 s.
      delay(INTERVAL_MS)
    }
  }

  private suspend fun sendHeartbeat(adId: String, heartbeat: Heartbeat) = sender.send(
    heartbeat.prodId,
    heartbeat.contentId,
    heartbeat.duration,
    elapsedSeconds(),
    MILLISECONDS.toSeconds(timeMs()),
    heartbeat.contentType,
    3,
    adId,
    appContext.packageName,
    heartbeat.division,
    heartbeat.assetId,
  )

  /**
   * The id is read on Dispatchers.Default because AdvertisingIdClient must not be called on the
   * main thread.
   */
  private suspend fun resolveAdId() = adId ?: withContext(Dispatchers.Default) {
    fetchAdvertisingId().also { adId = it }
  }

  private fun fetchAdvertisingId(): String {
    try {
      AdvertisingIdClient.getAdvertisingIdInfo(appContext).also { info ->
        if (!info.isLimitAdTrackingEnabled) {
          // Limited ad tracking, a null id, or any thrown error all fall back to AD_ID_DEFAULT.
          return info.id ?: AD_ID_DEFAULT
        }
      }
    } catch (e: Throwable) {
    }

    return AD_ID_DEFAULT
  }

  /**
   * Uses startTimeMs() when it is non-null and durationMs() otherwise. toSeconds truncates, so
   * 45_900 ms becomes 45.
   */
  private fun elapsedSeconds() = (startTimeMs() ?: durationMs()).let { milliseconds ->
    MILLISECONDS.toSeconds(milliseconds)
  }

  companion object {
    private const val INTERVAL_MS = 30_000L

    private const val AD_ID_DEFAULT = "00000000-0000-0000-0000-000000000000"
  }
}
