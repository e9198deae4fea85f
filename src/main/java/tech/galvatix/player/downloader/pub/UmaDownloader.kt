package tech.galvatix.player.downloader.pub

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseIOException
import java.io.File
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.UmaDownloaderImpl
import tech.galvatix.player.downloader.getDefaultDownloadFolder
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent

/**
 * Interface provides default logic of downloading
 * @property allowWan represents user's settings about downloading over WAN
 * @property downloads returns a collection of all downloads
 * @property downloadsPath is a folder where downloaded content is saved
 */
interface UmaDownloader {

    /**
     * Builder that allows to set downloaded content saving path and flag of downloads over WAN.
     * Default value of allowWan flag is __false__
     */
    class Builder(
        private val context: Context
    ) {

        /**
         * Both fields stay null until set, so build() can tell "never set" apart from an explicit
         * value and apply its defaults.
         */
        private var allowWan: Boolean? = null
        private var downloadFolder: File? = null

        /**
         * Returns this same builder so setters can be chained; a later call overwrites an earlier
         * one.
         */
        fun setAllowWan(value: Boolean): Builder = this.also {
            allowWan = value
        }

        fun setDownloadFolder(value: File): Builder = this.also {
            downloadFolder = value
        }

        /**
         * Each call creates a new UmaDownloaderImpl. An unset folder falls back to
         * getDefaultDownloadFolder(context), and an unset allowWan falls back to false.
         */
        fun build(): UmaDownloader {
            return UmaDownloaderImpl(
                context = context,
                downloadsFolder = downloadFolder ?: getDefaultDownloadFolder(context),
                allowWan = allowWan ?: false
            )
        }
    }

    /**
     * Mutable after construction, so the WAN setting passed to the builder is only the starting
     * value.
     */
    var allowWan: Boolean

    val downloads: List<DownloadInfo>

    val downloadsPath: String

    /**
     * Starts downloading new content.
     * @param umaDownloadRequest parameter that describes new content
     */
    fun download(umaDownloadRequest: UmaDownloadRequest)

    /**
     * Deletes previously downloaded content.
     * @param content parameter that describes downloaded content, has an id field
     */
    fun delete(content: DownloadableContent)

    /**
     * Deletes previously downloaded content.
     * @param id the unique key of previously downloaded content
     */
    fun delete(id: String)

    /**
     * Stops downloading content.
     * @param content describes downloading content, has an id field
     */
    fun stop(content: DownloadableContent)

    /**
     * Stops downloading content.
     * @param id the unique key of content in request
     */
    fun stop(id: String)

    /**
     * Resumes downloading content.
     * @param content parameter that describes downloading content
     */
    fun resume(content: DownloadableContent)

    /**
     * Resumes downloading content.
     * @param id the unique key of downloading content
     */
    fun resume(id: String)

    /**
     * Returns a download identified by the given id or null if there is no
     * such download.
     * @param id the unique key of content
     */
    fun getDownload(id: String): DownloadInfo?

    /**
     * Returns a download identified by the given content's id or null if there is no
     * such download.
     * @param content parameter that describes downloading content, has an id field
     */
    fun getDownload(content: DownloadableContent): DownloadInfo?

    /**
     * Stops all processes and delete all downloaded content
     */
    fun deleteDownloads()

    /**
     * Checks whether content was downloaded or not
     * @param content parameter that describes downloading content, has an id field
     */
    fun isDownloaded(content: DownloadableContent): Boolean

    /**
     * Adds [listenerUma] which will be notified about all downloads
     */
    fun addCallback(listenerUma: UmaDownloadListener)

    /**
     * Removes [listenerUma] from the list of registered listeners
     */
    fun removeCallback(listenerUma: UmaDownloadListener)

    /**
     * Starts data size requests.
     * @param content describing downloading content, has a data field
     * @param qualityType which represents chosen by user video quality
     */
    fun requestByteSize(content: DownloadableContent, qualityType: Int? = null)

    /**
     * Updates content data in case of it is needed (license was updated)
     * @param id the unique key of previously downloaded content
     * @param data new content data, is ByteArray and you can transform to String using Charsets
     */
    @Throws(DatabaseIOException::class)
    fun updateDownloadData(id: String, data: ByteArray)

    companion object {
        // Zero serves as the undefined marker, so a size that is really zero cannot be told apart
        // from an unknown one.
        const val UNDEFINED_SIZE: Long = 0L
    }
}
