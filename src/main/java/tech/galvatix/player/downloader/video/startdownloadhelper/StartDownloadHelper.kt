/*
 * Turns a loaded stream's metadata into a queued download request. load hands the params to the
 * base start. The overrides onQualitySelected and onZeroPeriodsFound each build a DownloadRequest,
 * pass it to downloadParams.addDownload with the queue index, and then release the helper. The
 * request's data payload is a DownloadData serialized to JSON with Gson. When a quality is chosen,
 * every period's track selections are replaced: video keeps only formats at that quality's
 * bitrate, and other track types keep all their formats.
 */
package tech.galvatix.player.downloader.video.startdownloadhelper

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.gson.Gson
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.downloader.video.model.DownloadData
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

internal class StartDownloadHelper : BaseDownloadHelper {

    private val trackSelectorParameters: DefaultTrackSelector.Parameters
    private val gson: Gson

    constructor(
        context: Context,
        dataSourceFactory: DataSource.Factory,
        startDownloadListener: StartDownloadListener,
        gson: Gson
    ) : super(context, dataSourceFactory, startDownloadListener) {
        this.gson = gson
        // Computed once from the context and reused for every per-renderer selection in
        // onQualitySelected.
        trackSelectorParameters = DownloadHelper.getDefaultTrackSelectorParameters(context)
    }

    fun load(downloadParams: DownloadParams) = super.start(downloadParams)

    /**
     * Fetched qualities are ignored here; this helper acts only once a quality is selected.
     */
    override fun onQualitiesFetched(qualities: List<Quality>) = Unit

    /**
     * A metadata load error is swallowed, so this override queues no download.
     */
    override fun onMetaLoadError() = Unit

    override fun onQualitySelected(quality: Quality) {
        // if tracks are selected already - reset them
        val periodCount = getDownloadHelper()?.periodCount ?: 0
        // Each period is cleared before new selections are added, so a selection from an earlier
        // choice is not kept alongside the new one.
        for (periodIndex in 0 until periodCount) {
            getDownloadHelper()?.clearTrackSelections(periodIndex)
            // each renderer corresponds to a track type
            val rendererCount = getMappedTrackInfo()?.rendererCount ?: 0
            for (rendererIndex in 0 until rendererCount) {
                val selectionOverrides = mutableListOf<DefaultTrackSelector.SelectionOverride>()
                val rendererType = getMappedTrackInfo()?.getRendererType(rendererIndex)
                getMappedTrackInfo()?.getTrackGroups(rendererIndex)?.let { trackGroups ->
                    val groups = ArrayList<TrackGroup>()
                    // Only the non-null groups are copied, so nulls never reach
                    // getSelectionOverrides.
                    for (i in 0 until trackGroups.length) {
                        trackGroups[i]?.let {
                            groups.add(it)
                        }
                    }
                    // The position in this filtered list is passed as the group index of each
                    // override.
                    groups.forEachIndexed { index, trackGroup ->
                        selectionOverrides +=
                            getSelectionOverrides(trackGroup, index, quality.bitrate, rendererType)
                    }
                    getDownloadHelper()?.addTrackSelectionForSingleRenderer(
                        periodIndex,
                        rendererIndex,
                        trackSelectorParameters,
                        selectionOverrides
                    )
                }
            }
        }
        // A request exists only if the download helper does. release runs either way, so the
        // helper is discarded even when nothing was queued.
        buildDownloadRequest(selectedQuality = quality)?.let { download(it) }
        release()
    }

    override fun onZeroPeriodsFound() {
        // No track selection is made, so the request carries no selected quality and covers the
        // whole stream.
        Utils.print("No periods found. Downloading entire stream.")
        val request = buildDownloadRequest()
        if (request != null) {
            download(request)
        }
        release()
    }

    private fun download(request: DownloadRequest) {
        // The queue index goes with the request so addDownload knows where this item belongs.
        val queueIndex = downloadParams.queueInfo.queueIndex
        downloadParams.addDownload.invoke(request, queueIndex)
    }

    /**
     * Video tracks are selected only at the given bitrate, tracks of other types are all selected.
     */
    private fun getSelectionOverrides(
        trackGroup: TrackGroup,
        trackGroupIndex: Int,
        bitrate: Int,
        renderType: Int?
    ): List<DefaultTrackSelector.SelectionOverride> {

        val selectionOverrides = mutableListOf<DefaultTrackSelector.SelectionOverride>()
        for (formatIndex in 0 until trackGroup.length) {
            // The bitrate must match exactly. For example, with a quality bitrate of 1500000 and
            // video formats at 800000, 1500000 and 3000000, only format index 1 is kept. An audio
            // group with two formats keeps both.
            val bitrateTrack = trackGroup.getFormat(formatIndex)?.bitrate
            val selectionOverride =
                if (renderType == C.TRACK_TYPE_VIDEO && bitrateTrack != bitrate) {
                    null
                } else DefaultTrackSelector.SelectionOverride(trackGroupIndex, formatIndex)
            selectionOverride?.let { selectionOverrides += it }
        }

        return selectionOverrides
    }

    private fun buildDownloadRequest(selectedQuality: Quality? = null): DownloadRequest? =
        with(downloadParams) {
            // basic info
            val id = videoDownloadableContent.id

            // Queue Info
            val queueId = queueInfo.queueId
            val queueIndex = queueInfo.queueIndex

            // license info
            val license = licenseInfo?.license

            // video thumb
            val thumbUrl = thumbUrl

            // data
            val videoName = videoDownloadableContent.title
            // The DRM fields, and the request headers below, are filled only for
            // DownloadableDrmContent. Plain content leaves them null.
            val isDrm = videoDownloadableContent is DownloadableDrmContent
            val drmType = (videoDownloadableContent as? DownloadableDrmContent)?.encryptType
            val drmScheme = (videoDownloadableContent as? DownloadableDrmContent)?.drmLicenseUrl
            val requestHeaders = if (isDrm) {
                videoDownloadableContent.requestHeaders
            } else {
                null
            }
            val foulPlayDate = licenseInfo?.licenseFoulDate
            val additionalData = data
            val selectedQualityType = selectedQuality?.type
            val downloadData = DownloadData(
                videoName = videoName,
                queueIndex = queueIndex,
                queueId = queueId,
                license = license,
                thumbnailUrl = thumbUrl,
                drmScheme = drmScheme,
                licenseFoulDate = foulPlayDate,
                requestHeaders = requestHeaders,
                drmType = drmType,
                additionalData = additionalData,
                selectedQuality = selectedQualityType
            )
            // The content id becomes the request id. The JSON bytes travel as the request's data,
            // and the result is null when no download helper is present.
            getDownloadHelper()?.getDownloadRequest(
                id,
                gson.toJson(downloadData).toByteArray()
            )
        }
}
