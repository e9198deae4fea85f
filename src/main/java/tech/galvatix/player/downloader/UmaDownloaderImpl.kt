/*
 * Implements UmaDownloader as a facade over an injected VideoDownloadTracker, which handles nearly
 * every lookup, control and delete call. Construction builds a DownloadComponent for the given
 * folder and saves that folder in player preferences. It then publishes the component through
 * DownloaderComponentHolder, injects the tracker, path and ConnectManager, and applies allowWan
 * through its setter. Content-based calls branch on the concrete type: UmaInputContent and
 * DownloadableDrmContent are handled, and other types are ignored, return null or false, or fall
 * back to their id.
 */
package tech.galvatix.player.downloader

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.database.DatabaseIOException
import java.io.File
import javax.inject.Inject
import tech.galvatix.player.common.data.ConnectManager
import tech.galvatix.player.common.data.PlayerPreferencesImpl
import tech.galvatix.player.downloader.di.DownloadComponent
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.UmaDownloader
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.video.VideoDownloadTracker
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent

/**
 * Реализация загрузчика [UmaDownloader].
 *
 * @property context: контекст
 * @property downloadFolder путь к папке или на внутреннем хранилище, или карта памяти.
 * @property allowWan разрешение загрузки видео в сети wan (4G).
 */
class UmaDownloaderImpl(
    context: Context,
    downloadFolder: File,
    allowWan: Boolean
) : UmaDownloader {

    /**
     * Данная переменная отвечает за разрешение загруки на 3G/4G(wan) сетях.
     * Если разрешена загруза на wan-сетях, то идет отписка от слушателя wan-соединения.
     * Если запрещена загруза на wan-сетях, то идет подписка на изменение сетевого соединения.
     */
    override var allowWan: Boolean = allowWan
        set(value) {
            field = value
            // The guard keeps the setter from touching the lateinit tracker before injection,
            // which would throw; the ConnectManager calls below have no such guard.
            if (::videoDownloadTracker.isInitialized) {
                videoDownloadTracker.allowWan = value
            }
            if (value) {
                connectManager.unregisterReceivers()
            } else {
                connectManager.registerReceivers()
            }
        }

    /**
     * Initialized before the init block runs, because init injects through this component.
     */
    private val downloadComponent: DownloadComponent = DownloadComponent.init(context, downloadFolder)

    /** Данная переменная отвечает за отслеживание выброшенности [UmaInputContent] на загрузку. */
    @set:Inject
    lateinit var videoDownloadTracker: VideoDownloadTracker

    /** Данная переменная содержит путь к папке загрузок. */
    @set:Inject
    lateinit var downloadFilePath: String

    /** Данная переменная отвечает за изменении текущего соединения */
    @set:Inject
    lateinit var connectManager: ConnectManager

    init {
        PlayerPreferencesImpl.newInstance(context).downloadFolder = downloadFolder
        // The holder receives this instance's component before injection, so a later construction
        // replaces it.
        DownloaderComponentHolder.downloadComponent = downloadComponent
        @Suppress("LeakingThis")
        downloadComponent.inject(this)
        // The property initializer writes the backing field without running the setter, so this
        // self-assignment is what first passes the flag to the tracker and registers or
        // unregisters receivers. It must come after inject, because both targets are lateinit.
        this.allowWan = allowWan
    }

    /**
     * Returns the injected path string, not the constructor's downloadFolder.
     */
    override val downloadsPath: String
        get() = downloadFilePath

    override fun addCallback(listenerUma: UmaDownloadListener) {
        videoDownloadTracker.addListener(listenerUma)
    }

    override fun removeCallback(listenerUma: UmaDownloadListener) {
        videoDownloadTracker.removeListener(listenerUma)
    }

    override fun getDownloads(): List<DownloadInfo> {
        return videoDownloadTracker.getAllDownloadsInfo()
    }

    /**
     * A DRM content is looked up by its uri first and then by id. A UmaInputContent goes through
     * the id path, and any other type yields null.
     */
    override fun getDownload(content: DownloadableContent): DownloadInfo? = when (content) {
        is UmaInputContent -> getDownload(content.id)
        is DownloadableDrmContent -> getDownloadByUri(content.uri) ?: getDownload(content.id)
        else -> null
    }

    override fun getDownload(id: String): DownloadInfo? {
        val downloadInfo = getDownloadById(id)
        // Falls back to treating the id as a uri: for example, an id that misses in the id lookup
        // is parsed with Uri.parse and tried as a uri key.
        return downloadInfo ?: getDownloadByUri(Uri.parse(id))
    }

    /**
     * Every branch calls stop with content.id, so all content types, including unmatched ones,
     * stop by id; resume behaves the same way.
     */
    override fun stop(content: DownloadableContent) {
        when (content) {
            is UmaInputContent -> stop(content.id)
            is DownloadableDrmContent -> stop(content.id)
            else -> stop(content.id)
        }
    }

    override fun stop(id: String) {
        videoDownloadTracker.stop(id)
    }

    override fun resume(content: DownloadableContent) {
        when (content) {
            is UmaInputContent -> resume(content.id)
            is DownloadableDrmContent -> resume(content.id)
            else -> resume(content.id)
        }
    }

    override fun resume(id: String) {
        videoDownloadTracker.resume(id)
    }

    override fun deleteDownloads() {
        videoDownloadTracker.deleteDownloads()
    }

    /**
     * Only the two known content types reach the tracker; any other type is ignored without error.
     */
    override fun delete(content: DownloadableContent) {
        when (content) {
            is UmaInputContent -> videoDownloadTracker.delete(content)
            is DownloadableDrmContent -> videoDownloadTracker.delete(content)
            else -> Unit
        }
    }

    override fun delete(id: String) {
        videoDownloadTracker.delete(id)
    }

    /**
     * Unrecognized content types always report false.
     */
    override fun isDownloaded(content: DownloadableContent) = when (content) {
        is UmaInputContent -> videoDownloadTracker.isDownloaded(content)
        is DownloadableDrmContent -> videoDownloadTracker.isDownloaded(content)
        else -> false
    }

    override fun download(umaDownloadRequest: UmaDownloadRequest) {
        // Each content is passed with its position in the request, so the first gets index 0, the
        // second 1. An empty contents list starts nothing.
        umaDownloadRequest.contents.forEachIndexed { index, downloadableContent ->
            videoDownloadTracker.toggleDownload(downloadableContent, umaDownloadRequest, index)
        }
    }

    override fun requestByteSize(content: DownloadableContent, qualityType: Int?) {
        videoDownloadTracker.requestByteSize(content, qualityType)
    }

    /**
     * Nothing is caught here, so a DatabaseIOException from the tracker reaches the caller.
     */
    @Throws(DatabaseIOException::class)
    override fun updateDownloadData(id: String, data: ByteArray) {
        videoDownloadTracker.updateDownloadData(id, data)
    }

    private fun getDownloadByUri(uri: Uri): DownloadInfo? {
        return videoDownloadTracker.getDownloadInfo(uri)
    }

    private fun getDownloadById(id: String): DownloadInfo? {
        return videoDownloadTracker.getDownloadInfo(id)
    }
}
