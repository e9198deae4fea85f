/*
 * Loads what is needed to download an item by asking the interactor for the content's options and
 * for its track info, and registers itself as the interactor's output so it receives both replies.
 * The replies may arrive in either order. Whichever arrives second copies the track title onto the
 * content list and calls the success callback with the thumbnail URL. Lock errors and fetch errors
 * both go to the error callback.
 */
package tech.galvatix.player.downloader.video

import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.uma.domain.model.error.UserError
import tech.galvatix.player.uma.domain.model.track.TrackInfo
import tech.galvatix.player.uma.model.UmaContentList

class UmaDownloadProvider(
    private val umaInteractor: UmaInteractorInput
) : UmaInteractorOutput {

    /**
     * Both callbacks are set by load. A reply that arrives before the first load would read an
     * uninitialized lateinit property and throw.
     */
    private lateinit var onSuccess: (UmaContentList, String?) -> Unit
    private lateinit var onError: (UserError?) -> Unit
    private var downloadableContents: UmaContentList? = null
    private var thumbsUrl: String? = null
    private var title: String? = null
    /**
     * Records whether track info has arrived. Load resets it, so fetched data waits for the new
     * request's track info.
     */
    private var trackInfoFetched = false

    init {
        umaInteractor.setOutput(this)
    }

    fun load(
        umaContent: UmaInputContent,
        onSuccess: (UmaContentList, String?) -> Unit,
        onError: (UserError?) -> Unit
    ) {
        this.onError = onError
        this.onSuccess = onSuccess
        trackInfoFetched = false

        umaInteractor.getOption(umaContent.id)
        umaInteractor.getTrackInfo(umaContent.id)
    }

    override fun onDataFetched(
        contents: UmaContentList,
        umaParams: DraftUmaAdditionalContentParams
    ) {
        // If track info arrived first, the contents can be delivered at once.
        if (trackInfoFetched) {
            title?.let { actualTitle ->
                contents.title = actualTitle
            }
            onSuccess(contents, thumbsUrl)
        }

        downloadableContents = contents
    }

    override fun onTrackInfoFetched(
        trackInfo: TrackInfo?,
        umaParams: DraftUmaAdditionalContentParams?
    ) {
        thumbsUrl = trackInfo?.thumbnailUrl
        title = trackInfo?.title
        trackInfoFetched = true

        downloadableContents?.let { actualContents ->
            title?.let { actualTitle ->
                actualContents.title = actualTitle
            }
            onSuccess(actualContents, trackInfo?.thumbnailUrl)
        }
    }

    override fun onLockFetched(error: UserError?) {
        onProviderError(error)
    }

    override fun onFetchError(error: UmaErrorType) {
        // Converts the fetch error type into a UserError, the same type lock failures already
        // carry.
        onProviderError(error.toUserError())
    }

    private fun onProviderError(error: UserError?) {
        onError(error)
    }
}
