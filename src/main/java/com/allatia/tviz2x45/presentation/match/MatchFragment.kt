/*
 * Builds the match screen: a team header with score or kickoff time and a status tag, an embedded
 * player, a goals list, stat tabs, and cards for broadcast subscriptions and reminders.
 * onSetupLayout wires listeners and fragment-result keys. onStart asks MatchViewModel for match
 * info, and onBindViewModel routes each LiveData emission into the bind helpers. The fragment and
 * the view model share the flags isFirstLoad, isLive, isReady and isRefreshing, which decide
 * whether the state flipper follows a result, whether video autoplays and how the collapsing
 * header moves. A failed or empty video advances the view model's media queue until its last item.
 * onDestroyView detaches the listener, the mediator and the adapter that were created for the
 * view.
 */
package com.allatia.tviz2x45.presentation.match

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.CheckedVideo
import com.allatia.tviz2x45.data.model.GameInfo
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.data.model.MatchStatus
import com.allatia.tviz2x45.data.model.MatchTab
import com.allatia.tviz2x45.data.model.MatchTabType
import com.allatia.tviz2x45.data.model.SportAlias
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.data.model.analytics.params.AnalyticsVideoType
import com.allatia.tviz2x45.databinding.FragmentMatchBinding
import com.allatia.tviz2x45.extensions.disableOverScroll
import com.allatia.tviz2x45.extensions.getRecyclerView
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.setMargins
import com.allatia.tviz2x45.extensions.setStateTryAgain
import com.allatia.tviz2x45.extensions.showInfoSnackbar
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.match.statistic.StatisticFragment
import com.allatia.tviz2x45.presentation.match.teams.TeamsFragment
import com.allatia.tviz2x45.presentation.match.timeline.TimelineFragment
import com.allatia.tviz2x45.presentation.playerembedded.PlayerEmbeddedFragment
import com.allatia.tviz2x45.util.DateFormatter
import errors.VideoUnavailableError
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min
import com.allatia.tviz2x45.presentation.mainscreen.DeeplinkHandler
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.presentation.match.MatchFragmentArgs
import com.allatia.tviz2x45.presentation.adapter.TabsPagerAdapter
import ru.vellanix.playersdk.MediaItem
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.extensions.showNotificationsDisabledDialog
import com.allatia.tviz2x45.extensions.getStatusBarController
import com.allatia.tviz2x45.extensions.setLightStatusBar
import com.allatia.tviz2x45.data.Resource
import ru.vellanix.playersdk.MediaType
import ru.vellanix.playersdk.statistics.matchtv.MediaStateCode
import utils.balanceAppBarLayoutAndContentLayout
import com.allatia.tviz2x45.extensions.getDrawableCompat
import com.allatia.tviz2x45.extensions.resolveAttribute
import ru.vellanix.playersdk.toAgeRating

class MatchFragment :
    BaseFragment(R.layout.fragment_match),
    PlayerEmbeddedFragment.PlayerEmbeddedListener,
    DeeplinkHandler {

    /**
     * Bound to the fragment's view, so use it only while the view exists.
     */
    private val binding by viewBinding(FragmentMatchBinding::bind)
    private val args: MatchFragmentArgs by navArgs()
    /**
     * Holds the match data, the video queue and the flags that this fragment reads and writes,
     * such as isFirstLoad, isLive, isReady, isRefreshing and isLoading.
     */
    private val viewModel: MatchViewModel by appViewModels()
    /**
     * Kept so that onDestroyView removes the same instance that onSetupLayout added to the app
     * bar.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Replaced each time setupTabs rebuilds the pager, and detached in onDestroyView.
     */
    private var tabMediator: TabLayoutMediator? = null
    @Inject
    lateinit var dateFormatter: DateFormatter
    @Inject
    lateinit var goalsAdapter: GoalsAdapter
    private var pendingResult = false
    override val screenName: String = AppScreen.MATCH_CART.screenName

    /**
     * Falls back to an empty string when the navigation argument videoId is null.
     */
    override val broadcastId: String get() = args.videoId.orEmpty()

    /**
     * The deep link string for this match, formatted with the matchId argument.
     */
    override val mediaId: String get() = getString(R.string.deep_link_to_match, args.matchId)

    override fun isNestedInFragment() = pendingResult

    /**
     * Every player-related observer here is registered only if the embedded player child fragment
     * already exists when this runs; otherwise getPlayerFragment returns null and that observer is
     * skipped.
     */
    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigation(this)
            observeData(matchInfo) { result ->
                bindResult(this, result)
            }
            getPlayerFragment()
                ?.playerStateLiveData
                ?.let { stateLiveData ->
                    observeData(stateLiveData) { isReady ->
                        viewModel.isReady = isReady
                        val toolbar = binding.toolbarMatch
                        // The translation and alpha are reset so that switching modes starts from
                        // an expanded header with a hidden toolbar.
                        binding.frameLayoutMatchHeader.translationY = 0f
                        toolbar.alpha = 0f
                        if (isReady) {
                            // Example: a 600 px header, a 56 px toolbar, a 20 px fix margin and a
                            // 48 px tab layout give a bottom margin of 600 - 56 - 20 + 48 = 572
                            // px.
                            val offsetPx = binding.frameLayoutMatchHeader.height - binding.toolbarMatch.height -
                                    resources.getDimensionPixelSize(R.dimen.match_player_fix_margin) +
                                    binding.customTabLayout.height
                            toolbar.setMargins(bottom = offsetPx)
                        } else {
                            // When the player is not ready, the margin matches the tab height, the
                            // same value the one-shot toolbar layout listener sets.
                            toolbar.setMargins(bottom = binding.customTabLayout.height)
                        }
                    }
                }
            observeData(checkedVideo) { result ->
                if (!result.isSuccess) {
                    // Results that are not successes are forwarded so the player can show its
                    // loading or error state.
                    getPlayerFragment()?.handleResult(result)
                }
                // The retry listener is set again on every emission and calls loadNextVideo with
                // true.
                getPlayerFragment()?.setRetryListener { loadNextVideo(true) }

                if (result is Resource.Success) {
                    playVideo(result.data)
                    // While isLive is set, the header play button stays hidden.
                    binding.buttonPlayMatchHeader.isVisible = !isLive
                }

                if (result is Resource.Error) {
                    val error = result.error
                    ErrorLogger.logError(error.message)
                    // An error moves on to the next queued media id. The player shows the error
                    // only when the failing item is the last one.
                    if (!isLastItem()) {
                        loadNextVideo()
                    } else {
                        getPlayerFragment()?.handleResult(result)
                        // With nothing left to play, an unavailable video also removes the play
                        // button.
                        if (error is VideoUnavailableError) {
                            binding.buttonPlayMatchHeader.isVisible = false
                        }
                    }
                }
            }
            observeData(subscriptionList) { result ->
                if (result is Resource.Success) {
                    bindSubscriptions(result.data)
                    // Binding the subscriptions ends the first-load phase, so later matchInfo
                    // emissions stop driving the flipper directly.
                    isFirstLoad = false
                }
                if (result is Resource.Error) {
                    ErrorLogger.logError(result.error.message)
                }
            }
            observeData(reminderSet) { isSet -> updateReminderButton(isSet) }
            observeData(toggleResult) { event ->
                if (event is ToggleReminderUseCase.Result.Toggled) {
                    // After a toggle, the PPV info is emitted again; a snackbar then confirms
                    // whether the reminder was set or removed.
                    emitPpvInfo()
                    val message = if (event.isReminderSet) {
                        getString(R.string.reminders_broadcast_snackbar_subscribe)
                    } else {
                        getString(R.string.reminders_broadcast_snackbar_unsubscribe)
                    }
                    showInfoSnackbar(message)
                } else if (event is ToggleReminderUseCase.Result.NotificationsDisabled) {
                    showNotificationsDisabledDialog(event.intent)
                }
            }
            // Any player event advances the queue and sets isRefreshing, which makes
            // updatePpvState skip the subscription reload on the next matchInfo emission.
            getPlayerFragment()
                ?.getPlayerEventLiveData()
                ?.let { eventLiveData ->
                    observeData(eventLiveData) {
                        loadNextVideo()
                        isRefreshing = true
                    }
                }
        }
    }

    /**
     * During the first load the flipper mirrors the result, so it can show loading or error. Later
     * loads switch it to success only on Success, so a failed background refresh leaves the
     * content as it is. The bind steps run in a fixed order: header, game info, tabs, goals, then
     * PPV.
     */
    private fun bindResult(vm: MatchViewModel, result: Resource<MatchUiModel>) {
        if (vm.isFirstLoad) {
            binding.stateViewFlipperMatch.setStateFromResult(result)
        }
        if (result is Resource.Success) {
            val info = result.data
            if (!vm.isFirstLoad) {
                binding.stateViewFlipperMatch.setStateFromResult(Resource.success(Unit))
            }
            bindMatchHeader(info.match)
            // The second argument is true only when the match has PPV info; applyGameInfo uses it
            // to pick between loading and reusing subscriptions.
            applyGameInfo(info.gameInfo, info.match.ppv != null)
            setupTabs(info.tabs, info.match.status)
            showGoals(info.goals)
            updatePpvState(info.match.ppv)
        }

        if (result is Resource.Error) {
            ErrorLogger.logError(result.error.message)
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            stateViewFlipperMatch.setStateTryAgain()
            // The collapsed-header close button and the two close buttons inside the flipper's
            // error and loading views all go back.
            listOf(
                buttonCloseMatchCollapsed,
                stateViewFlipperMatch.findViewById<ImageView>(R.id.imageViewPlayerErrorClose),
                stateViewFlipperMatch.findViewById<ImageView>(R.id.imageViewPlayerLoadingClose),
            )
                .forEach { it.setOnClickListener(::onBackClick) }
            // A retry sets isFirstLoad again so the flipper can show loading and error states for
            // the new request.
            stateViewFlipperMatch.setRetryMethod {
                with(viewModel) {
                    isFirstLoad = true
                    loadMatchInfo(args.matchId)
                }
            }
            recyclerViewGoals.adapter = goalsAdapter

            // This listener removes itself on the first layout, by which time customTabLayout has
            // a measured height; the toolbar's bottom margin is then set to that height once.
            toolbarMatch.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    toolbarMatch.setMargins(bottom = customTabLayout.height)
                }
            })
            // Also one-shot: once the player has a height, the header content is pushed down by
            // that height so it starts below the player.
            playerFragmentMatch.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    linearLayoutMatchHeaderContent.setMargins(top = binding.playerFragmentMatch.height)
                }
            })
            offsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                onAppBarOffsetChanged(binding, verticalOffset)
            }
            appBarLayout.addOnOffsetChangedListener(offsetListener)
            // Overscroll is turned off on the pager's inner RecyclerView.
            with(viewPagerMatch.getRecyclerView()) {
                disableOverScroll()
            }
            // When the subscription dialog closes or the user returns from auth, playback
            // restarts.
            setFragmentResultListener("subscription_dialog_closed_key") { _, _ ->
                getPlayerFragment()?.restartPlayback()
            }
            setFragmentResultListener("return_from_auth_key") { _, _ ->
                getPlayerFragment()?.restartPlayback()
            }
            // A successful auth reloads the match state for this matchId; a failed one does
            // nothing.
            setFragmentResultListener("auth_result_request_code") { _, bundle ->
                val isSuccess = bundle.getBoolean("is_auth_success_key")
                if (isSuccess) {
                    viewModel.loadMatchState(args.matchId)
                }
            }
            // A successful subscription reloads the list, and the subscriptionList observer then
            // rebinds the broadcast cards.
            setFragmentResultListener("subscription_request_key") { _, bundle ->
                val isSuccess = bundle.getBoolean("subscription_result_key")
                if (isSuccess) {
                    viewModel.loadSubscriptionList()
                }
            }
        }
    }

    /**
     * Left empty because loading happens in onStart.
     */
    override fun loadData() {}

    override fun onStart() {
        super.onStart()
        // Match info is requested on every start, so returning to the screen refreshes it.
        viewModel.loadMatchInfo(args.matchId)
    }

    override fun onStop() {
        // The refresh is cancelled before the superclass stops.
        viewModel.cancelRefresh()
        super.onStop()
    }

    /**
     * The offset listener, the tab mediator and the pager adapter are created for this view, so
     * they are released here. Clearing the adapter lets the pager drop its tab fragments.
     */
    override fun onDestroyView() {
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
        offsetListener = null
        tabMediator?.detach()
        binding.viewPagerMatch.adapter = null
        super.onDestroyView()
    }

    override fun onTrialPlaybackEnded() {}

    override fun onTrialBuyClicked() {}

    override fun onTrialFinished() {}

    /**
     * Returns false when there is no embedded player; otherwise the player decides whether it
     * holds the given id.
     */
    override fun isPlayerShown(playerId: String?): Boolean {
        return getPlayerFragment()?.matchesMediaId(playerId) ?: false
    }

    override fun onPlaybackRestarted() {
        viewModel.cancelRefresh()
    }

    /**
     * Returns null when the container holds no fragment or holds one that is not a
     * PlayerEmbeddedFragment.
     */
    private fun getPlayerFragment() =
        childFragmentManager.findFragmentById(R.id.playerFragmentMatch) as? PlayerEmbeddedFragment

    private fun onBackClick(view: View) = requireActivity().onBackPressed()

    @SuppressLint("")
    private fun bindMatchHeader(match: Match) = with(binding.viewMatchHeader) {
        val awayTeam = match.awayTeam
        val homeTeam = match.homeTeam
        imageViewMatchHomeTeamLogo.load(homeTeam?.logoUrl, error = R.drawable.ic_no_logo)
        imageViewMatchAwayTeamLogo.load(awayTeam?.logoUrl, error = R.drawable.ic_no_logo)
        // A country is shown only for a club team that has one; national teams hide the flag and
        // the name.
        val isHomeTeamCountryVisible =
            homeTeam?.country != null && homeTeam.nationalTeam.not()
        listOf(imageViewMatchHomeTeamCountry, textViewMatchHomeTeamCountry)
            .forEach {
                it.isVisible = isHomeTeamCountryVisible
            }
        imageViewMatchHomeTeamCountry.load(
            homeTeam?.country?.flagUrl,
            error = R.drawable.ic_no_logo
        )
        textViewMatchHomeTeamCountry.text = homeTeam?.country?.name
        val isAwayTeamCountryVisible =
            awayTeam?.country != null && awayTeam.nationalTeam.not()
        listOf(imageViewMatchAwayTeamCountry, textViewMatchAwayTeamCountry)
            .forEach {
                it.isVisible = isAwayTeamCountryVisible
            }
        imageViewMatchAwayTeamCountry.load(
            awayTeam?.country?.flagUrl,
            error = R.drawable.ic_no_logo
        )
        textViewMatchAwayTeamCountry.text = awayTeam?.country?.name
        textViewMatchHomeTeamTitle.text = homeTeam?.title
        textViewMatchAwayTeamTitle.text = awayTeam?.title
        textViewMatchHomeTeamTitle.measure(
            View.MeasureSpec.AT_MOST,
            View.MeasureSpec.AT_MOST
        )
        textViewMatchAwayTeamTitle.measure(
            View.MeasureSpec.AT_MOST,
            View.MeasureSpec.AT_MOST
        )

        // Without a country label, a two-line title is wrapped at its spaces
        if (homeTeam?.country == null) {
            // A one-word title is kept to one line. A longer title that already wraps to two lines
            // gets a line break at every space, so "Real Madrid Castilla" becomes three lines.
            if (homeTeam?.title?.split(' ')?.size == 1) {
                textViewMatchHomeTeamTitle.maxLines = 1
            } else if (textViewMatchHomeTeamTitle.lineCount == 2) {
                textViewMatchHomeTeamTitle.text = homeTeam?.title?.replace(' ', '\n')
            }
        } else {
            // When a country label is present, the title is limited to one line.
            textViewMatchHomeTeamTitle.maxLines = 1
        }
        if (awayTeam?.country == null) {
            if (awayTeam?.title?.split(' ')?.size == 1) {
                textViewMatchAwayTeamTitle.maxLines = 1
            } else if (textViewMatchAwayTeamTitle.lineCount == 2) {
                textViewMatchAwayTeamTitle.text = awayTeam?.title?.replace(' ', '\n')
            }
        } else {
            textViewMatchAwayTeamTitle.maxLines = 1
        }

        // groupTitle takes priority over the match title unless it is null or blank.
        textViewMatchTitle.text =
            if (match.groupTitle.isNullOrBlank()) match.title else match.groupTitle
        textViewMatchDate.text = dateFormatter.formatDate(match.date)
        // Before the match starts, the score slot shows the kickoff time and the penalty slot
        // shows the PPV channel title, which may be null.
        if (!match.isInProgress && !match.isFinished) {
            textViewMatchScore.text = dateFormatter.formatTime(match.date)
            textViewMatchScore.setTextAppearance(R.style.Font_R_Medium)
            textViewMatchPenalty.isVisible = true
            textViewMatchPenalty.text = match.ppv?.channel?.title
        } else {
            // Once started or finished, the score reads like "2:1", and the penalty line appears
            // only when there is a penalty comment.
            textViewMatchScore.text = "${match.homeGoals}:${match.awayGoals}"
            textViewMatchScore.setTextAppearance(R.style.Font_M_Numbers)
            textViewMatchPenalty.isVisible = !match.penaltyComment.isNullOrBlank()
            textViewMatchPenalty.text = match.penaltyComment
        }
        // The tag is hidden only for END. A status not matched below gets null text but stays
        // visible.
        textViewMatchLiveLabel.isVisible = match.status != MatchStatus.END
        textViewMatchLiveLabel.text = when {
            // isInProgress is checked first, so it wins over any status value below; each branch
            // sets both the tag background and its text.
            match.isInProgress -> {
                textViewMatchLiveLabel.background =
                    requireContext().getDrawableCompat(R.drawable.bg_tag_live)
                getString(R.string.broadcast_tag_live)
            }
            match.status == MatchStatus.STOP -> {
                textViewMatchLiveLabel.background =
                    requireContext().getDrawableCompat(R.drawable.bg_tag_stopped)
                getString(R.string.match_tag_stopped)
            }
            match.status == MatchStatus.BEFORE_MATCH -> {
                textViewMatchLiveLabel.background =
                    requireContext().getDrawableCompat(R.drawable.bg_tag_before_match)
                getString(R.string.match_tag_before)
            }
            match.status == MatchStatus.CANCEL -> {
                textViewMatchLiveLabel.background =
                    requireContext().getDrawableCompat(R.drawable.bg_tag_cancel)
                getString(R.string.match_tag_cancel)
            }
            match.status == MatchStatus.TRANSFER -> {
                textViewMatchLiveLabel.background =
                    requireContext().getDrawableCompat(R.drawable.bg_tag_transfer)
                getString(R.string.match_tag_transfer)
            }
            match.status == MatchStatus.FAILURE_TO_APPEAR -> {
                textViewMatchLiveLabel.background =
                    requireContext().getDrawableCompat(R.drawable.bg_tag_failure_to_appear)
                getString(R.string.match_tag_failure_to_appear)
            }
            else -> null
        }

        // Before the start both scores are empty, so the toolbar reads "Home : Away"; otherwise it
        // reads something like "Home 2:1 Away".
        val homeScore: String
        val awayScore: String
        if (!match.isInProgress && !match.isFinished) {
            homeScore = ""
            awayScore = ""
        } else {
            homeScore = match.homeGoals.toString()
            awayScore = match.awayGoals.toString()
        }
        binding.toolbarMatch.title = "${homeTeam?.title} $homeScore:$awayScore ${awayTeam?.title}"
    }

    /**
     * When the player is ready, the header is shifted by the opposite of the app bar offset, so an
     * offset of -120 gives translationY 120 and the header stays in place. Otherwise the toolbar
     * fades in with the collapse: alpha is |offset| / header height, capped at 1, so an offset of
     * -150 with a 300 px header gives 0.5. The flipper background and the status bar style change
     * only at the two ends, 0 and 1.
     */
    private fun onAppBarOffsetChanged(binding: FragmentMatchBinding, verticalOffset: Int) {
        if (viewModel.isReady) {
            binding.frameLayoutMatchHeader.translationY = -verticalOffset.toFloat()
        } else {
            val alpha = min(
                abs(verticalOffset).toFloat() / binding.frameLayoutMatchHeader.height,
                1f
            )
            with(binding.toolbarMatch) {
                setAlpha(alpha)
                isVisible = alpha != 0f
            }
            when (alpha) {
                0f -> {
                    binding.stateViewFlipperMatch.setBackgroundResource(
                        requireContext().resolveAttribute(R.attr.colorOnBackground)
                    )
                    getStatusBarController()?.setLightStatusBar(true)
                }
                1f -> {
                    binding.stateViewFlipperMatch.background = null
                    getStatusBarController()?.setLightStatusBar(false)
                }
            }
        }
    }

    /**
     * An empty URL skips to the next media id. On the last item it only marks playback active.
     */
    private fun playVideo(video: CheckedVideo) {
        if (video.url.isEmpty()) {
            if (viewModel.isLastItem().not()) {
                viewModel.loadNextVideo()
            } else {
                getPlayerFragment()?.setPlaybackActive(true)
            }
        } else {
            // Plays the video as HLS with the age rating from pgRating. Analytics calls it a
            // highlight when the current game info has highlights, and playback autoplays only
            // while isLive is set.
            getPlayerFragment()?.startPlayback(
                MediaItem(
                    video.url,
                    MediaType.HLS,
                    null,
                    null,
                    video.pgRating?.toAgeRating()
                ),
                MediaStateCode.UNKNOWN,
                analyticsVideoType(
                    viewModel.matchInfo.value?.dataOrNull?.gameInfo?.highlights?.isNotEmpty() == true
                ),
                video.mediaId,
                false,
                video.videoPlatform,
                autoPlay = viewModel.isLive
            )
        }
    }

    private fun analyticsVideoType(videoTypeIsHighlight: Boolean) = when (videoTypeIsHighlight) {
        true -> AnalyticsVideoType.HIGHLIGHT
        else -> AnalyticsVideoType.REVIEW
    }

    /**
     * The goals list is hidden when there are no goals, but the adapter still receives the empty
     * list.
     */
    private fun showGoals(goals: List<MatchUiItem>) {
        binding.recyclerViewGoals.isVisible = goals.isNotEmpty()
        goalsAdapter.submitList(goals)
    }

    /**
     * The label says highlights when highlights exist, and video otherwise.
     */
    private fun showPlayMatchButton(isHighlight: Boolean) = with(binding.buttonPlayMatchHeader) {
        isVisible = true
        text = getString(if (isHighlight) R.string.my_feed_highlights else R.string.my_feed_video)
        setOnClickListener(::onPlayMatchClick)
    }

    /**
     * Setting isLive before loading makes playVideo autoplay and keeps the button hidden when
     * later results arrive.
     */
    private fun onPlayMatchClick(v: View) = with(viewModel) {
        binding.buttonPlayMatchHeader.isVisible = false
        isLive = true
        loadNextVideo()
        isLoading = true
    }

    /**
     * Reuses the subscription list already held by the view model; nothing happens if none has
     * loaded yet.
     */
    private fun loadSubscriptions() {
        val subscriptions = viewModel.subscriptionList.value?.dataOrNull
        if (subscriptions != null) {
            bindSubscriptions(subscriptions)
        }
    }

    /**
     * Returns null when there is no match or no PPV and Unit once the cards are bound. The bottom
     * margins of both cards are reset to 0 before anything else.
     */
    private fun bindSubscriptions(subscriptions: List<SubscriptionInfo>): Unit? {
        val binding = binding
        val match = viewModel.matchInfo.value?.dataOrNull?.match

        binding.linearLayoutBroadcast.isVisible = match?.ppv != null

        binding.viewBroadcastSubscriptionCard.root.setMargins(bottom = 0)
        binding.viewBroadcastNotify.root.setMargins(bottom = 0)
        if (match == null) {
            return null
        }
        // A finished match whose status is not END, such as cancelled, shows a disabled card with
        // an "unavailable" text and hides the reminder card.
        if (match.isFinished && match.status != MatchStatus.END) {
            binding.viewBroadcastSubscriptionCard.root.isVisible = true
            binding.viewBroadcastNotify.root.isVisible = false
            updateBroadcastCard(false)
            with(binding.viewBroadcastSubscriptionCard) {
                title.text = getString(R.string.match_subscription_card_broadcast_unavailable)
                button.text = getString(R.string.match_subscription_card_broadcast_button_watch)
            }
            return Unit
        }
        val ppv = match.ppv ?: return null
        updateBroadcastCard(true)
        viewModel.emitPpvInfo()
        // With a matching subscription, the button shows that subscription's minimum price with
        // the ruble sign and starts the subscribe flow.
        val subscription = ppv.findMatchingSubscription(subscriptions)
        if (subscription != null) {
            with(binding.viewBroadcastSubscriptionCard) {
                root.isVisible = true
                title.text = getString(R.string.broadcast_card_subscription_rationale)
                button.icon = null
                button.text = getString(
                    R.string.broadcast_card_subscription_button,
                    subscription.price.google.min,
                    getString(R.string.ruble_symbol)
                )
                button.setOnClickListener { onSubscribeClick(subscription, it) }
            }
        } else {
            with(binding.viewBroadcastSubscriptionCard) {
                // Without a matching subscription, the watch card is hidden while the PPV is only
                // announced; the reminder card below is shown for exactly that state.
                root.isVisible = ppv.state != ListPpv.State.ANNOUNCE
                title.text = getString(R.string.match_subscription_card_broadcast_live, ppv.title)
                button.text = getString(R.string.match_subscription_card_broadcast_button_watch)
                button.setOnClickListener { onPpvWatchClick(ppv, it) }
            }
        }
        with(binding.viewBroadcastNotify) {
            root.isVisible = ppv.state == ListPpv.State.ANNOUNCE
            buttonReminder.setOnClickListener(::onBroadcastCardClick)
        }
        return Unit
    }

    /**
     * The player's view model state is cleared before the view model handles the subscribe click;
     * onPpvWatchClick does the same before the watch click.
     */
    private fun onSubscribeClick(target: SubscriptionInfo, v: View) {
        getPlayerFragment()?.clearViewModelState()
        viewModel.onSubscribeClick(target)
    }

    private fun onPpvWatchClick(ppv: ListPpv, v: View) {
        getPlayerFragment()?.clearViewModelState()
        viewModel.onWatchBroadcastClick(ppv.id)
    }

    private fun onBroadcastCardClick(v: View) {
        viewModel.onPpvClick()
    }

    /**
     * Subscriptions are reloaded for PPV matches unless a player event started this refresh. In
     * every other case the first-load phase ends here.
     */
    private fun updatePpvState(ppv: ListPpv?) {
        val shouldLoad = ppv != null && !viewModel.isRefreshing
        if (shouldLoad) {
            viewModel.loadSubscriptionList()
        } else {
            viewModel.isFirstLoad = false
        }
    }

    /**
     * Runs only when the player child fragment exists. Highlights win over a single video, and the
     * media ids are set only on the first load, so refreshes keep the current queue. The play
     * button is offered only when nothing is playing live and no videoId argument was given.
     */
    private fun applyGameInfo(gameInfo: GameInfo, isCached: Boolean) {
        getPlayerFragment()?.let { playerFragment ->
            var isHighlightsVisible = false
            if (gameInfo.highlights.isNotEmpty()) {
                if (viewModel.isFirstLoad) {
                    viewModel.setMediaIds(gameInfo.highlights)
                }
                isHighlightsVisible = true
                if (!viewModel.isLive && args.videoId == null) {
                    showPlayMatchButton(true)
                }
            } else if (gameInfo.video != null) {
                if (viewModel.isFirstLoad) {
                    viewModel.setMediaIds(listOf(gameInfo.video))
                }
                isHighlightsVisible = true
                if (!viewModel.isLive && args.videoId == null) {
                    showPlayMatchButton(false)
                }
            }

            // The background image wins over the photo for the player poster; both use the same
            // error drawable.
            if (gameInfo.background != null) {
                playerFragment.setPosterImage(
                    gameInfo.background,
                    R.drawable.ic_player_error
                )
            } else {
                playerFragment.setPosterImage(
                    gameInfo.photo,
                    R.drawable.ic_player_error
                )
            }

            // The placeholder is shown unless a video is live or the screen was opened with a
            // videoId.
            if ((!viewModel.isLive || !isHighlightsVisible) && args.videoId == null) {
                playerFragment.showPlaceholder()
            }

            // After the first load, the broadcast cards are rebound from the cached subscription
            // list.
            if (isHighlightsVisible && !viewModel.isFirstLoad) {
                loadSubscriptions()
            }

            // With no video, a first load of a PPV match waits for the subscription list, and that
            // observer ends the first-load phase. Otherwise the cached list is bound, the flipper
            // is forced to success and the first-load phase ends.
            if (!isHighlightsVisible) {
                if (viewModel.isFirstLoad && isCached) {
                    viewModel.loadSubscriptionList()
                } else {
                    loadSubscriptions()
                    binding.stateViewFlipperMatch.setStateFromResult(
                        Resource.success(Unit)
                    )
                    viewModel.isFirstLoad = false
                }
            }
        }
    }

    /**
     * An unavailable broadcast shows the no-broadcast icon beside the title and disables the
     * button; an available one clears the icon.
     */
    private fun updateBroadcastCard(isAvailable: Boolean) = with(binding.viewBroadcastSubscriptionCard) {
        title.setCompoundDrawablesWithIntrinsicBounds(
            if (isAvailable) 0 else R.drawable.ic_no_broadcast,
            0,
            0,
            0
        )
        button.apply {
            setIconResource(R.drawable.ic_play_small)
            isEnabled = isAvailable
        }
    }

    /**
     * A set reminder tints the icon with the theme's primary color; an unset reminder clears the
     * tint.
     */
    private fun updateReminderButton(isSet: Boolean) {
        val button = binding.viewBroadcastNotify.buttonReminder
        if (isSet) {
            button.text = getString(R.string.broadcast_card_reminder_button_set)
            button.setIconTintResource(button.context.resolveAttribute(R.attr.colorPrimary))
        } else {
            button.text = getString(R.string.broadcast_card_reminder_button_unset)
            button.iconTint = null
        }
    }

    /**
     * Tabs are hidden when the list is empty or the match has not started. They are rebuilt only
     * when the tab titles change; otherwise the existing timeline, statistic and teams fragments
     * reload in place and the method returns early.
     */
    private fun setupTabs(tabs: List<MatchTab>, matchStatus: MatchStatus?) {
        val shouldShowTabs = tabs.isNotEmpty() && matchStatus != MatchStatus.BEFORE_MATCH
        binding.customTabLayout.isVisible = shouldShowTabs
        binding.viewPagerMatch.isVisible = shouldShowTabs
        binding.collapsingToolbarLayoutMatch.apply {
            balanceAppBarLayoutAndContentLayout(
                shouldShowTabs.not(),
                binding.viewPagerMatch
            )
        }
        if (matchStatus != MatchStatus.BEFORE_MATCH) {
            val oldTitles =
                (0 until binding.customTabLayout.tabLayout.tabCount).mapNotNull {
                    binding.customTabLayout.tabLayout.getTabAt(it)?.text?.toString()
                }
            val newTitles = tabs.map { it.title }
            if (newTitles == oldTitles) {
                val timelineFragment =
                    childFragmentManager.fragments.firstOrNull { it is TimelineFragment } as? TimelineFragment
                timelineFragment?.loadEvents()
                val statisticFragment =
                    childFragmentManager.fragments.firstOrNull { it is StatisticFragment } as? StatisticFragment
                statisticFragment?.loadStatistics()
                val teamsFragment =
                    childFragmentManager.fragments.firstOrNull { it is TeamsFragment } as? TeamsFragment
                teamsFragment?.reload()
                return
            }
            // Each page is created on demand and reads matchInfo at that moment, so a page
            // receives the teams and sport known when it is built.
            binding.viewPagerMatch.adapter = TabsPagerAdapter(
                this,
                tabs.size
            ) { position ->
                val info = viewModel.matchInfo.value?.dataOrNull
                val isFootball =
                    info?.match?.tournament?.sport?.alias == SportAlias.FOOTBALL
                when (tabs[position].type) {
                    MatchTabType.TIMELINE ->
                        TimelineFragment.newInstance(
                            args.matchId,
                            info?.match?.homeTeam,
                            info?.match?.awayTeam,
                            isFootball
                        )

                    MatchTabType.STATISTICS ->
                        StatisticFragment.newInstance(
                            args.matchId,
                            info?.match?.tournament?.sport
                        )

                    MatchTabType.TEAMS ->
                        TeamsFragment.newInstance(
                            args.matchId,
                            info?.match?.homeTeam,
                            info?.match?.awayTeam,
                            isFootball
                        )
                }
            }
            // The mediator sets each tab's title from the same list the adapter was built from, so
            // the two stay index-aligned.
            tabMediator =
                TabLayoutMediator(
                    binding.customTabLayout.tabLayout,
                    binding.viewPagerMatch
                ) { tab, position ->
                    tab.text = tabs[position].title
                }
            tabMediator?.attach()
        }
    }

    companion object
}
