/*
 * Drives a screen for one telecast of one channel, with details above a child player fragment, and
 * runs a chain of view-model requests whose results are handled in onBindViewModel. loadData
 * checks whether a trial must be reported, then the telecast is loaded, its schedule event fills
 * the details, and channel access is requested when no broadcast id was passed. The access result
 * either starts live playback or loads a subscription requirement, which shows a purchase card and
 * puts the player into trial playback or a trial lock. Player callbacks and fragment results feed
 * back into the same view-model calls. The scroll position and the view model's
 * updateScrollModeMarker are shared so that toolbar collapsing changes are held back until the
 * content is scrolled to the top.
 */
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
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.extensions.setCollapsingEnabled
import com.allatia.tviz2x45.util.DateFormatter
import com.allatia.tviz2x45.logging.logError
import ru.vellanix.playersdk.MediaItem
import ru.vellanix.playersdk.toAgeRating
import com.allatia.tviz2x45.data.Resource
import ru.vellanix.playersdk.MediaType
import ru.vellanix.playersdk.statistics.matchtv.MediaStateCode
import com.allatia.tviz2x45.presentation.telecast.TelecastFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.temporal.ChronoUnit
import javax.inject.Inject

/**
 * Implements the embedded player's listener, so trial end, trial finish, buy clicks and restarts
 * raised by the player come back here and are turned into view-model calls.
 */
class TelecastFragment :
    BaseFragment(R.layout.fragment_telecast),
    PlayerEmbeddedFragment.PlayerEmbeddedListener {

    @Inject
    lateinit var dateFormatter: DateFormatter

    private val binding by viewBinding(FragmentTelecastBinding::bind)
    private val args by navArgs<TelecastFragmentArgs>()
    private val viewModel by appViewModels<TelecastViewModel>()
    override val screenName: String = AppScreen.TV_ITEM.screenName

    /**
     * Last vertical scroll position of the nested scroll view, written by the scroll listener; a
     * non-zero value makes player-state changes wait in the view model instead of toggling
     * collapsing at once.
     */
    private var scrollOffset = 0

    private var playerActive = false

    /**
     * A null navigation argument becomes an empty string here.
     */
    override val broadcastId: String
        get() = args.broadcastId.orEmpty()

    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigation(this)

            // Loading results leave the flipper unchanged. A true result means a trial must be
            // recorded first, and the trialDone observer then loads the telecast; false loads the
            // telecast directly, so the telecast is requested on either branch.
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

            // Only the loading state is pushed to the flipper here. An error is logged but still
            // goes on to loadTelecastById, so a failed trial report does not stop the screen from
            // loading.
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

            // Requested by onTrialFinished; successes are ignored and errors are logged.
            observeData(trialDoneAlt) { request ->
                if (request is Resource.Error) {
                    logError(request.error.message)
                }
            }

            // Every non-loading access result is passed to the player so it can show its own
            // state. Success is bound by bindChannelLive; a subscription-type error also hides the
            // purchase card.
            observeData(channelAccess) { request ->
                if (!request.isLoading) {
                    playerFragment?.handleResult(request)
                }
                when (request) {
                    is Resource.Success -> {
                        bindChannelLive(request.data)
                    }

                    is Resource.Error -> {
                        logError(request.error.message)
                        when (request.error) {
                            is ErrorTypeSubscription -> {
                                binding.cardTelecastSubscription.root.visibility = View.GONE
                            }

                            else -> {   }
                        }
                    }

                    else -> {   }
                }
            }

            // The card is hidden while loading. On success refreshPlayerState reads channelAccess
            // again, so it needs access data already loaded; without it nothing changes in the
            // player.
            observeData(subscriptionRequirement) { request ->
                when (request) {
                    is Resource.Loading -> {
                        binding.cardTelecastSubscription.root.visibility = View.GONE
                    }
                    is Resource.Success -> {
                        playerFragment?.setLoadingVisible(false)
                        showSubscription(request.data.subscription)
                        refreshPlayerState()
                    }
                    is Resource.Error -> {
                        playerFragment?.setLoadingVisible(false)
                        logError(request.error.message)
                    }
                }
            }

            // Unlike the observers above, the flipper follows every state here, loading included.
            // Channel access is requested from here only when no broadcast id argument exists, and
            // the player's retry reloads access in either case.
            observeData(scheduleEvent) { request ->
                binding.viewFlipper.setStateFromResult(request)
                if (request is Resource.Success) {
                    bindScheduleEvent(request.data)
                    if (args.broadcastId == null) {
                        viewModel.loadChannelAccess(args.channelId)
                    }

                    playerFragment?.let {
                        it.setRetryListener {
                            viewModel.loadChannelAccess(args.channelId)
                        }
                    }
                }
                if (request is Resource.Error) {
                    logError(request.error.message)
                }
            }

            // Subscribed only if the player child is already attached when binding runs. At the
            // top of the scroll the collapsing mode changes at once; otherwise the value is kept
            // in updateScrollModeMarker and applied by the scroll listener once the user returns
            // to scroll position zero.
            playerFragment?.playerStateLiveData?.let {
                observeData(it) { isPlaybackActive ->
                    if (scrollOffset == 0) {
                        with(binding) {
                            collapsingToolbarLayoutTelecast.setCollapsingEnabled(isPlaybackActive, nestedScrollViewTelecast)
                        }
                    } else {
                        viewModel.updateScrollModeMarker = isPlaybackActive
                    }
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.root.applyWindowInsets()
        // Retry from the flipper restarts the whole chain from checkNeedSendTrial.
        binding.viewFlipper.setRetryMethod { loadData() }
        setupMenu()
        with(binding) {
            nestedScrollViewTelecast.setOnScrollChangeListener(
                View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    scrollOffset = scrollY
                    // A pending collapsing mode is applied only at the very top, so the layout
                    // does not jump while scrolled.
                    if (scrollY == 0) {
                        viewModel.updateScrollModeMarker?.let {
                            collapsingToolbarLayoutTelecast.setCollapsingEnabled(it, nestedScrollViewTelecast)
                        }
                    }
                }
            )

            // A true purchase result reloads access with the extra true flag, hides the card, and
            // resets the player's retry to a plain access reload.
            setFragmentResultListener("subscription_request_key") { _, bundle ->
                val result = bundle.getBoolean("subscription_result_key")
                if (result) {
                    viewModel.loadChannelAccess(args.channelId, true)
                    //ui update
                    binding.cardTelecastSubscription.root.visibility = View.GONE
                    //player update
                    playerFragment?.setRetryListener { viewModel.loadChannelAccess(args.channelId) }
                }
            }

            // After a successful login the purchase flow resumes with the already loaded
            // subscription; if no requirement was loaded yet, nothing happens.
            setFragmentResultListener("auth_result_request_code") { _, bundle ->
                val success = bundle.getBoolean("is_auth_success_key")
                if (success) {
                    viewModel.subscriptionRequirement.value?.dataOrNull?.subscription?.let(viewModel::onSubscribe)
                }
            }

            // These close icons belong to the flipper's error and loading views; both end in the
            // same empty navigation as the toolbar close item.
            binding.viewFlipper.findViewById<ImageView>(R.id.imageViewPlayerErrorClose).setOnClickListener {
                onErrorCloseClick(it)
            }
            binding.viewFlipper.findViewById<ImageView>(R.id.imageViewPlayerLoadingClose).setOnClickListener {
                onLoadingCloseClick(it)
            }
        }
    }

    /**
     * Only the first step is started here; every later request is triggered by an observer in
     * onBindViewModel.
     */
    override fun loadData() {
        viewModel.checkNeedSendTrial(args.channelId)
    }

    /**
     * Detaches the app bar offset listener and drops its reference before the base class tears
     * down the view.
     */
    override fun onDestroyView() {
        with(binding) {
            appbarLayoutTelecastAppbar.removeOnOffsetChangedListener(appBarLayoutListener)
            appBarLayoutListener = null
        }
        super.onDestroyView()
    }

    override fun isNestedInFragment(): Boolean {
        return playerActive
    }

    /**
     * Identifies this screen by the telecast deep link built from the channel and telecast ids.
     */
    override val mediaId: String
        get() = getString(R.string.deep_link_to_telecast, args.channelId, args.telecastId)

    /**
     * Delegates to the player; false when no player fragment is attached.
     */
    fun matchesMediaId(mediaId: String): Boolean {
        return playerFragment?.matchesMediaId(mediaId) ?: false
    }

    /**
     * Runs again on every successful schedule event. The title is shown, and the toolbar kept
     * visible, only while the app bar reports expanded; collapsed, the title is blank and the
     * toolbar is gone.
     */
    private fun setupOffsetChangedListener(screenTitle: String) =
        with(binding) {
            toggleStatusBarColor(
                shouldUseScrolledColor = true,
                appBarLayout = appbarLayoutTelecastAppbar,
                collapsingToolbar = collapsingToolbarLayoutTelecast,
                toolbar = toolbarTelecastToolbar,
                fragmentView = viewFlipper,
                scrolledColorRes = null,
                scrolledBackgroundColor = requireContext()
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
     * Decision order: an empty playlist URL stops the spinner and returns early; a subscription
     * starts live playback directly; otherwise the subscription requirement is loaded. Example: no
     * subscription, demo not viewed, URL present, so the requirement is loaded, then
     * refreshPlayerState starts trial playback for demoSeconds.value seconds; with the demo
     * already viewed the same path ends in the lock message.
     */
    private fun bindChannelLive(channelLive: ChannelLive) {
        if (channelLive.playlistUrl.isEmpty()) {
            playerFragment?.setLoadingVisible(false)
            playerFragment?.setPlaybackActive(true)
            return
        }

        if (channelLive.demoSeconds.hasSubscription) {
            binding.cardTelecastSubscription.root.visibility = View.GONE
            playerFragment?.setLoadingVisible(false)
            if (channelLive.playlistUrl.isNotEmpty()) {
                playerFragment?.startPlayback(
                    channelLive.buildMediaSource(),
                    MediaStateCode.LIVE,
                    AnalyticsVideoType.TV,
                    channelLive.mediaPlaylistId,
                    channelLive.channel.paid,
                    channelLive.videoPlatform,
                    channelLive.getDurationMillis(),
                    channelLive.channel.id,
                    true
                )
            } else {
                playerFragment?.showPlaceholder()
            }
        } else if (channelLive.demoSeconds.isDemoViewed) {
            viewModel.loadSubscriptionRequirement(channelLive.channel.products)
        } else {
            if (channelLive.playlistUrl.isNotEmpty()) {
                viewModel.loadSubscriptionRequirement(channelLive.channel.products)
            } else {
                playerFragment?.setLoadingVisible(false)
                playerFragment?.showPlaceholder()
            }
        }
    }

    /**
     * Fills the poster and text fields, hiding the description and age rating views when their
     * values are null or empty.
     */
    private fun bindScheduleEvent(scheduleEvent: ScheduleEventItem) {
        //update player
        playerFragment?.setPosterImage(scheduleEvent.imageUrl)

        //update screen
        binding.textViewTelecastTitle.text = scheduleEvent.title
        binding.textViewTelecastTime.text = getString(
            R.string.telecast_time_placeholder,
            dateFormatter.formatTime(scheduleEvent.dateStart),
            dateFormatter.formatTime(scheduleEvent.dateFinish)
        )

        if (scheduleEvent.subtitle.isNullOrEmpty()) {
            binding.textViewTelecastDescription.visibility = View.GONE
        } else {
            binding.textViewTelecastDescription.visibility = View.VISIBLE
            binding.textViewTelecastDescription.text = scheduleEvent.subtitle
        }

        if (scheduleEvent.pgRating.isNullOrEmpty()) {
            binding.textViewTelecastAgeRestriction.visibility = View.GONE
        } else {
            binding.textViewTelecastAgeRestriction.visibility = View.VISIBLE
            binding.textViewTelecastAgeRestriction.text = scheduleEvent.pgRating
        }

        // The divider is hidden only when both the description and the age rating are hidden.
        binding.viewTelecastDividerTwo.visibility =
            if (binding.textViewTelecastDescription.visibility == View.GONE &&
                binding.textViewTelecastAgeRestriction.visibility == View.GONE
            ) View.GONE else View.VISIBLE

        setupOffsetChangedListener(scheduleEvent.title)
    }

    /**
     * Returns early when channelAccess holds no data. A viewed demo shows the lock message;
     * otherwise trial playback starts with the demo seconds from the same access data.
     */
    private fun refreshPlayerState() {
        val message = getString(R.string.player_trial)
        val data = viewModel.channelAccess.value?.dataOrNull ?: return
        if (data.demoSeconds.isDemoViewed) {
            playerFragment?.showTrialLockMessage(message)
        } else {
            playerFragment?.showTrialPlayback(
                data.buildMediaSource(),
                message,
                data.demoSeconds.value,
                MediaStateCode.LIVE,
                AnalyticsVideoType.TV,
                data.mediaPlaylistId,
                data.channel.paid,
                data.videoPlatform,
                data.getDurationMillis(),
                data.channel.id,
                true
            )
        }
    }
    /**
     * Builds an HLS item from the channel's playlist URL; title, image and age rating come from
     * the current telecast and are null when there is none.
     */
    private fun ChannelLive.buildMediaSource() = let { channelLive ->
        val telecast = channelLive.currentTelecast
        MediaItem(
            channelLive.playlistUrl,
            MediaType.HLS,
            telecast?.title,
            telecast?.imageUrl,
            telecast?.pgRating?.toAgeRating()
        )
    }

    /**
     * Null when the current telecast has no start. Example: start 10:00 and finish 11:30 give
     * 5,400,000 ms.
     */
    private fun ChannelLive.getDurationMillis(): Long? {
        return if (currentTelecast?.dateStart != null) ChronoUnit.MILLIS.between(
            currentTelecast?.dateStart, currentTelecast?.dateFinish
        ) else null
    }

    /**
     * Looked up on every access, so it reflects the child currently in the container and is null
     * when that child is missing or of another type; every use is null-safe.
     */
    private val playerFragment: PlayerEmbeddedFragment?
        get() = childFragmentManager.findFragmentById(R.id.fragmentContainerPlayer) as? PlayerEmbeddedFragment

    override fun onStop() {
        // Tells the view model whether this stop comes from a configuration change such as
        // rotation.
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

    /**
     * Records that this channel's trial has been watched.
     */
    override fun onTrialPlaybackEnded() {
        viewModel.markTelecastTrialViewed(args.channelId)
    }

    /**
     * Clears the player's state before starting the purchase; nothing is bought if no subscription
     * requirement has been loaded.
     */
    override fun onTrialBuyClicked() {
        playerFragment?.clearViewModelState()
        viewModel.subscriptionRequirement.value?.dataOrNull?.subscription?.let {
            viewModel.onSubscribe(it)
        }
    }

    override fun onTrialFinished() {
        // The result is only used for logging errors, through the trialDoneAlt observer.
        viewModel.loadTrialDoneAlt(args.channelId)
        playerFragment?.clearViewModelState()
    }

    /**
     * The card is visible exactly when subscription info exists. The button text combines the
     * minimum Google price with the ruble symbol.
     */
    private fun showSubscription(subscriptionInfo: SubscriptionInfo?) {
        binding.cardTelecastSubscription.root.visibility = if (subscriptionInfo != null) {
            View.VISIBLE
        } else View.GONE
        if (subscriptionInfo != null) {
            with(binding.cardTelecastSubscription) {
                textSubscriptionRationale.text =
                    getString(R.string.telecast_subscription_rationale)
                buttonSubscribe.text =
                    getString(
                        R.string.broadcast_card_subscription_button,
                        subscriptionInfo.price.google.min,
                        getString(R.string.ruble_symbol)
                    )
                buttonSubscribe.setOnClickListener {
                    onSubscribeClick(subscriptionInfo, it)
                }
            }
        }
    }

    /**
     * Same order as onTrialBuyClicked: player state is cleared before subscribing.
     */
    private fun onSubscribeClick(subscriptionInfo: SubscriptionInfo, view: View) {
        playerFragment?.clearViewModelState()
        viewModel.onSubscribe(subscriptionInfo)
    }

    private fun setupMenu(){
        // Expects the toolbar menu to already contain the close_telecast item when the layout is
        // set up.
        binding.toolbarTelecastToolbar.menu.findItem(
            R.id.close_telecast,
        ).setOnMenuItemClickListener {
            onCloseMenuItemClick(it)
        }
    }

    private fun onCloseMenuItemClick(menuItem: MenuItem): Boolean {
        viewModel.postEmptyNavigation()
        // Returning true marks the click as handled.
        return true
    }
}
