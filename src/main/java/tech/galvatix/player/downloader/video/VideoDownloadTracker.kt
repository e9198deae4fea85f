/*
 * Tracks video downloads made through an ExoPlayer DownloadManager and reports their state,
 * progress and sizes to registered UmaDownloadListener instances. On construction it subscribes to
 * the manager and to ConnectManager, then fills the in-memory downloads map from the manager's
 * index, and the manager's change callbacks keep that map current afterwards. Content enters
 * through toggleDownload, which refreshes a license, re-queues an existing download or starts a
 * new one; UMA content is first resolved through UmaDownloadProvider into DRM content. Network
 * changes stop or resume downloads depending on allowWan, and while listeners exist a main-thread
 * handler posts progress for active downloads once per second.
 */
package tech.galvatix.player.downloader.video

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.ArrayMap
import com.google.android.exoplayer2.database.DatabaseIOException
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.Download.STATE_COMPLETED
import com.google.android.exoplayer2.offline.Download.STATE_DOWNLOADING
import com.google.android.exoplayer2.offline.Download.STATE_FAILED
import com.google.android.exoplayer2.offline.Download.STATE_QUEUED
import com.google.android.exoplayer2.offline.Download.STATE_RESTARTING
import com.google.android.exoplayer2.offline.Download.STATE_STOPPED
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.upstream.DataSource
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.CopyOnWriteArraySet
import tech.galvatix.player.common.data.ConnectManager
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.model.QueueInfo
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.pub.model.QualitySize
import tech.galvatix.player.downloader.video.model.DownloadData
import tech.galvatix.player.downloader.video.service.VideoDownloadService
import tech.galvatix.player.downloader.video.startdownloadhelper.DownloadParams
import tech.galvatix.player.downloader.video.startdownloadhelper.GetSizeHelper
import tech.galvatix.player.downloader.video.startdownloadhelper.LicenseDownloadHelper
import tech.galvatix.player.downloader.video.startdownloadhelper.LicenseInfo
import tech.galvatix.player.downloader.video.startdownloadhelper.StartDownloadHelper
import tech.galvatix.player.downloader.video.startdownloadhelper.StartDownloadListener
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.DrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.uma.domain.model.error.UserError
import tech.galvatix.player.uma.model.UmaContentList

/** @suppress */
@Suppress("TooManyFunctions")
public class VideoDownloadTracker(
    private val gson: Gson,
    private val context: Context,
    private val downloadFolder: File,
    private val connectManager: ConnectManager,
    private val downloadManager: DownloadManager,
    private val umaInteractor: UmaInteractorInput,
    private val dataSourceFactory: DataSource.Factory,
    private val videoDownloadMapper: VideoDownloadMapper,
    private val licenseDownloadHelper: LicenseDownloadHelper,
) : ConnectManager.WifiChangeListener, StartDownloadListener {

    /**
     * In-memory view of the manager's downloads, keyed by request id; filled by loadDownloads and
     * updated by downloadManagerListener, and the lookups in this class read only this map, not
     * the index.
     */
    public val downloads: ArrayMap<String, Download> = ArrayMap<String, Download>()

    /**
     * Bound to the main looper, so the periodic progress task and its listener callbacks run on
     * the main thread.
     */
    private val stateHandler: Handler = Handler(context.mainLooper)
    /**
     * A copy-on-write set lets listeners be added or removed while a notification loop is
     * iterating it.
     */
    private val dListeners: CopyOnWriteArraySet<UmaDownloadListener> = CopyOnWriteArraySet()

    /**
     * Last known progress of each download, keyed by request id.
     */
    private val lastDownloadProgresses = ArrayMap<String, DownloadProgress>()

    /**
     * Read by addDownload and onNetworkConnectChanged; changing it does not by itself stop or
     * resume anything until the next add or network change.
     */
    public var allowWan: Boolean = false

    /**
     * Maps every download through the mapper on each read, so it costs a pass over the whole map.
     */
    private val hasActiveDownloads: Boolean
        get() = getAllDownloadsInfo().any { it.state == STATE_DOWNLOADING }

    /**
     * The parameter is ignored and the current state is read from connectManager instead. Stop
     * reason 3 here is the same value resumeStoppedDownloads filters on, so downloads stopped by
     * this branch are the ones resumed when Wi-Fi or Ethernet returns.
     */
    override fun onNetworkConnectChanged(isWifiOrEthernet: Boolean) {
        if (connectManager.isWifiOrEthernet) { // подключились к WIFI
            resumeStoppedDownloads()
        } else if (!allowWan) {
            stopDownloads(3)
        }
    }

    public override fun onLicenseLoadError(downloadableDrmContent: DownloadableDrmContent) {
        notifyError(downloadableDrmContent, 6)
    }

    public override fun onIncorrectDownloadType(downloadableContent: DownloadableDrmContent) {
        notifyError(downloadableContent, 8)
    }

    public override fun onUnexpectedError(downloadableContent: DownloadableDrmContent) {
        notifyError(downloadableContent, 1)
    }

    /*
     * Listener
     */
    public fun addListener(listener: UmaDownloadListener) {
        // Each added listener restarts the progress loop, so a new listener starts receiving
        // updates within a second if anything is downloading.
        dListeners.add(listener)
        runUpdateActiveDownloadsTask()
    }

    public fun removeListener(listener: UmaDownloadListener) {
        // The loop is stopped only once the last listener is gone; with listeners left it keeps
        // running.
        dListeners.remove(listener)
        if (dListeners.isEmpty()) {
            stopUpdateActiveDownloadsTask()
        }
    }

    /**
     * Counts any non-failed state as downloaded, so queued, downloading and stopped downloads also
     * return true.
     */
    public fun isDownloaded(content: DownloadableDrmContent): Boolean {
        val download: Download? = findDownloadByUri(content.uri)
        return download != null && download.state != STATE_FAILED
    }

    public fun isDownloaded(content: UmaInputContent): Boolean {
        // Matches on request id rather than URI, unlike the DRM overload above.
        val download: Download? = downloads.values.firstOrNull { it.request.id == content.id }
        return download != null && download.state != STATE_FAILED
    }

    public fun getDownloadRequest(uri: Uri): DownloadRequest? {
        val download: Download? = findDownloadByUri(uri)
        // Failed downloads are treated like absent ones and yield null.
        return if (download != null && download.state != STATE_FAILED) download.request else null
    }

    /**
     * A license counts as valid only when its expiry time is known and still in the future; no
     * stored info or no expiry date means invalid. The branch order matters: a completed DRM
     * download with an expired license gets a license refresh, a completed UMA item with an
     * expired license is fetched again from scratch, any other completed download is left alone,
     * an incomplete existing one is re-queued, and unknown content is started.
     */
    public fun toggleDownload(content: DownloadableContent, downloadRequest: UmaDownloadRequest, queueIndex: Int) {
        VideoDownloadService.setUserNotification(downloadRequest.notification)
        val download: Download? = getDownload(content)
        val downloadInfo: DownloadInfo? = download?.request?.id?.let {
            getDownloadInfo(it)
        }
        val isLicenseValid = downloadInfo?.licenseFoulDate?.let {
            it > System.currentTimeMillis()
        } ?: false

        // UMA content goes through the provider lookup, DRM content goes straight to the ExoPlayer
        // path, and any other type is reported as failed.
        val startDownload: (content: DownloadableContent) -> Unit = { c ->
            when (c) {
                is UmaInputContent -> downloadUma(c, downloadRequest, queueIndex)
                is DownloadableDrmContent -> downloadByExo(c, downloadRequest, queueIndex)
                else -> notifyOnlyDrmAndUmaError(c)
            }
        }
        when {
            download?.state == STATE_COMPLETED && content is DownloadableDrmContent && !isLicenseValid -> updateLicense(
                content,
                download,
            )

            download?.state == STATE_COMPLETED && content is UmaInputContent && !isLicenseValid -> startDownload(content)
            download?.state == STATE_COMPLETED -> Unit
            // Re-adding uses the stored request, so queue position and network rules from
            // addDownload apply again.
            download != null -> addDownload(download.request, queueIndex)
            else -> startDownload(content)
        }
    }

    private fun notifyOnlyDrmAndUmaError(downloadableContent: DownloadableContent) {
        notifyDownloadListener(getDownloadInfoForOnlyDrmAndUmaError(downloadableContent))
    }

    /**
     * Decodes the stored request data as JSON in the platform default charset, swaps in a fresh
     * license and expiry, writes the result to the index when it is a DefaultDownloadIndex,
     * updates the map and then calls downloadManagerListener directly so listeners see the change
     * without waiting for the manager. A null license produces a load error notification and
     * leaves the stored download untouched.
     */
    private fun updateLicense(content: DownloadableDrmContent, download: Download) {
        val downloadData: ByteArray = download.request.data
        val oldDownloadData: DownloadData =
            gson.fromJson(String(downloadData, Charset.defaultCharset()), DownloadData::class.java)

        val licenseInfo: LicenseInfo? = licenseDownloadHelper.getLicense(content)
        licenseInfo?.let {
            val newDownloadData: DownloadData = oldDownloadData.copy(
                license = it.license,
                licenseFoulDate = it.licenseFoulDate,
            )

            val newDownload: Download = videoDownloadMapper.getDownloadWithNewDownloadData(download, newDownloadData)
            val downloadIndex: DefaultDownloadIndex? = downloadManager.downloadIndex as? DefaultDownloadIndex
            downloadIndex?.putDownload(newDownload)
            downloads[download.request.id] = newDownload
            downloadManagerListener.onDownloadChanged(downloadManager, newDownload)
        } ?: run {
            onLicenseLoadError(content)
        }
    }

    /**
     * Deletes all downloads.
     */
    public fun deleteDownloads() {
        deleteDownloads(context)
    }

    /**
     * Cancels the download of the given download and removes all downloaded data.
     */
    public fun delete(content: DownloadableDrmContent) {
        // Looks the map up with the URI string as key, while the other lookups match on request
        // id.
        val download: Download? = downloads[content.uri.toString()]

        download?.request?.id?.let {
            deleteDownload(context, it)
        }
    }

    /**
     * Cancels the download of the given download and removes all downloaded data.
     */
    public fun delete(content: UmaInputContent) {
        delete(content.id)
    }

    /**
     * Cancels the download of the given download and removes all downloaded data.
     */
    public fun delete(id: String) {
        // Only the first download whose request id matches is deleted.
        val download: Download? = downloads.values.firstOrNull { download -> download.request.id == id }

        download?.request?.id?.let {
            deleteDownload(context, it)
        }
    }

    @Suppress("ReturnCount")
    public fun getDownloadInfo(uri: Uri): DownloadInfo? {
        // The map is keyed by request id, so this lookup by URI string finds an entry only when
        // the two coincide.
        val download: Download? = downloads[uri.toString()]
        return download?.let {
            videoDownloadMapper.getDownloadInfo(it, connectManager.getConnectType())
        }
    }

    @Suppress("ReturnCount")
    public fun getDownloadInfo(id: String): DownloadInfo? {
        val download: Download? = downloads.values.firstOrNull { download -> download.request.id == id }
        return download?.let {
            videoDownloadMapper.getDownloadInfo(it, connectManager.getConnectType())
        }
    }

    /**
     * Returns false for downloads that are queued, stopped or finished; only one currently
     * downloading is stopped, with stop reason 2.
     */
    public fun stop(id: String): Boolean {
        val download: Download? = downloads.values.firstOrNull { download ->
            download.state == STATE_DOWNLOADING &&
                download.request.id == id
        }
        return if (download != null) {
            stopDownload(context, id, 2)
            true
        } else {
            false
        }
    }

    /**
     * Passes queue index 0, so the resumed download still gets a stop reason if WAN use is blocked
     * on mobile or another download is active.
     */
    public fun resume(id: String) {
        val download: Download? = downloads.values.firstOrNull { download ->
            download.request.id == id &&
                download.state != STATE_COMPLETED
        }
        download?.request?.let {
            addDownload(it, 0)
        }
    }

    @Suppress("ReturnCount")
    public fun getDownload(umaInputContent: UmaInputContent): Download? {
        return downloads.values.firstOrNull { download -> download.request.id == umaInputContent.id }
    }

    /**
     * The connection type is read once and shared by every mapped entry.
     */
    public fun getAllDownloadsInfo(): List<DownloadInfo> {
        val connectType = connectManager.getConnectType()
        return downloads.values.map { download ->
            videoDownloadMapper.getDownloadInfo(
                download,
                connectType,
            )
        }
    }

    /**
     * A completed download reports the bytes already on disk; otherwise the size is fetched
     * remotely, through UMA resolution first for UMA content. Other content types get a null size
     * list.
     */
    public fun requestByteSize(content: DownloadableContent, qualityType: Int?) {
        val downloadInfo: DownloadInfo? = getDownloadInfo(content.id)

        when {
            downloadInfo != null && downloadInfo.state == STATE_COMPLETED -> notifyContentSize(
                content,
                qualityType,
                downloadInfo.byteDownloaded,
            )

            content is UmaInputContent -> getUmaByteSize(content, qualityType)
            content is DownloadableDrmContent -> getVideoByteSize(content, qualityType)
            else -> notifySizeFetchError(content)
        }
    }

    private fun notifyContentSize(content: DownloadableContent, qualityType: Int?, byteSize: Long?) {
        // A missing quality type is reported as Int.MAX_VALUE, and a null byte count yields a null
        // list rather than an empty one.
        val mQualityType = qualityType ?: Int.MAX_VALUE
        val qualitySizeList = byteSize?.let { mutableListOf(QualitySize(mQualityType, it)) }
        for (listener in dListeners) {
            listener.onDownloadSizeFetched(content, qualitySizeList)
        }
    }

    private fun getUmaByteSize(content: UmaInputContent, qualityType: Int?) {
        // The interactor is reconfigured for every request, so the config of the last call wins
        // for any shared use of it.
        val providerConfig: ProviderConfig = content.providerConfig ?: ProviderConfig.default()
        umaInteractor.setProviderConfig(providerConfig)

        val umaDownloadProvider = UmaDownloadProvider(umaInteractor)
        umaDownloadProvider.load(
            content,
            { umaDownloadableContents: UmaContentList, _ ->
                onSuccessUmaContentsFetchedForGetSize(
                    content,
                    umaDownloadableContents,
                    qualityType,
                )
            },
            { userError: UserError? ->
                Utils.print("Ошибка получения ума контента ${userError?.getTitle(context)}")
                notifySizeFetchError(content)
            },
        )
    }

    private fun notifyError(downloadableContent: DownloadableDrmContent, failureReason: Int) {
        val downloadInfo = getDownloadInfo(downloadableContent, STATE_FAILED, failureReason)
        notifyDownloadListener(downloadInfo)
    }

    /**
     * Only the first item polled from the list is checked; if it is not DRM content the size fetch
     * is reported as failed for the original UMA item.
     */
    private fun onSuccessUmaContentsFetchedForGetSize(
        originContent: UmaInputContent,
        umaDownloadableContents: UmaContentList,
        qualityType: Int?,
    ) {
        val content: Content? = umaDownloadableContents.poll()
        if (content is DrmContent) {
            getVideoByteSize(content, qualityType)
        } else {
            notifySizeFetchError(originContent)
        }
    }

    private fun getVideoByteSize(content: DownloadableDrmContent, qualityType: Int?) {
        val params: DownloadParams = DownloadParams.Builder()
            .setVideoDownloadableContent(content)
            .setQualityType(qualityType)
            .setListener(contentSizeListener)
            .build()
        // A new helper is created per request, and its result reaches listeners through
        // contentSizeListener.
        GetSizeHelper(context, dataSourceFactory).requestByteSize(params)
    }

    private fun getDownload(content: DownloadableContent): Download? {
        return when (content) {
            is UmaInputContent -> downloads[content.id]
            is DownloadableDrmContent -> getDownload(content)
            else -> null
        }
    }

    @Suppress("ReturnCount")
    private fun getDownload(content: DownloadableDrmContent): Download? {
        // Matches on either request id or URI, so content whose id changed is still found by its
        // URI.
        return downloads.values.firstOrNull { download ->
            download.request.id == content.id ||
                isEquals(download.request.uri, content.uri)
        }
    }

    /*
     * Task
     */
    private fun runUpdateActiveDownloadsTask() {
        // Clearing every pending message first keeps a single chain of posts alive, however many
        // times this is called. Each run notifies all downloads currently downloading and reposts
        // itself after 1000 ms only while such downloads and listeners both exist; otherwise the
        // chain ends until a listener is added or a download changes.
        stateHandler.removeCallbacksAndMessages(null)
        stateHandler.postDelayed(
            {
                val activeDownloads: List<Download> = downloads.values.filter { it.state == STATE_DOWNLOADING }
                val downloadInfoList: List<DownloadInfo> = activeDownloads.map {
                    videoDownloadMapper.getDownloadInfo(it)
                }

                for (downloadInfo in downloadInfoList) {
                    notifyDownloadListener(downloadInfo)
                }
                if (activeDownloads.isNotEmpty() && dListeners.isNotEmpty()) {
                    runUpdateActiveDownloadsTask()
                }
            },
            1000,
        )
    }

    private fun notifyDownloadListener(downloadInfo: DownloadInfo?) {
        for (listener in dListeners) {
            listener.onDownloadChange(downloadInfo)
        }
    }

    private fun notifySizeFetchError(content: DownloadableContent) {
        for (listener in dListeners) {
            listener.onDownloadSizeFetched(content, null)
        }
    }

    private fun stopUpdateActiveDownloadsTask() {
        stateHandler.removeCallbacksAndMessages(null)
    }

    private fun downloadByExo(
        content: DownloadableDrmContent,
        downloadRequest: UmaDownloadRequest,
        queueIndex: Int,
    ) {
        // Unsupported content is reported with failure reason 7 and never reaches the helper.
        if (isContentSupported(content)) {
            val licenseInfo = licenseDownloadHelper.getLicense(content)
            if (licenseInfo == null) {
                onLicenseLoadError(content)
            }
            // The helper receives this tracker as its StartDownloadListener and addDownload as its
            // callback, so errors arrive through the on*Error overrides and the final request goes
            // through the queue rules in addDownload.
            StartDownloadHelper(context, dataSourceFactory, this, gson)
                .load(
                    DownloadParams.Builder()
                        .setVideoDownloadableContent(content)
                        .setQualityType(downloadRequest.qualityType)
                        .setQueueInfo(QueueInfo(downloadRequest.queueId, queueIndex))
                        .setThumbUrl(downloadRequest.thumbUrl)
                        .setData(downloadRequest.data)
                        .setAddDownload(this::addDownload)
                        .setLicenseInfo(licenseInfo)
                        .build(),
                )
        } else {
            notifyContentNotSupported(content)
        }
    }

    private fun notifyContentNotSupported(content: DownloadableDrmContent) {
        val downloadInfo: DownloadInfo? =
            getDownloadInfo(content, STATE_FAILED, 7)
        notifyDownloadListener(downloadInfo)
    }

    /*
     * Download
     */
    private fun addDownload(request: DownloadRequest, queueIndex: Int) {
        // Decides the initial stop reason from network and queue state, for example allowWan false
        // on mobile gives 3 whatever the queue, allowWan true with queueIndex 2 gives 1, and
        // queueIndex 0 with nothing downloading gives null so the download can start at once.
        val hasActive: Boolean = downloads.values.any { it.state == STATE_DOWNLOADING }

        val stopReason: Int? = when {
            !allowWan && !connectManager.isWifiOrEthernet -> {
                3
            }

            queueIndex > 0 || hasActive -> {
                1
            }

            else -> {
                null
            }
        }

        addDownload(context, request, stopReason)
    }

    /**
     * Polls the resolved list until it finds the first DrmContent, copies the provider data into
     * the request as the thumbnail URL and calls toggleDownload again with that item, so the DRM
     * branch handles the actual download. Null polls are skipped. If no DRM item exists, the last
     * polled item is reported as unsupported, and an empty list is reported as a provider error.
     */
    private fun downloadUma(
        content: UmaInputContent,
        umaDownloadRequest: UmaDownloadRequest,
        queueIndex: Int,
    ) {
        val providerConfig: ProviderConfig = content.providerConfig ?: ProviderConfig.default()
        umaInteractor.setProviderConfig(providerConfig)
        val umaDownloadProvider = UmaDownloadProvider(umaInteractor)
        umaDownloadProvider.load(
            content,
            { videoDownloadableContent: UmaContentList, providerData ->
                var lastContent: DownloadableContent? = null
                while (videoDownloadableContent.size > 0) {
                    val polledContent = videoDownloadableContent.poll() ?: continue
                    // The cast throws if a polled item is not DownloadableContent.
                    lastContent = polledContent as DownloadableContent
                    if (lastContent is DrmContent) {
                        umaDownloadRequest.thumbUrl = providerData
                        toggleDownload(lastContent, umaDownloadRequest, queueIndex)
                        return@load
                    }
                }
                if (lastContent != null) {
                    notifyOnlyDrmAndUmaError(lastContent)
                } else {
                    UmaErrorType(0, 1).toUserError()
                    onUmaProviderError(content)
                }
            },
            {
                        umaError ->
                onUmaProviderError(content)
            },
        )
    }

    /**
     * Reports a failed state for the UMA item without a specific failure reason.
     */
    private fun onUmaProviderError(umaInputContent: UmaInputContent) {
        val downloadInfo = getDownloadInfo(umaInputContent, STATE_FAILED)
        notifyDownloadListener(downloadInfo)
    }

    @Suppress("ReturnCount")
    private fun findDownloadByUri(uri: Uri): Download? {
        return downloads.values.firstOrNull { isEquals(it.request.uri, uri) }
    }

    /**
     * Entries are overwritten by request id but never removed here, so downloads missing from the
     * index stay in the map. On an IOException the error is logged and the map keeps whatever was
     * read before the failure.
     */
    private fun loadDownloads() {
        try {
            downloadManager.downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download: Download = loadedDownloads.download
                    downloads[download.request.id] = download
                    updateLastProgress(download)
                }
            }
        } catch (e: IOException) {
            Utils.printError(e, "Failed to query downloads")
        }
    }

    /**
     * Stores a snapshot of the current bytes and percent so getProgress can fall back to it when
     * the manager later reports zero.
     */
    private fun updateLastProgress(download: Download) {
        DownloadProgress().let {
            it.bytesDownloaded = download.bytesDownloaded
            it.percentDownloaded = download.percentDownloaded
            lastDownloadProgresses[download.request.id] = it
        }
    }

    @Throws(DatabaseIOException::class)
    public fun updateDownloadData(id: String, data: ByteArray) {
        val download = downloads.values.firstOrNull {
            it.request.id == id
        }
        download?.let {
            val updatedDownload = videoDownloadMapper.getUpdatedDownload(it, data)
            updatedDownload?.let {
                updateDownload(updatedDownload)
            }
        }
    }

    @Throws(DatabaseIOException::class)
    private fun updateDownload(download: Download) {
        // After writing, the whole index is reloaded, which also refreshes the saved progress
        // snapshot of every download; with a different index type nothing is written.
        val downloadIndex = (downloadManager.downloadIndex as? DefaultDownloadIndex)
        if (downloadIndex != null) {
            downloadIndex.putDownload(download)
            loadDownloads()
        }
    }

    /**
     * Hides a temporary drop to zero by reusing the last saved values. For example, with 45% saved
     * and the manager now reporting 0%, 45% and the saved bytes are returned. A saved 100% with a
     * non-completed state means the download began again, so the new zero values are returned
     * instead. Any nonzero percent, or no saved entry, returns the current values.
     */
    private fun getProgress(download: Download): DownloadProgress {
        val lastDownloadProgress: DownloadProgress? = lastDownloadProgresses[download.request.id]

        val percentDownloaded = if (download.percentDownloaded == 0f &&
            lastDownloadProgress != null && lastDownloadProgress.percentDownloaded == 100f && download.state != STATE_COMPLETED
        ) {
            download.percentDownloaded
        } else if (download.percentDownloaded == 0f && lastDownloadProgress != null) {
            lastDownloadProgress.percentDownloaded
        } else {
            download.percentDownloaded
        }

        val bytesDownloaded: Long = if (download.percentDownloaded == 0f &&
            lastDownloadProgress != null && lastDownloadProgress.percentDownloaded == 100f && download.state != STATE_COMPLETED
        ) {
            download.bytesDownloaded
        } else if (download.percentDownloaded == 0f && lastDownloadProgress != null) {
            lastDownloadProgress.bytesDownloaded
        } else {
            download.bytesDownloaded
        }

        return DownloadProgress().let {
            it.percentDownloaded = percentDownloaded
            it.bytesDownloaded = bytesDownloaded
            it
        }
    }

    /**
     * Picks only downloads stopped with reason 3, the value stopDownloads uses when the network
     * drops to mobile without WAN permission.
     */
    private fun resumeStoppedDownloads() {
        val resumeDownloads: List<Download> = downloads.values.filter { download: Download ->
            download.state == STATE_STOPPED &&
                download.stopReason == 3
        }
        for (download: Download? in resumeDownloads) {
            download?.request?.let {
                addDownload(context, it)
            }
        }
    }

    private fun stopDownloads(stopReason: Int) {
        // Queued downloads are stopped as well, so they do not start on mobile data once a slot
        // frees up.
        val stopDownloads: List<Download> = downloads.values.filter { download ->
            download.state == STATE_DOWNLOADING ||
                download.state == Download.STATE_QUEUED
        }
        for (download: Download in stopDownloads) {
            stopDownload(context, download.request.id, stopReason)
        }
    }

    /**
     * Every manager change is copied into the map; restarting states are skipped entirely.
     */
    private val downloadManagerListener: DownloadManager.Listener = object : DownloadManager.Listener {
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download) {
            if (download.state == STATE_RESTARTING) {
                return
            }
            downloads[download.request.id] = download
            // Percent values below 1, such as 0.5, also take this branch, but getProgress compares
            // with exactly 0 and returns them unchanged, and the snapshot is not updated for them.
            val downloadInfo = if (download.percentDownloaded.toInt() == 0) {
                val progress = getProgress(download)
                videoDownloadMapper.getDownloadInfo(
                    download,
                    connectManager.getConnectType(),
                    progress.percentDownloaded,
                    progress.bytesDownloaded,
                )
            } else {
                val info = videoDownloadMapper.getDownloadInfo(download, connectManager.getConnectType())
                updateLastProgress(download)
                info
            }

            // A queued download with stop reason 0 is not announced while nothing is downloading.
            if (downloadInfo.state == STATE_QUEUED && downloadInfo.stopReason == 0 && !hasActiveDownloads) {
                return
            }

            notifyDownloadListener(downloadInfo)

            // Any announced change restarts the one-second progress loop.
            runUpdateActiveDownloadsTask()
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            // Only the map entry is removed; the saved progress snapshot for that id remains.
            downloads.remove(download.request.id)
        }
    }

    // Passes fetched content sizes on to the registered listeners
    private val contentSizeListener: UmaDownloadListener by lazy {
        // Created on first use by getVideoByteSize; progress callbacks are ignored and only sizes
        // are forwarded.
        object : UmaDownloadListener {
            override fun onDownloadChange(downloadInfo: DownloadInfo?) = Unit

            override fun onDownloadSizeFetched(content: DownloadableContent, qualitySizes: List<QualitySize>?) {
                for (listener in dListeners) {
                    listener.onDownloadSizeFetched(content, qualitySizes)
                }
            }
        }
    }

    /**
     * This block has to stay below the downloadManagerListener declaration: properties and init
     * blocks run in file order, so moving it up would register a null listener. Listeners are
     * registered before the index is read so changes during loading are not missed.
     */
    init {
        downloadManager.addListener(downloadManagerListener)
        connectManager.addListener(this)
        loadDownloads()
    }
}
