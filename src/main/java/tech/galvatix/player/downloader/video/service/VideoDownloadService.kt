package tech.galvatix.player.downloader.video.service

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.ArrayMap
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import javax.inject.Inject
import tech.galvatix.player.R
import tech.galvatix.player.common.data.PlayerPreferencesImpl
import tech.galvatix.player.downloader.DownloaderComponentHolder
import tech.galvatix.player.downloader.FOREGROUND_NOTIFICATION_ID
import tech.galvatix.player.downloader.di.DownloadComponent
import tech.galvatix.player.downloader.video.VideoDownloadMapper
import tech.galvatix.player.downloader.video.VideoDownloadTracker
import tech.galvatix.player.downloader.video.addDownload
import tech.galvatix.player.downloader.video.stopDownload

/**
 * Класс, описывающий сервис, отвечающий за скачивание видео. Показывает нотификацию о прогрессе скачивания.
 */
class VideoDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID",
    R.string.exo_download_notification_channel_name,
    0
) {
    private var defaultStateNotificationHelper: TerminalStateNotificationHelper? = null

    @set:Inject
    lateinit var gson: Gson
    @set:Inject
    lateinit var videoDownloadMapper: VideoDownloadMapper
    @set:Inject
    lateinit var selfDownloadManager: DownloadManager
    @set:Inject
    lateinit var downloadTracker: VideoDownloadTracker

    private val handler by lazy {
        Handler(applicationContext.mainLooper)
    }

    /**
     * Maps a download id to the number of retries scheduled for it.
     */
    private val failedDownloadMap: ArrayMap<String?, Int?> by lazy {
        ArrayMap<String?, Int?>()
    }
    private val umaNotificationHelper by lazy {
        UmaNotificationHelper(applicationContext, gson, videoDownloadMapper, "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID")
    }

    override fun onCreate() {
        super.onCreate()
        // The base service asks for the manager only on its first start, so each later instance
        // registers its terminal-state listener here; onDestroy removes it.
        getDownloadManager()
    }

    /**
     * Переопределенный метод от [DownloadService].
     *
     * @return инстанс загрузчика
     */
    override fun getDownloadManager(): DownloadManager {
        injectDownloadManager()
        return selfDownloadManager.apply {
            if (userNotification == null && defaultStateNotificationHelper == null) {
                val helper = TerminalStateNotificationHelper(
                    context = this@VideoDownloadService,
                    firstNotificationId = FOREGROUND_NOTIFICATION_ID + 1,
                    gson = gson,
                    notificationHelper = umaNotificationHelper
                )
                addListener(helper)
                defaultStateNotificationHelper = helper
            }
        }
    }

    /**
     * Переопределенный метод от [DownloadService]. Обрабатывает запрос на отмену загрузки.
     *
     * @param intent интент, с которым сервис был запущен
     * @param flags доболнительные сведения
     * @param startId id запроса на запуск
     * @return результат [DownloadService.onStartCommand]
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A cancel request acts only if its id belongs to a current download; the intent is still
        // passed to the base service afterwards.
        if (intent?.action == "tech.galvatix.player.downloader.video.service.CANCEL_DOWNLOAD_ACTION") {
            val downloadId = intent.getStringExtra("download_id")

            downloadManager.currentDownloads
                .find { it.request.id == downloadId }
                ?.request
                ?.id
                ?.let { applicationContext.stopDownload(it, 2) }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Переопределенный метод от [DownloadService].
     *
     * @return инстанс шедулера
     */
    override fun getScheduler() = if (Util.SDK_INT >= 21) {
        // PlatformScheduler relies on JobScheduler, which exists only from API 21, so older
        // devices get no scheduler.
        PlatformScheduler(this, JOB_ID)
    } else {
        null
    }

    /**
     * Переопределенный метод от [DownloadService].
     *
     * @param downloads текущая очередь загрузки
     * @return [Notification] для отображения
     */
    override fun getForegroundNotification(downloads: List<Download>): Notification {
        injectDownloadManager()
        // When userNotification is set, it replaces the built progress notification.
        return userNotification ?: umaNotificationHelper.buildProgressNotification(downloads)
    }

    /**
     * Переопределенный метод от [DownloadService], вызывается при уничтожении сервиса системой.
     * Используется для удаления Handler-а.
     */
    override fun onDestroy() {
        // userNotification lives in the companion object and would outlive this instance, so it is
        // cleared here; pending retry callbacks are dropped too.
        userNotification = null
        handler.removeCallbacksAndMessages(null)
        defaultStateNotificationHelper?.let { selfDownloadManager.removeListener(it) }
        defaultStateNotificationHelper = null
        super.onDestroy()
    }

    // <editor-fold desc="Private part">
    /**
     * Делает первичную инициализацию [selfDownloadManager].
     */
    private fun injectDownloadManager() {
        // Injection is done only once. Without a component, DownloadComponent.init is given the
        // download folder from the player preferences, and the new component is kept in the holder.
        if (!::selfDownloadManager.isInitialized) {
            (DownloaderComponentHolder.downloadComponent
                ?: DownloadComponent.init(baseContext, PlayerPreferencesImpl.newInstance(baseContext).downloadFolder)
                    .also { DownloaderComponentHolder.downloadComponent = it })
                .inject(this)
        }
    }

    /**
     * Старает запустить скачивание треков из той же очереди, что и завершившийся трек.
     * Если из той же загружаются все активные и ожидающие треки, пытается возобновить одну из
     * упавших загрузок.
     * Если упавшие отсутствуют, возобновляет первый в общей очереди.
     */
    private fun runDownloadFromQueue(queueId: String) {
        injectDownloadManager()
        // The order of fallbacks is: the next waiting download of the same queue, then a retry of
        // a failed download, then the oldest waiting download overall. run { Unit } keeps a
        // successful first step from falling through.
        runNextDownloadForQueueWithId(queueId)
            ?.run { Unit }
            ?: runFailedDownloadsFromQueueWithId(queueId)
            ?: runNextDownloadFromCommonQueue()
    }

    /**
     * Старает запустить скачивание треков из той же очереди, что и завершившийся трек.
     *
     * @return [Unit], если загрузка запущена, иначе null
     */
    private fun runNextDownloadForQueueWithId(queueId: String): Unit? {
        val currentDownloads = downloadTracker.downloads.values
        val activeDownload = currentDownloads.firstOrNull {
            it.state == Download.STATE_DOWNLOADING
        }

        fun hasDownloadInQueue(): Boolean = activeDownload != null

        fun getNextDownloadForQueueWithId(): Download? {
            val waitingDownloads = currentDownloads.filter { it.state == Download.STATE_STOPPED &&
                it.stopReason == 1 }
            return waitingDownloads.find {
                val downloadInQueueId = videoDownloadMapper.getDownloadInfo(it).queueId
                downloadInQueueId == queueId
            }
        }

        // Any download in the DOWNLOADING state, from any queue, blocks starting another one here.
        return if (hasDownloadInQueue()) {
            null
        } else {
            getNextDownloadForQueueWithId()
                ?.let { applicationContext?.addDownload(it.request) }
        }
    }

    /**
     * Пытается запустить скачивание первого ожидающего трека из общей очереди.
     *
     * @return [Unit], если загрузка запущена, иначе null
     */
    private fun runNextDownloadFromCommonQueue(): Unit? {
        val currentDownloads = downloadTracker.downloads.values
        val prioritisedWaitingDownload = currentDownloads
            .sortedBy { it.startTimeMs }
            .firstOrNull { it.state == Download.STATE_STOPPED && it.stopReason == 1 }
        return prioritisedWaitingDownload?.let {
            applicationContext?.addDownload(it.request)
        }
    }

    /**
     * Пытается возобновить одну из упавших загрузок из той же очереди.
     * Если упавших загрузок нет, пытается возобновить одну из упавших загрузок из полной очереди (общей).
     */
    private fun runFailedDownloadsFromQueueWithId(queueId: String): Download? {
        val mutableDownloadsMap = downloadTracker.downloads.values.toMutableList()
        val otherQueuesDownloads = mutableDownloadsMap.filter {
            videoDownloadMapper.getDownloadInfo(it).queueId == queueId
        }
        val failedDownloads = mutableDownloadsMap.filter {
            it.state == Download.STATE_FAILED
        }
        // A failed download seen for the first time gets a counter of 0; downloads that already
        // have a counter keep it.
        failedDownloads.forEach { download ->
            val downloadId = download.request.id
            failedDownloadMap[downloadId]
                ?.let { return@forEach }
                ?: run { failedDownloadMap[downloadId] = 0 }
        }
        // Sorting by retry count resumes the least-retried failed download first.
        val comparator: Comparator<Download> = compareBy {
            failedDownloadMap[it.request.id]
        }
        val reDownload = failedDownloads
            .sortedWith(comparator)
            .find { it.maxReDownloadFilter() }
            ?.also {
                // If exactly one download carries this queueId, the retry is posted after
                // SINGLE_RE_DOWNLOAD_DELAY (5000 ms); otherwise it is posted at once.
                val delay =
                    otherQueuesDownloads.size.takeIf { s -> s == 1 }
                        ?.let { SINGLE_RE_DOWNLOAD_DELAY }
                        ?: 0L
                val runnable = Runnable {
                    applicationContext?.addDownload(it.request)
                }
                // Retries are posted on the main-looper handler, so onDestroy can drop any that
                // are still pending.
                handler.postDelayed(runnable, delay)
            }
        val currentCount = failedDownloadMap[reDownload?.request?.id]
        // The counter grows each time a retry is scheduled. Counts 0, 1 and 2 pass
        // maxReDownloadFilter, so one download is retried at most MAX_RE_DOWNLOAD_COUNT (3) times.
        failedDownloadMap[reDownload?.request?.id] = currentCount?.plus(1)
        return reDownload
    }

    private fun Download.maxReDownloadFilter(): Boolean {
        val attempts = failedDownloadMap[request.id]
        return when {
            // A download with no counter has never been recorded as failed, so it is not eligible
            // for a retry.
            attempts == null -> false
            attempts < MAX_RE_DOWNLOAD_COUNT -> true
            else -> false
        }
    }

    /**
     * Хэлпер на прослушиване конечных состояний скачивания (успешное завершение/отмена/ошибка)
     * и возобновления прерванной загрузки.
     */
    private inner class TerminalStateNotificationHelper(
        context: Context,
        firstNotificationId: Int,
        private val gson: Gson,
        private val notificationHelper: UmaNotificationHelper
    ) : DownloadManager.Listener {

        private val context = context.applicationContext
        private var nextNotificationId = firstNotificationId

        override fun onDownloadChanged(manager: DownloadManager, download: Download) {
            val data = download.getData(gson)
            val thumbUrl = data.thumbUrl
            val title = data.name
            val queueId = data.queueId
            val notification = when (download.state) {
                Download.STATE_COMPLETED -> {
                    runDownloadFromQueue(queueId)
                    notificationHelper.buildDownloadCompletedNotification(title, thumbUrl)
                }
                Download.STATE_FAILED -> {
                    runDownloadFromQueue(queueId)
                    notificationHelper.buildDownloadFailedNotification(title, thumbUrl)
                }
                Download.STATE_REMOVING -> {
                    // Removal frees a slot for the next download but posts no notification.
                    runDownloadFromQueue(queueId)
                    return
                }
                else -> return
            }
            // Each terminal notification takes a new id, starting at FOREGROUND_NOTIFICATION_ID +
            // 1, so it replaces neither earlier ones nor the foreground notification.
            NotificationUtil.setNotification(context, nextNotificationId++, notification)
        }
    }
    // </editor-fold>

    companion object {
        /** Нотификация о текущем состоянии скачивания. Передан null если нотификация не установлена */
        var userNotification: Notification? = null

        private const val SINGLE_RE_DOWNLOAD_DELAY: Long = 5000

        private const val MAX_RE_DOWNLOAD_COUNT: Int = 3

        private const val JOB_ID = 1
    }
}
