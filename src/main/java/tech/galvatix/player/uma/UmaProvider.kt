/*
 * Supplies player content either from a finished download or through the UMA interactor. On the
 * interactor path, load asks for the option, and onDataFetched fills the visitor and appearance
 * and then requests track info. onTrackInfoFetched renames titles, reports success, and for live
 * content starts a periodic stream refresh. Each refreshed stream is held until
 * hasExoPlayerErrorBeenProcessed swaps it in after a player error. The contents, callback and
 * stream fields carry state between these callbacks, and release only stops the refresh job.
 */
package tech.galvatix.player.uma

import com.google.android.exoplayer2.offline.Download
import com.google.gson.Gson

import java.nio.charset.Charset

import javax.inject.Inject

import tech.galvatix.player.common.data.repository.ExoPlayerErrorCallback
import tech.galvatix.player.downloader.DownloaderComponentHolder
import tech.galvatix.player.downloader.video.VideoDownloadTracker
import tech.galvatix.player.downloader.video.model.DownloadData
import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.InputContent
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.uma.domain.interactor.StreamsProviderCallback
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.uma.domain.interactor.impl.StreamsCallbackImpl
import tech.galvatix.player.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.uma.domain.model.error.UserError
import tech.galvatix.player.uma.domain.model.track.TrackInfo
import tech.galvatix.player.uma.model.Stream
import tech.galvatix.player.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.uma.model.UmaAppearance
import tech.galvatix.player.uma.model.UmaContentList
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput

class UmaProvider(
    private val componentEventManager: ComponentEventManager,
    private val umaInteractor: UmaInteractorInput,
    private val visitor: UmaPlayerVisitorInput,
    private val gson: Gson
) : Provider,
    UmaInteractorOutput,
    StreamsProviderCallback,
    ExoPlayerErrorCallback {

    override val appearance = UmaAppearance()
    private val streamsCallback: StreamsCallbackImpl by lazy { StreamsCallbackImpl(this) }

    /**
     * Backs content, which is the first item, and getContents. It is replaced either by
     * onDataFetched or by the cache path.
     */
    private var contents: UmaContentList? = null
    /**
     * Stored only on the interactor path. The cache path calls its own argument and leaves any
     * earlier stored callback in place.
     */
    private var callback: Provider.ProviderLoadDataCallback? = null
    private lateinit var optionId: String
    /**
     * A pending replacement stream. onStreamsFetched sets it, and hasExoPlayerErrorBeenProcessed
     * uses it and clears it.
     */
    private var stream: Stream? = null
    var umaParams: UmaAdditionalContentParams? = null
    var error: UserError? = null

    @set:Inject
    var downloadTracker: VideoDownloadTracker? = null

    /**
     * Registers as interactor output before any load. If the downloader component is absent,
     * downloadTracker stays null and every load goes to the interactor.
     */
    init {
        umaInteractor.setOutput(this)
        DownloaderComponentHolder.downloadComponent?.inject(this)
    }

    override val content: Content?
        get() = contents?.firstOrNull()

    fun getContents(): List<Content> = contents?.list.orEmpty()

    override fun load(inputContent: InputContent, config: ProviderConfig, callback: Provider.ProviderLoadDataCallback) {
        require(inputContent is UmaInputContent) {
            "inputContent must implement UmaInputContent"
        }

        // Comparing with true treats a null tracker as not downloaded.
        if (downloadTracker?.isDownloaded(inputContent) == true) {
            fetchContentFromCache(inputContent)
            callback.onProviderDataFetched(this)
            return
        }

        // These are set before getOption because the output callbacks read callback, and
        // initStreamsJob reads the lateinit optionId.
        this.callback = callback
        this.error = null
        optionId = inputContent.id

        umaInteractor.setProviderConfig(config)
        umaInteractor.getOption(optionId)
    }

    override fun onDataFetched(contents: UmaContentList, umaParams: DraftUmaAdditionalContentParams) {
        this.contents = contents

        // An empty list leaves the visitor untouched and goes to onFetchError, which also releases
        // the streams job.
        val visitorContent = this.content?.also { visitor.content = it }
        if (visitorContent == null) {
            onFetchError(UmaErrorType(0, 3))
            return
        }
        visitor.viewerId = umaParams.viewerId

        appearance.apply {
            skinColor = umaParams.color
            thumbnailImageUrl = umaParams.thumbnailImageUrl
        }
        umaInteractor.getTrackInfo(visitorContent.id, umaParams)
    }

    override fun onTrackInfoFetched(trackInfo: TrackInfo?, umaParams: DraftUmaAdditionalContentParams?) {
        // A null draft clears any earlier umaParams instead of keeping them.
        this.umaParams = umaParams?.let(UmaAdditionalContentParams.Companion::newInstance)
        contents?.changeContentTitles(trackInfo)
        callback?.onProviderDataFetched(this)

        // The callback is notified first, and only then does the live refresh job start.
        content?.let { content -> initStreamsJob(content) }
    }

    /**
     * A lock is reported as fetched data with error set, not through onProviderDataFetchError, so
     * the caller must check error.
     */
    override fun onLockFetched(error: UserError?) {
        release()
        this.error = error
        callback?.onProviderDataFetched(this)
    }

    override fun onFetchError(error: UmaErrorType) {
        release()
        callback?.onProviderDataFetchError(error)
    }

    override fun onLogLevelFetched(logLevel: Int) {
        componentEventManager.notify(
            100032,
            EventBundle().also { eventBundle ->
                eventBundle.put(18, logLevel)
            }
        )
    }

    override fun onStreamsFetched(stream: Stream) {
        this.stream = stream
    }

    /**
     * Returns true only when a refreshed stream was pending. The contents then switch to it and
     * the callback fires again. The trailing also clears the property in both branches, so each
     * stream is used at most once.
     */
    override fun hasExoPlayerErrorBeenProcessed(): Boolean =
        when (val stream = stream) {
            null -> false
            else -> {
                contents?.apply {
                    changeContentToStream(stream)
                }
                callback?.onProviderDataFetched(this)
                true
            }
        }.also {
            stream = null
        }

    // Live content periodically refreshes its streams
    private fun initStreamsJob(content: Content) {
        // Non-live content never starts the job, so onStreamsFetched is not expected for it.
        if (content.isLive) {
            umaInteractor.initStreamsJob(STREAMS_FETCH_DELAY_MILLIS, optionId, streamsCallback)
        }
    }

    override fun release() {
        umaInteractor.releaseStreamsJob()
    }

    override fun getQualityName(quality: Quality): String? = null

    /**
     * With no tracker or no download the list stays empty, so content is null, yet load still
     * reports success.
     */
    private fun fetchContentFromCache(cachedContent: UmaInputContent) {
        contents = UmaContentList().apply {
            downloadTracker
                ?.getDownload(cachedContent)
                ?.let(::toContent)
                ?.also(::add)
        }
    }

    private fun toContent(download: Download): Content {
        // The request data bytes are decoded with the platform default charset and parsed as JSON.
        // Only the name is used, as the title.
        val data = String(download.request.data, Charset.defaultCharset())
        val downloadData = gson.fromJson(data, DownloadData::class.java)
        val title = downloadData.name
        return DownloadContent(download, title)
    }

    companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms, which is five minutes between stream fetches.
         */
        private const val STREAMS_FETCH_DELAY_MILLIS = 5 * 60 * 1000L
    }
}
