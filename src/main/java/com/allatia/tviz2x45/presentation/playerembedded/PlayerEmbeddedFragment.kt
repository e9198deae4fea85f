/*
 * Embeds a video player in a host screen and drives it through a shared view model, with trial
 * countdown and error views on top. The listener must be the parent fragment; it is picked up in
 * onAttach and read in onCreate to set up the player, so that order matters. The parent then calls
 * startPlayback or showTrialPlayback, and handleResult, showPlaceholder and the other show methods
 * switch which layer is visible. Trial progress lives in trialDurationMillis and
 * trialRemainingMillis, so the countdown can stop on pause or onStop and resume from where it was.
 * In onDestroyView, that progress decides whether onTrialPlaybackEnded is sent.
 */
package com.allatia.tviz2x45.presentation.playerembedded

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LiveData
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.VideoPlatform
import com.allatia.tviz2x45.data.model.analytics.params.AnalyticsVideoType
import com.allatia.tviz2x45.databinding.FragmentPlayerEmbeddedBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.errors.AreaRestrictionException
import com.allatia.tviz2x45.logging.ErrorLogger
import ru.vellanix.playersdk.statistics.matchtv.MediaStateCode
import ru.vellanix.playersdk.ui.PlayerFragment
import ru.vellanix.playersdk.MediaItem
import java.util.concurrent.TimeUnit

class PlayerEmbeddedFragment : BaseFragment(R.layout.fragment_player_embedded) {

    private val binding by viewBinding(FragmentPlayerEmbeddedBinding::bind)
    private val viewModel by appViewModels<PlayerEmbeddedViewModel>()

    override val isAnalyticsEnabled: Boolean
        get() = isInPictureInPicture

    override fun isNestedInFragment(): Boolean = allowPictureInPicture

    private var listener: PlayerEmbeddedListener? = null
    /**
     * The timer runs only while playback is playing. It is cancelled and set to null whenever
     * playback stops, the fragment stops or the trial view is hidden.
     */
    private var trialTimer: CountDownTimer? = null
    /**
     * Set only by showTrialPlayback. While it is null, the progress bar is not updated and
     * onDestroyView reports nothing.
     */
    private var trialDurationMillis: Long? = null
    /**
     * Holds the time left in the trial and is updated on every tick, so a new timer resumes from
     * here. After the timer finishes it is 0. While it is null, startTrialCountdown does nothing.
     */
    private var trialRemainingMillis: Long? = null

    private var allowPictureInPicture: Boolean = false

    private var isInPictureInPicture: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the parent fragment can be the listener. If the parent does not implement
        // PlayerEmbeddedListener, the listener stays null and all its callbacks are dropped.
        parentFragment.let {
            if (it is PlayerEmbeddedListener) {
                listener = it
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is set in onAttach, which runs before onCreate. Without a listener, both
        // ids passed here are null.
        viewModel.initPlayer(
            context = requireContext(),
            notificationIcon = R.drawable.pw_notification,
            channelId = listener?.iconResId,
            broadcastId = listener?.broadcastId
        )

    }

    override fun onBindViewModel() {
        with(viewModel) {
            // When playing becomes true, the trial countdown resumes from trialRemainingMillis.
            // When it becomes false, only the timer is dropped, so the remaining time is kept and
            // the trial stays paused.
            observeData(playingState, block = { isPlaying ->
                when {
                    isPlaying -> startTrialCountdown()
                    else -> {
                        trialTimer?.cancel()
                        trialTimer = null
                    }
                }
            })
            // A success applies the statistics. The chained second when logs the throwable of an
            // error. Loading does nothing in either branch.
            observeData(statisticData, block = { result ->
                when (result) {
                    is Resource.Loading -> Unit
                    is Resource.Error<*> -> Unit
                    is Resource.Success -> setStatisticData(result.data)
                }.also {
                    when (result) {
                        is Resource.Loading -> Unit
                        is Resource.Error<*> -> ErrorLogger.log(result.error.throwable)
                        is Resource.Success -> Unit
                    }
                }
            })
            observeData(error, block = { playerError ->
                playerError?.also {
                    // Player errors show the error view without its retry button, unmute, and
                    // remove the trial view along with its timer.
                    showPlayerError(show = true, hideRefresh = true)
                    viewModel.setMuted(false)
                    hideTrial()
                }
            })
            observeData(duration, block = { watchedTime ->
                maybeShowAppReview(watchedTime = watchedTime)
            })
        }
    }

    private fun startTrialCountdown() {
        val viewTrial = binding.viewTrial
        // This guard means the countdown never runs while paused. In that case it starts later,
        // from the playingState observer or from onStart.
        if (viewModel.playingState.value == true) {
            trialRemainingMillis?.let {
                // Cancelling first stops two timers from ticking at once when this is called
                // again, for example from both onStart and the observer.
                trialTimer?.cancel()
                trialTimer = object : CountDownTimer(it, 1000L) {
                    @SuppressLint("SetTextI18n")
                    override fun onTick(millisUntilFinished: Long) {
                        // Adding 1 rounds the whole seconds up. For example, 4300 ms left gives
                        // toSeconds 4 and shows 5, so the label reads 1 during the last second
                        // instead of 0.
                        viewTrial.textViewTimer.text =
                            (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1).toString()
                        // The bar falls from 100 toward 0. For example, 15000 ms left of a 30000
                        // ms trial gives 0.5 * 100 = 50.
                        trialDurationMillis?.let { duration ->
                            viewTrial.progressBarTrial.progress =
                                (millisUntilFinished.toDouble() / duration * 100).toInt()
                        }
                        trialRemainingMillis = millisUntilFinished
                    }

                    // Because remaining becomes 0, a later start builds a zero-length
                    // CountDownTimer, which goes straight to onFinish. The lock state and
                    // onTrialFinished then happen again.
                    override fun onFinish() {
                        showTrialLockState()
                        listener?.onTrialFinished()
                        trialRemainingMillis = 0L
                    }
                }.start()
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.buttonRetry.setOnClickListener { restartPlayback() }

        // The callback is registered disabled, so it does not catch back presses unless something
        // enables it. It is tied to the view lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) {
            restartPlayback()
        }

        attachPlayerFragment()
    }

    fun onSetupToolbar() {}

    /**
     * Connects the view model's player to the child PlayerFragment in the container. If the
     * container holds no PlayerFragment, nothing happens.
     */
    private fun attachPlayerFragment() {
        (childFragmentManager.findFragmentById(R.id.fragmentContainerPlayerEmbedded) as? PlayerFragment)
            ?.setPlayer(viewModel.player)
    }

    fun setBroadcast(broadcast: ListPpv) {
        binding.imageViewPlaceholder.bind(broadcast)
    }

    fun setPosterImage(
        imageUrl: String? = null, @DrawableRes placeholder: Int = R.drawable.bg_list_item_placeholder
    ) {
        binding.imageViewPlaceholder.loadPreviewImage(imageUrl, placeholder)
    }

    fun setLoadingVisible(show: Boolean) {
        binding.frameLayoutPlayerLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setRetryListener(listener: () -> Unit) {
        // The caller's retry action runs first, and then the error view is hidden.
        binding.viewPlayerError.buttonError.setOnClickListener {
            listener()
            showPlayerError(show = false)
        }
    }

    /**
     * Loading shows the spinner and hides any error. Success hides the spinner. An error hides the
     * spinner and shows the area restriction message for AreaRestrictionException, otherwise the
     * error view.
     */
    fun <T> handleResult(result: Resource<T>) {
        when (result) {
            is Resource.Loading -> {
                setLoadingVisible(true)
                showPlayerError(show = false)
            }
            is Resource.Success -> setLoadingVisible(false)
            is Resource.Error<*> -> {
                setLoadingVisible(false)
                if (result.error is AreaRestrictionException) {
                    showRestrictionMessage(getString(R.string.player_video_area_restriction))
                } else {
                    showPlayerError(show = true)
                }
            }
        }
    }

    fun startPlayback(
        mediaItem: MediaItem,
        state: MediaStateCode,
        videoType: AnalyticsVideoType,
        videoId: Int,
        isPaid: Boolean,
        videoPlatform: VideoPlatform,
        durationMillis: Long? = null,
        channelId: Int? = null,
        autoPlay: Boolean = false,
    ) {
        // The caller's arguments are passed on under the view model's own parameter names. The
        // pending intent is created anew, with a new request code, on each call.
        viewModel.playMedia(
            media = mediaItem,
            autoStart = autoPlay,
            videoType = videoType,
            videoPosition = videoId,
            isLive = isPaid,
            durationOverride = durationMillis,
            programId = channelId,
            pendingIntent = createPlayerPendingIntent(),
        )

        // Any running trial timer is cancelled and the trial view hidden, so a normal playback
        // never shows a trial countdown.
        hideTrial()

        // Without autoPlay the placeholder and container visibility are left as they are.
        if (autoPlay) {
            showPlayer()
        }

        viewModel.loadStatisticData(state, videoPlatform)
    }

    /**
     * Hides the trial view and the player, and pauses playback. clearViewModelState also runs
     * again inside showPlaceholder.
     */
    fun showRestrictionMessage(text: String) {
        binding.buttonAreaRestriction.text = text
        binding.buttonAreaRestriction.visibility = View.VISIBLE
        binding.viewTrial.root.visibility = View.GONE

        clearViewModelState()
        showPlaceholder()
    }

    fun showPlaceholder() {
        binding.imageViewPlaceholder.visibility = View.VISIBLE

        clearViewModelState()

        // INVISIBLE keeps the container's layout space, so the placeholder and overlays do not
        // shift.
        binding.fragmentContainerPlayerEmbedded.visibility = View.INVISIBLE
    }

    /**
     * Resets the trial view to a full bar and the whole duration, starts playback unmuted and
     * without looping, then begins the countdown. If the player is not playing yet, the countdown
     * starts when playingState turns true.
     */
    fun showTrialPlayback(
        mediaItem: MediaItem,
        text: String,
        trialDurationSeconds: Int,
        state: MediaStateCode,
        videoType: AnalyticsVideoType,
        videoLength: Int,
        isVisibleForAnalytics: Boolean,
        videoPlatform: VideoPlatform,
        forcedUserRefId: Long?,
        forcedAssetId: Int?,
        autoStart: Boolean,
    ) {
        showTrialMessage(text)

        binding.viewTrial.imageViewTrialLock.visibility = View.GONE
        binding.viewTrial.progressBarTrial.visibility = View.VISIBLE
        binding.viewTrial.textViewTimer.visibility = View.VISIBLE

        binding.imageViewPlaceholder.visibility = View.GONE

        binding.fragmentContainerPlayerEmbedded.visibility = View.VISIBLE

        // Shows the starting value before the first tick replaces it.
        binding.viewTrial.textViewTimer.text = trialDurationSeconds.toString()
        binding.viewTrial.progressBarTrial.progress = 100

        viewModel.setLooping(false)
        viewModel.setMuted(false)
        viewModel.playMedia(
            media = mediaItem,
            durationOverride = forcedUserRefId,
            programId = forcedAssetId,
            videoType = videoType,
            videoPosition = videoLength,
            isLive = isVisibleForAnalytics,
            autoStart = autoStart,
        )

        // Converts seconds to milliseconds, for example 30 becomes 30000. Both fields are reset,
        // so a new trial starts from the full duration.
        trialDurationMillis = TimeUnit.SECONDS.toMillis(trialDurationSeconds.toLong())
        trialRemainingMillis = trialDurationMillis

        startTrialCountdown()

        viewModel.setActive(false)
        viewModel.loadStatisticData(state, videoPlatform)
    }

    /**
     * Shows the message with the lock icon and placeholder instead of the countdown, and pauses
     * playback.
     */
    fun showTrialLockMessage(text: String) {
        showTrialMessage(text)
        showTrialLockState()
    }

    fun setPlaybackActive(isActive: Boolean) {
        viewModel.setMuted(isActive)
    }

    override fun onStart() {
        super.onStart()

        // Resumes a countdown that onStop cancelled, from the remaining time saved on the last
        // tick.
        startTrialCountdown()

        viewModel.onStart()
    }

    override fun onStop() {
        // The timer is dropped but trialRemainingMillis is kept, so onStart continues the trial.
        trialTimer?.cancel()
        trialTimer = null

        val activity = requireActivity()
        val isRotating = activity.isChangingConfigurations
        // A missing parent counts as not removing.
        val isRemoving = parentFragment?.isRemoving ?: false
        val isFinishing = activity.isFinishing

        viewModel.onStop(isRotating, isRemoving, isFinishing)

        super.onStop()
    }

    override fun onDestroyView() {
        (childFragmentManager.findFragmentById(R.id.fragmentContainerPlayerEmbedded) as? PlayerFragment)
            ?.setPlayer(null)

        val duration = trialDurationMillis
        val remaining = trialRemainingMillis
        if (duration != null && remaining != null) {
            // For example, a 30000 ms trial with 24000 ms left gives 6000 ms watched, which passes
            // the 5000 ms limit and notifies the listener. Before the first tick, watched is 0.
            val watched = duration - remaining
            if (watched >= MIN_WATCH_TIME_MILLIS) {
                listener?.onTrialPlaybackEnded()
            }
        }

        viewModel.setAutoStart(false)

        super.onDestroyView()
    }

    override fun onDetach() {
        // Cleared so no callback reaches the parent after detach.
        listener = null

        super.onDetach()
    }

    /**
     * When no player id is set, the id is compared with the listener's broadcast id. Without a
     * listener, only a null id matches.
     */
    fun matchesMediaId(mediaId: String?): Boolean {
        return when {
            viewModel.playerId != null -> viewModel.playerId == mediaId
            else -> listener?.broadcastId == mediaId
        }
    }

    val playerStateLiveData: LiveData<Boolean> get() = viewModel.playingState

    fun clearViewModelState() {
        viewModel.pausePlayback()
    }

    fun getPlayerEventLiveData(): LiveData<Unit> = viewModel.event

    fun onPlayerStart() {
        viewModel.saveMute()
    }

    fun onPlayerStop() {
        viewModel.restoreMute()
    }

    fun showPlayerError(show: Boolean, hideRefresh: Boolean = false) {
        // hideRefresh only ever hides the retry button. Calling this again with show true does not
        // show the button again.
        binding.viewPlayerError.run {
            root.visibility = if (show) View.VISIBLE else View.GONE
            if (hideRefresh) {
                buttonError.visibility = View.GONE
            }
        }

    }

    private fun showPlayer() {
        // Keeps the screen on and shows the player looping, muted and active.
        binding.root.keepScreenOn = true
        binding.imageViewPlaceholder.visibility = View.GONE
        binding.fragmentContainerPlayerEmbedded.visibility = View.VISIBLE
        viewModel.setLooping(true)
        viewModel.setMuted(true)
        viewModel.setActive(true)
    }

    private fun showTrialMessage(text: String) {
        binding.buttonAreaRestriction.visibility = View.GONE
        binding.viewTrial.cardViewTrial.visibility = View.VISIBLE
        binding.viewTrial.textViewTrialMessage.text = text
        // The buy click listener is set again on each call. It does nothing if there is no
        // listener.
        binding.viewTrial.buttonTrialBuy.setOnClickListener { listener?.onTrialBuyClicked() }
    }

    private fun hideTrial() {
        trialTimer?.cancel()
        trialTimer = null
        binding.viewTrial.root.visibility = View.GONE
    }

    private fun showTrialLockState() {
        // INVISIBLE keeps the bar's space while the lock icon replaces the timer. showPlaceholder
        // also pauses playback.
        binding.viewTrial.progressBarTrial.visibility = View.INVISIBLE
        binding.viewTrial.textViewTimer.visibility = View.GONE
        binding.viewTrial.imageViewTrialLock.visibility = View.VISIBLE
        showPlaceholder()
    }

    fun restartPlayback() {
        viewModel.trackPauseIfPlaying()

        // watchedMillis is read after trackPauseIfPlaying.
        maybeShowAppReview(watchedTime = viewModel.watchedMillis)
        // The listener is told after the review check.
        listener?.onPlaybackRestarted()
    }

    private fun maybeShowAppReview(watchedTime: Long) {
        // The limit is 1,800,000 ms. The result goes to the parent fragment's fragment manager
        // under this key, and nothing is sent if there is no parent.
        if (watchedTime >= TimeUnit.MINUTES.toMillis(30)) {
            parentFragment?.setFragmentResult("should_show_app_review", Bundle.EMPTY)
        }
    }

    private fun createPlayerPendingIntent(): PendingIntent {
        // Opens MainActivity with the player id and a deep link built from the listener's mediaId
        // and the player id. Without a listener, mediaId is null in the link.
        return PendingIntent.getActivity(
            context,
            generateRequestCode(),
            MainActivity.createIntent(
                requireContext(),
                viewModel.playerId,
                getString(R.string.deep_link_player_template, listener?.mediaId, viewModel.playerId),
                "openPlayerScreenAction"
            ).apply {
                // CLEAR_TOP with SINGLE_TOP sends the intent to an existing MainActivity on top of
                // the stack instead of stacking a new one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    companion object {

        private const val MIN_WATCH_TIME_MILLIS = 5_000L

        /**
         * Shared by every instance, because it lives in the companion. Since the code is
         * pre-incremented, the first request code is Int.MIN_VALUE + 1.
         */
        private var nextId = Int.MIN_VALUE

        // Each PendingIntent gets its own request code; the counter wraps around on overflow.
        private fun generateRequestCode(): Int {
            return if (nextId == Int.MAX_VALUE) {
                nextId = Int.MIN_VALUE
                nextId
            } else {
                ++nextId
            }
        }

    }


    /**
     * The parent fragment implements this to supply the ids and to receive playback and trial
     * events.
     */
    interface PlayerEmbeddedListener {

        val broadcastId: String

        val mediaId: String

        /**
         * Defaults to null, which then reaches initPlayer as channelId.
         */
        val iconResId: Int?
            get() = null

        fun onPlaybackRestarted()

        fun onTrialFinished()

        fun onTrialPlaybackEnded()

        fun onTrialBuyClicked()

    }

}
