/*
 * Turns ExoPlayer downloads into the library's DownloadInfo, and rebuilds downloads when their
 * custom data changes. Each request stores its metadata as Gson JSON in its data bytes. Reading
 * parses those bytes into DownloadData, and writing serializes it back. Failure codes come from
 * checking free cache space, the download folder and network reachability.
 */
package tech.galvatix.player.downloader.video

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.gson.Gson
import java.io.File
import java.nio.charset.Charset
import tech.galvatix.player.downloader.domain.CacheDirSpaceHelper
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.video.model.DownloadData

class VideoDownloadMapper(
    private val gson: Gson,
    private val downloadFolder: File,
    private val cacheDirSpaceHelper: CacheDirSpaceHelper
) {

    /**
     * Only a failed download whose reason is unknown gets a nonzero code. The checks run in order,
     * so the first one that is true wins. Example: failed, reason unknown, enough space, folder
     * present, network down gives 4. If every check passes, it gives 1.
     */
    private fun getFailureReason(download: Download): Int {
        return if (download.state == Download.STATE_FAILED) {
            when {
                // not enough free space
                download.failureReason == Download.FAILURE_REASON_UNKNOWN &&
                    !cacheDirSpaceHelper.isEnoughSpace() ->
                    5

                // download folder is missing
                download.failureReason == Download.FAILURE_REASON_UNKNOWN &&
                !downloadFolder.exists() ->
                    9

                // no internet connection
                download.failureReason == Download.FAILURE_REASON_UNKNOWN &&
                    !isInternetAvailable(download.request.uri) ->
                    4

                download.failureReason == Download.FAILURE_REASON_UNKNOWN ->
                    1

                else -> 0
            }
        } else {
            0
        }
    }

    /**
     * When saved percent or byte values are given, they replace the download's live progress. A
     * missing name becomes empty, and a missing quality type becomes Int.MAX_VALUE. The failure
     * code is computed once and also passed into the stop reason.
     */
    internal fun getDownloadInfo(
        download: Download,
        connectType: Int? = null,
        savedPercent: Float? = null,
        savedBytesDownloaded: Long? = null
    ): DownloadInfo {
        val data = gson.fromJson(String(download.request.data, Charset.defaultCharset()), DownloadData::class.java)
        val failureReason = getFailureReason(download)
        return DownloadInfo(
            uri = download.request.uri,
            id = download.request.id,
            name = data.name.orEmpty(),
            type = 2,
            startTime = download.startTimeMs,
            queueIndex = data.queueIndex,
            queueId = data.queueId,
            licenseFoulDate = data.licenseFoulDate,
            data = data.data,
            size = savedBytesDownloaded ?: download.bytesDownloaded,
            qualityType = data.qualityType ?: Int.MAX_VALUE,
            updateTime = download.updateTimeMs,
            state = getState(download),
            percentDownloaded = savedPercent ?: download.percentDownloaded,
            stopReason = getStopReason(download.stopReason, failureReason, connectType),
            failureReason = failureReason
        )
    }

    /**
     * Keeps every other DownloadData field and replaces only the inner data bytes.
     */
    internal fun getUpdatedDownload(download: Download, data: ByteArray): Download {
        val actualData = gson.fromJson(String(download.request.data, Charset.defaultCharset()), DownloadData::class.java)
        return getDownloadWithNewDownloadData(download, actualData.copy(data = data))
    }

    /**
     * Builds a new request with the same id, type, uri, stream keys and cache key but new JSON
     * data. It then builds a new Download that copies the state, timestamps, content length, both
     * reasons and the progress from the old one.
     */
    internal fun getDownloadWithNewDownloadData(download: Download, data: DownloadData): Download {
        val requestWithNewData = DownloadRequest(
            download.request.id,
            download.request.type,
            download.request.uri,
            download.request.streamKeys,
            download.request.customCacheKey,
            gson.toJson(data).toByteArray()
        )
        return Download(
            requestWithNewData,
            download.state,
            download.startTimeMs,
            download.updateTimeMs,
            download.contentLength,
            download.stopReason,
            download.failureReason,
            DownloadProgress().apply {
                percentDownloaded = download.percentDownloaded
                bytesDownloaded = download.bytesDownloaded
            }
        )
    }
}
