/*
 * Shows one pay-per-view broadcast card and drives an embedded child player from the view model's
 * data. The flow starts in loadData, which loads the broadcast. onPpvLoad and ppvDataLoaded then
 * bind the info, and either start checkBroadcast or mark the player inactive. The check result
 * arrives in onPlayer, and playBroadcast picks a placeholder, a trial or full playback.
 * viewModel.isRestored gates one-time setup so a recreated view does not restart the player.
 * scrollY and the player's expand state together decide whether the collapsing toolbar changes at
 * once or later.
 */
package com.allatia.tviz2x45.presentation.broadcast

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs

import com.allatia.tviz2x45.presentation.broadcast.BroadcastCardFragmentArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.CheckedBroadcast
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Ppv
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.data.model.analytics.events.ShareClickEvent
import com.allatia.tviz2x45.data.model.analytics.params.AnalyticsVideoType
import com.allatia.tviz2x45.databinding.FragmentBroadcastCardBinding
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.extensions.showInfoSnackbar
import com.allatia.tviz2x45.extensions.showNotificationsDisabledDialog
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.playerembedded.PlayerEmbeddedFragment

import com.allatia.tviz2x45.data.Resource

import com.allatia.tviz2x45.presentation.navigation.DeepLinkScreen

import com.allatia.tviz2x45.util.DateFormatter

import java.time.LocalDate
import java.time.temporal.ChronoUnit

import javax.inject.Inject

import com.allatia.tviz2x45.logging.ErrorLogger

import ru.vellanix.playersdk.MediaItem

import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase.Result

import ru.vellanix.playersdk.MediaType
import ru.vellanix.playersdk.statistics.matchtv.MediaStateCode

import com.allatia.tviz2x45.extensions.copyToClipboard
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.extensions.orDefault
import com.allatia.tviz2x45.extensions.setCollapsingEnabled
import ru.vellanix.playersdk.toAgeRating

/**
 * Forwards the player's listener callbacks to the view model and answers deep-link queries through
 * broadcastId, mediaId and handleLink.
 */
class BroadcastCardFragment :
    BaseFragment(R.layout.fragment_broadcast_card),
    PlayerEmbeddedFragment.PlayerEmbeddedListener,
    DeepLinkScreen {
    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val binding: FragmentBroadcastCardBinding by viewBinding(FragmentBroadcastCardBinding::bind)

    override val screenName = AppScreen.TRANSLATIONS_ITEM.screenName

    private val viewModel: BroadcastCardViewModel by appViewModels()

    private val args: BroadcastCardFragmentArgs by navArgs()

    @Inject
    lateinit var broadcastCardAdapter: BroadcastCardAdapter

    /**
     * Last vertical offset of nestedScrollView, written by the scroll listener in onSetupLayout. A
     * value of 0 means the content is at the top, which is the only case where player state
     * changes toggle collapsing at once.
     */
    private var scrollY: Int = 0

    /**
     * Looked up again on every access, so it is null whenever the child is missing or of another
     * type. Each caller uses a safe call and then does nothing.
     */
    private val playerEmbeddedFragment: PlayerEmbeddedFragment?
        get() = childFragmentManager.findFragmentById(R.id.playerFragmentBroadcastCard) as? PlayerEmbeddedFragment

    override val broadcastId: String
        get() = args.broadcastId.toString()

    /**
     * The deep link is the string resource formatted with the broadcast id.
     */
    override val mediaId: String
        get() = getString(R.string.deep_link_to_broadcast_card, args.broadcastId)

    /**
     * Restarting playback closes the card through the same view model path as the close buttons.
     */
    override fun onPlaybackRestarted() {
        viewModel.onCloseClicked()
    }

    override fun onTrialPlaybackEnded() {
        viewModel.markTrialViewed()
    }

    /**
     * Re-running the check sends a new result to onPlayer, which chooses again between the trial,
     * lock and full playback.
     */
    override fun onTrialFinished() {
        viewModel.checkBroadcast()
    }

    override fun onTrialBuyClicked() {
        viewModel.openSubscriptions()
    }

    /**
     * The embedded player handles no links.
     */
    override fun handleLink(link: String): Boolean = false

    /**
     * Registers every observer. The player state is observed only if the child player exists at
     * bind time; otherwise the toolbar never follows the player.
     */
    override fun onBindViewModel() = with(viewModel) {
        observeNavigation(viewModel)
        observeData(broadcast, ::onPpvLoad)
        observeData(subscriptions, ::onSubscriptions)
        observeData(checkedBroadcast, ::onPlayer)
        observeData(isReminderSet) { isSet -> broadcastCardAdapter.reminderSet = isSet }
        observeData(reminderResult, ::onSubscriptionResult)
        playerEmbeddedFragment?.playerStateLiveData?.let { stateLiveData ->
            observeData(stateLiveData) { isExpanded ->
                // the toolbar follows the player only while the content is scrolled to the top
                if (scrollY == 0) {
                    binding.collapsingToolbarLayoutBroadcastCard.setCollapsingEnabled(isExpanded, binding.nestedScrollView)
                } else {
                    // While scrolled away from the top, the state is only stored. The scroll
                    // listener applies it once the offset returns to 0.
                    viewModel.saveAppBarExpanded(isExpanded)
                }
            }
        }
        observeData(likeResult, ::onToggleVote)
        observeData(shareResult, ::onVote)
        observeData(stopPlayerEvent) { playerEmbeddedFragment?.clearViewModelState() }
        observeData(copyUrlEvent) {
            context?.copyToClipboard(it)
            showInfoSnackbar(getString(R.string.share_url_copied))
        }
    }

    /**
     * Steps inside the isRestored guard run only on a fresh load, so a restored view keeps the
     * player and reminder state. The adapter, toolbar, info and buttons are bound on every result.
     */
    private fun ppvDataLoaded(ppv: Ppv) = with(binding) {
        if (!viewModel.isRestored) {
            playerEmbeddedFragment?.setBroadcast(ppv)
            if (ppv.state == ListPpv.State.ANNOUNCE) {
                playerEmbeddedFragment?.showPlaceholder()
            }
            // Only an announced broadcast shows the container here. For live or archive it stays
            // hidden until onPlayer, playBroadcast or the streamUrl branch shows it.
            binding.playerFragmentBroadcastCard.visibility = if (ppv.state == ListPpv.State.ANNOUNCE) View.VISIBLE else View.GONE
            viewModel.checkReminder()
        }
        broadcastCardAdapter.setPpv(ppv)
        setupOffsetChangedListener(ppv.title)

        bindPpvInfo(ppv)
        bindLikeButton(ppv)

        // For a LIVE broadcast on a fresh load with no streamUrl, checkBroadcast runs and its
        // result reaches onPlayer. An ANNOUNCE broadcast, or any restored one, goes to
        // setPlayerActive(false).
        if (ppv.state != ListPpv.State.ANNOUNCE && !viewModel.isRestored) {
            if (args.streamUrl == null) {
                viewModel.checkBroadcast()
            } else {
                // When a stream URL was passed in the arguments, the container is only shown and
                // no broadcast check is made.
                binding.playerFragmentBroadcastCard.visibility = View.VISIBLE
            }
        } else {
            viewModel.setPlayerActive(false)
        }
        // Returns the content to the top each time the broadcast binds.
        binding.nestedScrollView.scrollTo(0, 0)
    }

    /**
     * Called on every broadcast bind. When the app bar is collapsed, the callback shows the
     * collapsed close button and a toolbar with the title. When it is expanded, it hides both and
     * clears the title.
     */
    private fun setupOffsetChangedListener(title: String) = with(binding) {
        toggleStatusBarColor(
            true,
            appBarLayoutBroadcastCard,
            collapsingToolbarLayoutBroadcastCard,
            toolbarBroadcastCard,
            stateViewFlipperBroadcastCard,
            null,
            requireContext().getColorFromAttr(R.attr.colorOnBackground)
        ) { isCollapsed, _ ->
            buttonCloseBroadcastCollapsed.visibility = if (isCollapsed) View.VISIBLE else View.GONE
            toolbarBroadcastCard.title = if (isCollapsed) title else ""
            toolbarBroadcastCard.visibility = if (isCollapsed) View.VISIBLE else View.GONE
        }
    }

    private fun bindPpvInfo(ppv: Ppv) = with(binding.bindingInfo) {
        // A non-empty prefix is combined with the title through broadcast_title_format; a null or
        // empty prefix leaves the title alone.
        textViewBroadcastTitle.text = if (!ppv.titlePrefix.isNullOrEmpty()) {
            root.context.getString(
                R.string.broadcast_title_format,
                ppv.titlePrefix,
                ppv.title
            )
        } else {
            ppv.title
        }
        // The text depends on state. ANNOUNCE gives the time only if the start is today, or the
        // date and time otherwise, plus the match start when one is set. LIVE gives start and end,
        // or only the start when the end is unknown. ARCHIVE is described below.
        val timeString = when (ppv.state) {
            ListPpv.State.ANNOUNCE -> {
                // Compares the current local date with the start date, so an announcement for
                // later today shows only the time.
                val announce = if (LocalDate.now() == ppv.dateStart.toLocalDate()) {
                    root.context.getString(R.string.broadcast_card_time_announce_today, dateFormatter.formatTime(ppv.dateStart))
                } else {
                    root.context.getString(R.string.broadcast_card_time_announce, dateFormatter.formatDate(ppv.dateStart.toLocalDate()), dateFormatter.formatTime(ppv.dateStart))
                }
                // The match-start sentence is appended only when matchStart is non-null; the
                // builder is used directly as the TextView text.
                StringBuilder(announce).apply {
                    ppv.matchStart?.let {
                        append(root.context.getString(R.string.broadcast_card_time_announce_match, dateFormatter.formatTime(it)))
                    }
                }
            }

            ListPpv.State.LIVE -> {
                var liveText: String? = null
                ppv.dateEnd?.let {
                    liveText = root.context.getString(R.string.broadcast_card_time_live, dateFormatter.formatTime(ppv.dateStart), dateFormatter.formatTime(it))
                }
                // liveText stays null when dateEnd is null, so the elvis falls back to the
                // single-time format.
                liveText ?: root.context.getString(R.string.broadcast_card_time_live_single, dateFormatter.formatTime(ppv.dateStart))
            }

            ListPpv.State.ARCHIVE -> {
                // The full date-time is used when the broadcast started today or has no end. In
                // the else branch dateEnd is non-null because the condition already excluded null.
                if (LocalDate.now() == ppv.dateStart.toLocalDate() || ppv.dateEnd == null) {
                    root.context.getString(R.string.broadcast_card_time_archive_single, dateFormatter.formatDateTime(ppv.dateStart))
                } else {
                    root.context.getString(R.string.broadcast_card_time_archive, dateFormatter.formatDayMonth(ppv.dateStart), dateFormatter.formatTime(ppv.dateStart), dateFormatter.formatTime(ppv.dateEnd!!))
                }
            }
        }

        textViewBroadcastTime.text = timeString
        // The age rating view is hidden when the rating is null or empty.
        textViewBroadcastAgeRating.visibility = if (ppv.ageRating.isNullOrEmpty()) View.GONE else View.VISIBLE
        textViewBroadcastAgeRating.text = ppv.ageRating
    }

    /**
     * The share button is hidden for a null or blank share URL. A click toggles it, tracks the
     * event and asks the view model to share; the count rises later in onVote.
     */
    private fun bindLikeButton(ppv: Ppv) = with(binding.viewMediaButtons) {
        buttonLike.setButtonText(ppv.likesCount.toString())
        buttonLike.setButtonChecked(ppv.likeStatus)
        buttonShare.visibility = if (ppv.shareUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        buttonShare.setToggleText(ppv.sharesCount.toString())
        buttonShare.setOnClickListener {
            buttonShare.toggle()
            analyticsManager.trackEvent(ShareClickEvent(screenName))
            viewModel.shareBroadcast(ppv.shareUrl.orDefault(), args.broadcastId.toString())
        }
    }

    /**
     * Branches are tested in order and the first match wins, e.g. an empty url shows loading even
     * with a subscription. A viewed demo shows the placeholder plus a lock message, a subscription
     * gets full playback, and anything else gets trial playback limited by demo.value.
     */
    private fun playBroadcast(broadcast: CheckedBroadcast) {
        // Only LIVE is reported as LIVE_PPV; ANNOUNCE and ARCHIVE both report ARCHIVE_PPV.
        val analyticsVideoType = if (broadcast.event.state == ListPpv.State.LIVE) AnalyticsVideoType.LIVE_PPV else AnalyticsVideoType.ARCHIVE_PPV
        when {
            // MEDIA URL NOT SET
            broadcast.url.isEmpty() -> {
                // no media
                playerEmbeddedFragment?.setLoadingVisible(true)
            }
            // ANNOUNCED
            broadcast.event.state == ListPpv.State.ANNOUNCE -> {
                playerEmbeddedFragment?.showPlaceholder()
            }
            broadcast.demo.isDemoViewed -> {
                playerEmbeddedFragment?.showPlaceholder()
                playerEmbeddedFragment?.showTrialLockMessage(getString(R.string.player_trial))
            }
            broadcast.demo.hasSubscription -> {
                playerEmbeddedFragment?.startPlayback(
                    createMediaItem(broadcast),
                    getMediaStateCode(broadcast),
                    analyticsVideoType,
                    broadcast.mediaId,
                    viewModel.broadcast.value?.dataOrNull?.isPreview != true,
                    broadcast.videoPlatform,
                    getDurationMillis(broadcast),
                    broadcast.event.channel?.id,
                    true
                )
            }
            else -> {
                playerEmbeddedFragment?.showTrialPlayback(
                    createMediaItem(broadcast),
                    getString(R.string.player_trial),
                    broadcast.demo.value,
                    getMediaStateCode(broadcast),
                    analyticsVideoType,
                    broadcast.mediaId,
                    viewModel.broadcast.value?.dataOrNull?.isPreview != true,
                    broadcast.videoPlatform,
                    getDurationMillis(broadcast),
                    broadcast.event.channel?.id,
                    true
                )
            }
        }
        // The container is shown whichever branch ran.
        binding.playerFragmentBroadcastCard.visibility = View.VISIBLE
    }

    // only a live broadcast with a known end has a duration
    private fun getDurationMillis(broadcast: CheckedBroadcast): Long? =
        if (broadcast.event.state == ListPpv.State.LIVE && broadcast.event.dateFinish != null) {
            // For a start of 19:00 and a finish of 21:00 this gives 7,200,000 ms.
            ChronoUnit.MILLIS.between(broadcast.event.dateStart, broadcast.event.dateFinish)
        } else {
            null
        }

    /**
     * The stream type is always HLS. The rating is converted only when pgRating is present, and
     * the duration is null for anything but a live broadcast with a finish time.
     */
    private fun createMediaItem(broadcast: CheckedBroadcast): MediaItem =
        MediaItem(
            broadcast.url,
            MediaType.HLS,
            broadcast.event.title,
            broadcast.event.imageUrl,
            broadcast.event.pgRating?.toAgeRating(),
            getDurationMillis(broadcast)
        )

    /**
     * Maps each list state to the player's state code one to one; the when is exhaustive, so a new
     * State needs a branch here.
     */
    private fun getMediaStateCode(broadcast: CheckedBroadcast): MediaStateCode =
        when (broadcast.event.state) {
            ListPpv.State.ANNOUNCE -> MediaStateCode.ANNOUNCE
            ListPpv.State.LIVE -> MediaStateCode.LIVE
            ListPpv.State.ARCHIVE -> MediaStateCode.ARCHIVE
        }

    /**
     * Handles the share result. On success it reads the share button's text as a number and adds
     * one, e.g. "12" becomes "13". Text that does not parse is logged and the count is left
     * unchanged. Errors are only logged.
     */
    private fun onVote(result: Resource<Unit>) {
        if (result is Resource.Error) {
            ErrorLogger.logError(result.error.message)
        }
        if (result is Resource.Success) {
            try {
                val votes = binding.viewMediaButtons.buttonShare.text.toString().toInt() + 1
                binding.viewMediaButtons.buttonShare.setToggleText(votes.toString())
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }
        }
    }

    /**
     * The button gets the result first. On success its text becomes the count returned by the view
     * model and its checked state flips from the current one. On error the message is logged and
     * shown in a snackbar.
     */
    private fun onToggleVote(result: Resource<Int>) {
        // set result for processing in StatefulLikeButton
        binding.viewMediaButtons.buttonLike.applyResult(result)
        if (result is Resource.Error) {
            val error = result.error

            ErrorLogger.logError(error.message)
            showErrorSnackbar(error.message.orEmpty())
        }

        // update vote count if like successful
        if (result is Resource.Success) {
            val newCount = result.data

            binding.viewMediaButtons.buttonLike.setButtonText(newCount.toString())
            binding.viewMediaButtons.buttonLike.setButtonChecked(!binding.viewMediaButtons.buttonLike.isButtonChecked())
        }
    }

    /**
     * The retry listener is set again on every result so a retry always re-runs checkBroadcast.
     * The container becomes visible for any result, errors included, and only success reaches
     * playBroadcast.
     */
    private fun onPlayer(result: Resource<CheckedBroadcast>) = with(binding) {
        playerEmbeddedFragment?.setRetryListener { viewModel.checkBroadcast() }
        playerEmbeddedFragment?.handleResult(result)
        if (result is Resource.Error) {
            ErrorLogger.logError(result.error.message)
        }
        if (result is Resource.Success) {
            val broadcast = result.data
            playBroadcast(broadcast)
        }
        playerFragmentBroadcastCard.visibility = View.VISIBLE
    }

    /**
     * Successful subscription lists go to the adapter; errors are only logged and other states are
     * ignored.
     */
    private fun onSubscriptions(result: Resource<List<SubscriptionInfo>>) {
        if (result is Resource.Error) {
            ErrorLogger.logError(result.error.message)
        }
        if (result is Resource.Success) {
            broadcastCardAdapter.subscriptions = result.data
        }
    }

    private fun onSubscriptionResult(result: Result) {
        when (result) {
            is Result.Toggled -> {
                // Re-checking updates isReminderSet, whose observer refreshes the adapter's
                // reminder state.
                viewModel.checkReminder()
                val message =
                    if (result.isReminderSet) {
                        getString(R.string.reminders_broadcast_snackbar_subscribe)
                    } else {
                        getString(R.string.reminders_broadcast_snackbar_unsubscribe)
                    }
                showInfoSnackbar(message)
            }

            is Result.NotificationsDisabled -> {
                // Shows the dialog with the intent carried by the result.
                showNotificationsDisabledDialog(result.intent)
            }

            else -> Unit
        }
    }

    private fun onPpvLoad(result: Resource<Ppv>) {
        // The flipper receives every result, including non-success ones, while only a success
        // binds the broadcast.
        binding.stateViewFlipperBroadcastCard.setStateFromResult(result)
        if (result is Resource.Success) {
            val ppv = result.data
            ppvDataLoaded(ppv)
        }
        if (result is Resource.Error) {
            ErrorLogger.logError(result.error.message)
        }
    }

    /**
     * Also run by the flipper's retry. Subscriptions always reload after reset, but the broadcast
     * reloads only on a fresh load, so a restored view keeps relying on the view model's existing
     * data.
     */
    override fun loadData() = with(viewModel) {
        reset()
        loadSubscriptions()
        if (!isRestored) {
            loadBroadcast(args.broadcastId)
        }
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView while the binding is still reachable, and the field
        // is cleared.
        binding.appBarLayoutBroadcastCard.removeOnOffsetChangedListener(appBarLayoutListener)
        appBarLayoutListener = null
        super.onDestroyView()
    }

    override fun onStop() = with(viewModel) {
        // Passes whether the activity is changing configuration, so the view model can tell a
        // rotation from leaving the screen.
        onScreenStopped(requireActivity().isChangingConfigurations)
        super.onStop()
    }

    override fun onSetupLayout(view: Bundle?) = with(binding) {
        root.applyWindowInsets()
        broadcastCardRv.adapter = broadcastCardAdapter.also {
            it.setOnSubscribeClickListener(viewModel::openSubscriptions)
            it.setOnNotifyClickListener {
                viewModel.toggleReminder()
            }
        }
        // With no item animator, adapter updates such as reminder changes appear without
        // animation.
        broadcastCardRv.itemAnimator = null
        nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, newScrollY, _, _ ->
            scrollY = newScrollY
            if (newScrollY == 0) {
                // Applies the expand state saved by saveAppBarExpanded once the content is back at
                // the top; null means nothing was saved.
                viewModel.isAppBarExpanded?.let { isExpanded ->
                    collapsingToolbarLayoutBroadcastCard.setCollapsingEnabled(isExpanded, nestedScrollView)
                }
            }
        })
        buttonCloseBroadcastCollapsed.setOnClickListener {
            viewModel.onCloseClicked()
        }
        // Only a true result counts: subscriptions reload and the broadcast is checked again, so
        // playback is chosen anew after a purchase.
        setFragmentResultListener("subscription_request_key") { requestKey, bundle ->
            val result = bundle.getBoolean("subscription_result_key")
            if (result) {
                viewModel.loadSubscriptions()
                viewModel.checkBroadcast()
            }
        }
        stateViewFlipperBroadcastCard.setRetryMethod { loadData() }
        // Both close icons inside the state flipper route to onCloseClicked, so the card can be
        // left from its error and loading states.
        val errorCloseView = stateViewFlipperBroadcastCard.findViewById<ImageView>(R.id.imageViewPlayerErrorClose)
        val loadingCloseView = stateViewFlipperBroadcastCard.findViewById<ImageView>(R.id.imageViewPlayerLoadingClose)
        errorCloseView.setOnClickListener {
            viewModel.onCloseClicked()
        }
        loadingCloseView.setOnClickListener {
            viewModel.onCloseClicked()
        }
        viewMediaButtons.buttonLike.setOnClickListener {
            // Passes the current checked state; the outcome comes back through likeResult to
            // onToggleVote.
            viewModel.toggleLike(args.broadcastId.toString(), viewMediaButtons.buttonLike.isButtonChecked())
        }
    }
}
