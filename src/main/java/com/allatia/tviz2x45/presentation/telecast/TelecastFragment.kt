package com.allatia.tviz2x45.presentation.telecast

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ChannelLive
import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.data.model.analytics.params.AnalyticsVideoType
import com.allatia.tviz2x45.databinding.FragmentTelecastBinding
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.playerembedded.PlayerEmbeddedFragment
import errors.ErrorTypeSubscription
import ext.formatDate
import ext.pgRatingOf
import com.allatia.tviz2x45.extensions.getColorFromAttr
import ext.updateCollapsingState
import com.allatia.tviz2x45.util.DateFormatter
import listener.AppBarLayoutListener
import com.allatia.tviz2x45.logging.logError
import player.MediaSourceRequest
import com.allatia.tviz2x45.data.Resource
import ru.vellanix.playersdk.MediaType
import ru.vellanix.playersdk.statistics.matchtv.MediaStateCode
import com.allatia.tviz2x45.presentation.telecast.TelecastFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.temporal.ChronoUnit
import javax.inject.Inject

/**
 * Screen for one telecast of a channel: schedule details above an embedded player, with access,
 * trial and subscription states deciding whether the player streams, shows a trial or shows a
 * lock.
 */
class TelecastFragment :
    BaseFragment(R.layout.fragment_telecast),
    PlayerEmbeddedFragment.PlayerEmbeddedListener,
    AppBarLayoutListener {

    @Inject
    lateinit var dateFormatter: DateFormatter

    private val binding by viewBinding(FragmentTelecastBinding::bind)
    private val args by navArgs<TelecastFragmentArgs>()
    private val viewModel by appViewModels<TelecastViewModel>()
    override val screenName: String = AppScreen.TV_ITEM.screenName

    private var scrollOffset = 0

    private var playerActive = false

    override fun getBroadcastId(): String? {
        return args.broadcastId
    }

    override fun getIconResId(): Int? {
        return args.channelId
    }

    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigation(this)

            // Both outcomes lead to the telecast load. True inserts the trial-done step first, and
            // false loads the telecast directly. Loading states are kept off the flipper here.
            observeData(needSend) { request ->
                if (!request.isLoading) {
                    binding.viewFlipper.setStateFromResult(request)
                }
                if (request is Resource.Success) {
                    if (request.data) {
                        viewModel.loadTrialDone(args.channelId)
                    } else {
                        viewModel.loadTelecastById(args.channelId, args.telecastId)
                    }
                }
            }

            // Success and Error both continue to the telecast load, so a failed trial-done call
            // still leaves the screen usable. Only Loading is pushed to the flipper.
            observeData(trialDone) { request ->
                val loading = request is Resource.Loading
                if (loading) {
                    binding.viewFlipper.setStateFromResult(request)
                }
                if (loading.not() && request is Resource.Error) {
                    viewModel.loadTelecastById(args.channelId, args.telecastId)
                    logError(request.error.message)
                }
                if (request is Resource.Success) {
                    viewModel.loadTelecastById(args.channelId, args.telecastId)
                }
            }

            observeData(trialDoneAlt) { request ->
                if (request is Resource.Error) {
                    logError(request.error.message)
                }
            }

            // The player gets only settled results, never Loading.
            observeData(channelLive) { request ->
                if (!request.isLoading) {
                    playerFragment?.onChannelResult(request)
                }
                when (request) {
                    is Resource.Success -> {
                        bindChannelLive(request.data)
                    }

                    is Resource.Error -> {
                        logError(request.error.message)
                        when (request.error) {
                            is ErrorTypeSubscription -> {
                                // A subscription error hides the subscription card. Other errors
                                // are only logged.
                                binding.cardTelecastSubscription.root.visibility = View.GONE
                            }

                            else -> {   }
                        }
                    }

                    else -> {   }
                }
            }

            observeData(subscriptionRequirement) { request ->
                when (request) {
                    is Resource.Loading -> {
                        binding.cardTelecastSubscription.root.visibility = View.GONE
                    }
                    is Resource.Success -> {
                        // Both settled outcomes clear the player's loading indicator. Success also
                        // shows the card and re-evaluates the trial state.
                        playerFragment?.setLoadingVisible(false)
                        showSubscription(request.data.info)
                        refreshPlayerState()
                    }
                    is Resource.Error -> {
                        playerFragment?.setLoadingVisible(false)
                        logError(request.error.message)
                    }
                }
            }

            observeData(scheduleEvent) { request ->
                binding.viewFlipper.setStateFromResult(request)
                if (request is Resource.Success) {
                    bindScheduleEvent(request.data)
                    // Channel access is requested only when no broadcast id was passed. The
                    // player's retry action is registered either way.
                    if (args.broadcastId == null) {
                        viewModel.loadChannelAccess(args.channelId)
                    }

                    playerFragment?.let {
                        it.retryAction {
                            viewModel.loadChannelAccess(args.channelId)
                        }
                    }
                }
                if (request is Resource.Error) {
                    logError(request.error.message)
                }
            }

            // While the page is scrolled, the collapse state is not applied. It is stored on the
            // view model and applied by the scroll listener once scrollY returns to 0.
            playerFragment?.playbackState?.let {
                observeData(it) { isPlaybackActive ->
                    if (scrollOffset == 0) {
                        with(binding) {
                            updateCollapsingState(collapsingToolbarLayoutTelecast, isPlaybackActive, nestedScrollViewTelecast)
                        }
                    } else {
                        viewModel.setUpdateScrollModeMarker(isPlaybackActive)
                    }
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.root.applyWindowInsets()
        binding.viewFlipper.setRetryMethod { loadData() }
        setupMenu()
        with(binding) {
            nestedScrollViewTelecast.setOnScrollChangeListener(
                View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    scrollOffset = scrollY
                    if (scrollY == 0) {
                        // This applies a collapse state that was deferred while the page was
                        // scrolled away from the top.
                        viewModel.getUpdateScrollModeMarker()?.let {
                            updateCollapsingState(collapsingToolbarLayoutTelecast, it, nestedScrollViewTelecast)
                        }
                    }
                }
            )

            setFragmentResultListener("subscription_request_key") { _, bundle ->
                val result = bundle.getBoolean("subscription_result_key")
                // The true argument is passed only on this post-purchase reload. The card is
                // hidden at once rather than waiting for the reload.
                if (result) {
                    viewModel.loadChannelAccess(args.channelId, true)
                    //ui update
                    binding.cardTelecastSubscription.root.visibility = View.GONE
                    //player update
                    playerFragment?.retryAction { viewModel.loadChannelAccess(args.channelId) }
                }
            }

            setFragmentResultListener("auth_result_request_code") { _, bundle ->
                val success = bundle.getBoolean("is_auth_success_key")
                // The subscription is retried only after a successful sign-in. A failed or
                // cancelled sign-in does nothing.
                if (success) {
                    viewModel.subscribeAfterAuth(args.channelId, args.telecastId)
                }
            }

            // The close buttons in the flipper's error and loading views both leave the screen
            // through the empty navigation event.
            binding.viewFlipper.findViewById<ImageView>(R.id.imageViewPlayerErrorClose).setOnClickListener {
                onErrorCloseClick(it)
            }
            binding.viewFlipper.findViewById<ImageView>(R.id.imageViewPlayerLoadingClose).setOnClickListener {
                onLoadingCloseClick(it)
            }
        }
    }

    override fun loadData() {
        viewModel.loadData(args.channelId)
    }

    override fun onDestroyView() {
        with(binding) {
            // The listener is detached before super.onDestroyView so the binding is still
            // reachable.
            appbarLayoutTelecastAppbar.removeOnOffsetChangedListener(appBarLayoutListener)
            appBarLayoutListener = null
        }
        super.onDestroyView()
    }

    override fun isNestedInFragment(): Boolean {
        return playerActive
    }

    override fun getMediaId(): String {
        // The media id is the telecast deep link built from channelId and telecastId, for example
        // channel 5 and telecast 42.
        return getString(R.string.deep_link_to_telecast, args.channelId, args.telecastId)
    }

    override fun matchesMediaId(mediaId: String): Boolean {
        // With no player attached, no media id matches.
        return playerFragment?.matchesMediaId(mediaId) ?: false
    }

    /**
     * The title is shown only while the app bar is expanded. Collapsed, it is cleared and the
     * toolbar is hidden.
     */
    private fun setupOffsetChangedListener(screenTitle: String) =
        with(binding) {
            toggleStatusBarColor(
                isLightIcons = true,
                appBarLayout = appbarLayoutTelecastAppbar,
                collapsingToolbar = collapsingToolbarLayoutTelecast,
                toolbar = toolbarTelecastToolbar,
                viewFlipper = viewFlipper,
                defaultColorFirst = null,
                defaultColorSecond = requireContext()
                    .getColorFromAttr(R.attr.colorOnBackground)
            ) { isExpanded, _ ->
                toolbarTelecastToolbar.title = if (isExpanded) {
                    screenTitle
                } else {
                    ""
                }
                toolbarTelecastToolbar.visibility = if (isExpanded) View.VISIBLE else View.GONE
            }
        }

    /**
     * An empty playlist URL stops the method here: loading is cleared and playback is marked
     * active, with no stream started.
     */
    private fun bindChannelLive(channelLive: ChannelLive) {
        if (channelLive.playlistUrl.isEmpty()) {
            playerFragment?.setLoadingVisible(false)
            playerFragment?.setPlaybackActive(true)
            return
        }

        // When access is allowed, the card is hidden and live HLS playback starts.
        if (channelLive.channelAccess.isAllowed) {
            binding.cardTelecastSubscription.root.visibility = View.GONE
            playerFragment?.setLoadingVisible(false)
            if (channelLive.playlistUrl.isNotEmpty()) {
                playerFragment?.startPlayback(
                    mediaSourceRequest = channelLive.buildMediaSource(),
                    initialState = MediaStateCode.LIVE,
                    videoType = AnalyticsVideoType.TV,
                    playlistId = channelLive.mediaPlaylistId,
                    id = channelLive.channel.id,
                    videoPlatform = channelLive.videoPlatform,
                    duration = channelLive.getDurationMillis(),
                    isPaid = channelLive.channel.paidType,
                    isMobile = true
                )
            } else {
                playerFragment?.showPlaceholder()
            }
        } else if (channelLive.channelAccess.isTrialExpired) {
            viewModel.loadSubscriptionRequirement(channelLive.channel.subscriptionId)
        } else {
            if (channelLive.playlistUrl.isNotEmpty()) {
                viewModel.loadSubscriptionRequirement(channelLive.channel.subscriptionId)
            } else {
                playerFragment?.setLoadingVisible(false)
                playerFragment?.showPlaceholder()
            }
        }
    }

    private fun bindScheduleEvent(scheduleEvent: ScheduleEventItem) {
        //update player
        playerFragment?.onScheduleItem(scheduleEvent.imageUrl)

        //update screen
        binding.textViewTelecastTitle.text = scheduleEvent.title
        binding.textViewTelecastTime.text = getString(
            R.string.telecast_time_placeholder,
            dateFormatter.format(scheduleEvent.startTime.formatDate()),
            dateFormatter.format(scheduleEvent.endTime.formatDate())
        )

        if (scheduleEvent.description.isNullOrEmpty()) {
            binding.textViewTelecastDescription.visibility = View.GONE
        } else {
            binding.textViewTelecastDescription.visibility = View.VISIBLE
            binding.textViewTelecastDescription.text = scheduleEvent.description
        }

        if (scheduleEvent.ageRestriction.isNullOrEmpty()) {
            binding.textViewTelecastAgeRestriction.visibility = View.GONE
        } else {
            binding.textViewTelecastAgeRestriction.visibility = View.VISIBLE
            binding.textViewTelecastAgeRestriction.text = scheduleEvent.ageRestriction
        }

        // The divider is hidden only when both the description and the age restriction are hidden.
        binding.viewTelecastDividerTwo.visibility =
            if (binding.textViewTelecastDescription.visibility == View.GONE &&
                binding.textViewTelecastAgeRestriction.visibility == View.GONE
            ) View.GONE else View.VISIBLE

        setupOffsetChangedListener(scheduleEvent.title)
    }

    /**
     * This does nothing until channelLive holds data. An expired trial shows the lock message.
     * Otherwise playback runs as a trial limited by trialDuration.
     */
    private fun refreshPlayerState() {
        val message = getString(R.string.player_trial)
        val data = viewModel.channelLive.value?.getOrNull() ?: return
        if (data.channelAccess.isTrialExpired) {
            playerFragment?.showTrialLockMessage(message)
        } else {
            playerFragment?.showTrialPlayback(
                mediaSourceRequest = data.buildMediaSource(),
                trialLabel = message,
                allowTrial = data.channelAccess.trialDuration,
                initialState = MediaStateCode.LIVE,
                videoType = AnalyticsVideoType.TV,
                playlistId = data.mediaPlaylistId,
                id = data.channel.id,
                videoPlatform = data.videoPlatform,
                duration = data.getDurationMillis(),
                isPaid = data.channel.paidType,
                isMobile = true
            )
        }
    }
    /**
     * With no current telecast, the title, image and rating are null. A rating is derived only
     * when ageRestriction is present.
     */
    private fun ChannelLive.buildMediaSource() = let { channelLive ->
        val telecast = channelLive.currentTelecast
        MediaSourceRequest(
            channelLive.playlistUrl,
            MediaType.HLS,
            telecast?.title,
            telecast?.imageUrl,
            telecast?.ageRestriction?.let(::pgRatingOf)
        )
    }

    /**
     * The duration is null without a start time. For example, 20:00 to 21:30 gives 5,400,000 ms.
     */
    private fun ChannelLive.getDurationMillis(): Long? {
        return if (currentTelecast?.startTime != null) ChronoUnit.MILLIS.between(
            currentTelecast?.startTime, currentTelecast?.endTime
        ) else null
    }

    /**
     * The player is looked up on every access and is null when the container holds no
     * PlayerEmbeddedFragment. Every caller uses a safe call.
     */
    private val playerFragment: PlayerEmbeddedFragment?
        get() = childFragmentManager.findFragmentById(R.id.fragmentContainerPlayer) as? PlayerEmbeddedFragment

    override fun onStop() {
        // The view model learns whether this stop is only a configuration change, such as a
        // rotation. This is read before super.onStop.
        viewModel.setBlocked(requireActivity().isChangingConfigurations)
        super.onStop()
    }

    private fun onLoadingCloseClick(view: View) {
        viewModel.postEmptyNavigation()
    }

    private fun onErrorCloseClick(view: View) {
        viewModel.postEmptyNavigation()
    }

    override fun onPlaybackRestarted() {
        viewModel.postEmptyNavigation()
    }

    override fun onTrialPlaybackEnded() {
        viewModel.markTelecastTrialViewed(args.channelId)
    }

    /**
     * Player state is cleared first. The purchase starts only if the requirement already loaded
     * with subscription info.
     */
    override fun onTrialBuyClicked() {
        playerFragment?.clearViewModelState()
        viewModel.subscriptionRequirement.value?.getOrNull()?.info?.let {
            viewModel.subscribe(it)
        }
    }

    override fun onTrialFinished() {
        // The trial is reported finished before the player's view model state is cleared.
        viewModel.finishTrial(args.channelId)
        playerFragment?.clearViewModelState()
    }

    private fun showSubscription(subscriptionInfo: SubscriptionInfo?) {
        // The card is visible only when subscription info is present.
        binding.cardTelecastSubscription.root.visibility = if (subscriptionInfo != null) {
            View.VISIBLE
        } else View.GONE
        if (subscriptionInfo != null) {
            with(binding.cardTelecastSubscription) {
                textSubscriptionRationale.text =
                    getString(R.string.telecast_subscription_rationale)
                // The button shows the tariff price followed by the ruble symbol.
                buttonSubscribe.text =
                    getString(
                        R.string.broadcast_card_subscription_button,
                        subscriptionInfo.tariff.price.amount,
                        getString(R.string.ruble_symbol)
                    )
                buttonSubscribe.setOnClickListener {
                    onSubscribeClick(subscriptionInfo, it)
                }
            }
        }
    }

    private fun onSubscribeClick(subscriptionInfo: SubscriptionInfo, view: View) {
        playerFragment?.clearViewModelState()
        viewModel.subscribe(subscriptionInfo)
    }

    private fun setupMenu(){
        binding.toolbarTelecastToolbar.menu.findItem(
            R.id.close_telecast,
        ).setOnMenuItemClickListener {
            onCloseMenuItemClick(it)
        }
    }

    private fun onCloseMenuItemClick(menuItem: MenuItem): Boolean {
        viewModel.postEmptyNavigation()
        // Returning true marks the click as consumed.
        return true
    }
}
