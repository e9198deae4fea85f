/*
 * Sends option, track-info and stream requests through a RepositoryNetwork and routes their
 * results, via callback objects, to a single UmaInteractorOutput. setOutput must run before
 * getOption, getTrackInfo or initStreamsJob, because it fills the lateinit output and
 * error-callback fields those methods read. setProviderConfig picks the base URL and headers and
 * passes them to the repository. Stream requests repeat on an IO coroutine scope until
 * releaseStreamsJob cancels the current job.
 */
package tech.galvatix.player.uma.domain.interactor.impl

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.uma.data.repository.RepositoryNetwork
import tech.galvatix.player.uma.data.repository.ResponseCallback
import tech.galvatix.player.uma.data.repository.impl.OptionErrorCallback
import tech.galvatix.player.uma.data.repository.impl.RepositoryNetworkConfig
import tech.galvatix.player.uma.data.repository.impl.StreamsErrorCallback
import tech.galvatix.player.uma.data.repository.impl.TrackInfoErrorCallback
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.uma.domain.model.streams.StreamResponse

internal class UmaInteractorImpl(
    private val repositoryNetwork: RepositoryNetwork,
    private val drmTypes: Array<String>,
    private val referer: String?,
    private val gson: Gson
) : UmaInteractorInput {

    /**
     * SupervisorJob keeps a failed streams job from cancelling the whole scope, so later jobs can
     * still be launched.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var output: UmaInteractorOutput
    private lateinit var optionErrorCallback: OptionErrorCallback
    private lateinit var trackInfoErrorCallback: TrackInfoErrorCallback
    private lateinit var streamsErrorCallback: StreamsErrorCallback

    private var streamsCallJob: Job? = null

    override fun setOutput(output: UmaInteractorOutput) {
        this.output = output
        optionErrorCallback = OptionErrorCallback(output)
        streamsErrorCallback = StreamsErrorCallback(output, gson)
        trackInfoErrorCallback = TrackInfoErrorCallback(output)
    }

    override fun setProviderConfig(config: ProviderConfig) {
        // The constructor's referer is used only when the caller supplied no Referer header and
        // the referer is non-null; it is written into the caller's headers map in place.
        if (config.headers[REFERER] == null)

            referer?.let {
                (config.headers as MutableMap<String, String>).put(REFERER, it)
            }

        val baseUrl = if (config.isProductionEnvironment)
            "https://api.example"
        else {

            // Outside production, a fixed Cookie header is inserted only when the supplied one is
            // missing or empty.
            if (config.headers["Cookie"].isNullOrEmpty())
                (config.headers as MutableMap<String, String>).put(
                    "Cookie",
                    "uuid=UUID_PLACEHOLDER; _ga=GA_PLACEHOLDER; tmr_lvid=TMR_LVID_PLACEHOLDER; tmr_lvidTS=TMR_LVID_TS_PLACEHOLDER; ajs_user_id=AJS_USER_ID_PLACEHOLDER; ajs_anonymous_id=AJS_ANONYMOUS_ID_PLACEHOLDER; ajs_group_id=AJS_GROUP_ID_PLACEHOLDER; tmr_reqNum=TMR_REQ_NUM_PLACEHOLDER; csrftoken=CSRF_TOKEN_PLACEHOLDER; sessionid=SESSION_ID_PLACEHOLDER; uact=UACT_PLACEHOLDER"
                )
            "https://preprod.api.example"
        }

        val repositoryNetworkConfig = RepositoryNetworkConfig(baseUrl, config.headers)
        repositoryNetwork.setConfig(repositoryNetworkConfig)
    }

    override fun getOption(optionId: String) =
        repositoryNetwork.getOption(
            optionId,
            OptionCallbackImpl(optionId, drmTypes, output),
            optionErrorCallback
        )

    override fun getTrackInfo(trackId: String, umaParams: DraftUmaAdditionalContentParams?) =
        repositoryNetwork.getTrackInfo(
            trackId,
            TrackInfoCallbackImpl(output, umaParams),
            trackInfoErrorCallback
        )

    @Synchronized
    override fun initStreamsJob(
        streamsRequestDelay: Long,
        optionId: String,
        providerCallback: ResponseCallback<StreamResponse>
    ) {
        // A delay of zero or less disables polling and returns before any earlier job is
        // cancelled, so an existing loop keeps running.
        if (streamsRequestDelay <= 0L) return

        // Cancelling the previous job keeps at most one polling loop per instance.
        releaseStreamsJob()
        streamsCallJob = ioScope.launch {
            delay(streamsRequestDelay)
            repositoryNetwork.getStreams(
                optionId,
                providerCallback,
                streamsErrorCallback
            )

            // Each run reschedules itself under the instance lock, which also guards
            // releaseStreamsJob. The isActive check stops the loop if the job was cancelled during
            // the delay or request. For example, a 5000 ms delay gives a request about every 5 s.
            // The nested call cancels this job, which is already at its end.
            synchronized(this@UmaInteractorImpl) {
                if (isActive) initStreamsJob(
                    streamsRequestDelay,
                    optionId,
                    providerCallback
                )
            }
        }
    }

    @Synchronized
    override fun releaseStreamsJob() {
        // Does nothing if no job was ever launched. The reference is kept after cancelling, so a
        // repeat call cancels the same job again harmlessly.
        streamsCallJob?.cancel()
    }


    companion object {
        const val REFERER = "Referer"
    }
}
