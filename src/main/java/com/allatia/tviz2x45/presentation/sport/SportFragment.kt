/*
 * Shows the sport screen: date tabs, a horizontally scrolled strip of match cards for the selected
 * date, a tournament list and the user's avatar in the toolbar. loadData asks the view model for
 * the user and for match dates from today. The dates observer builds the tabs, and tab setup or
 * tab selection requests banners for a date. The firstLoad flag is shared by the observers, the
 * tab setup and the dates retry handler. It makes the first date's banners and the tournament list
 * load once per initial or retried load. Adapter and toolbar clicks go to the view model for
 * navigation, reminders and analytics.
 */
package com.allatia.tviz2x45.presentation.sport

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.data.Resource
import com.bumptech.glide.request.RequestOptions
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Match
import com.allatia.tviz2x45.data.model.TournamentKind
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.getCenterItemPosition
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.setMargins
import com.allatia.tviz2x45.extensions.showInfoSnackbar
import com.allatia.tviz2x45.extensions.showNotificationsDisabledDialog
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.feed.myfeed.match.MatchAdapter
import com.allatia.tviz2x45.presentation.views.CustomTabLayout
import java.time.LocalDate
import javax.inject.Inject
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.databinding.FragmentSportBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.extensions.openUrl
import com.allatia.tviz2x45.extensions.orDefault
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.util.DateFormatter

class SportFragment : BaseFragment(R.layout.fragment_sport) {

    private val viewModel: SportViewModel by appViewModels()

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val binding by viewBinding(FragmentSportBinding::bind)

    override val screenName: String = AppScreen.SPORT.screenName

    override fun isNestedInFragment(): Boolean = true

    @Inject
    lateinit var matchAdapter: MatchAdapter

    @Inject
    lateinit var sportTournamentsAdapter: SportTournamentsAdapter

    /**
     * Stays true until tournaments are first requested after an initial or retried load. While it
     * is true, setupTabs also requests banners for the first date. The dates retry handler sets it
     * back to true.
     */
    private var firstLoad = true

    override fun onBindViewModel() {
        viewModel.run {
            observeNavigation(viewModel)
            observeData(matchDates) { result ->
                if (result.isLoading) binding.stateViewDates.setStateFromResult(result)

                if (result is Resource.Success) {
                    val dates = result.data.orEmpty()

                    // An empty date list is handled like an error: the tabs and match block are
                    // hidden, and tournaments are loaded instead.
                    if (dates.isNotEmpty()) {
                        binding.customTabLayoutSport.isVisible = true
                        binding.viewMatchesInfoSport.root.isVisible = true
                        // With the match block shown, the tournaments title sits flush against it.
                        // resetContentState restores the larger top margin when the block is
                        // hidden.
                        binding.textViewSportTournamentsTitle.setMargins(top = 0)
                        setupTabs(dates)
                    } else {
                        resetContentState()
                    }
                }

                if (result is Resource.Error) {
                    ErrorLogger.logError(result.error.message)
                    resetContentState()
                }
            }

            observeData(matchBanners) { result ->
                binding.viewMatchesInfoSport.run {
                    // On success the title and list are visible. While new banners load over
                    // existing cards, they become invisible but keep their space, and the page
                    // scrolls to the top. With no cards or on error, they are removed from the
                    // layout.
                    if (result.isSuccess) {
                        textViewTitle.isVisible = true
                        recyclerViewMatch.isVisible = true
                    } else if (matchAdapter.itemCount != 0 && !result.isError) {
                        textViewTitle.isInvisible = true
                        recyclerViewMatch.isInvisible = true
                        binding.scrollViewSport.scrollTo(0, 0)
                    } else {
                        textViewTitle.isVisible = false
                        recyclerViewMatch.isVisible = false
                    }

                    progressBar.isVisible = result.isLoading
                    // The error view is made invisible rather than gone, so it keeps its space
                    // while hidden.
                    viewErrorState.root.isInvisible = !result.isError
                }

                // On first load, tournaments are requested only once the banner request has
                // settled, whether by success or error.
                if (!result.isLoading && firstLoad) {
                    loadTournaments()
                    firstLoad = false
                }

                // Each new banner request returns the strip to its first card.
                if (result is Resource.Loading) binding.viewMatchesInfoSport.recyclerViewMatch.scrollToPosition(0)

                if (result is Resource.Success) {
                    val wrapper = result.data

                    // The date state view leaves its loading state here, on banner success,
                    // because the dates success branch never updates it.
                    binding.stateViewDates.setStateFromResult(result)

                    matchAdapter.submitList(wrapper.list)
                    // The title starts from the first match. The scroll listener in setupBanners
                    // then replaces it with the title of the centered card.
                    wrapper.list.firstOrNull()?.let { firstMatch ->
                        binding.viewMatchesInfoSport.textViewTitle.text = buildMatchTitle(firstMatch)
                    }
                }

                if (result is Resource.Error) {
                    ErrorLogger.logError(result.error.message)
                    matchAdapter.submitList(emptyList())
                }
            }

            observeData(user) { result ->
                if (result is Resource.Success) {
                    val avatar = result.data.image
                    binding.toolbarSport.imageButtonAvatar.run {
                        // Prefers the thumbnail URL, falls back to the original image URL, and
                        // crops the result to a circle.
                        load(
                            url = avatar?.thumbUrl ?: avatar?.originalUrl,
                            placeholder = R.drawable.ic_avatar_placeholder,
                            requestOptions = RequestOptions.circleCropTransform()
                        )
                    }
                }

                if (result is Resource.Error) ErrorLogger.logError(result.error.message)
            }

            observeData(tournaments) { result ->
                binding.stateViewTournaments.setStateFromResult(result)
                // A selected position of -1 means no tab is selected, as when the dates were empty
                // or failed and the tabs were never set up. In that case the tournaments result
                // also drives the date state view and the divider.
                val updateTabs = binding.customTabLayoutSport.tabLayout.selectedTabPosition == -1

                if (result is Resource.Success) {
                    val data = result.data
                    sportTournamentsAdapter.submitList(data)
                    if (updateTabs) binding.stateViewDates.setStateFromResult(result)
                    binding.viewDividerSport.isVisible = updateTabs
                }

                if (result is Resource.Error) {
                    val error = result.error
                    if (updateTabs) binding.stateViewDates.setStateFromResult(result)
                    ErrorLogger.logError(error.message)
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.root.applyWindowInsets()
        setupBanners()
        setupNotifications()

        binding.viewMatchesInfoSport.run {
            buttonDate.isVisible = false
        }

        // The divider is hidden only when the page is at the top and the match strip shows no
        // cards.
        binding.scrollViewSport.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val hideDivider = scrollY == 0 && binding.viewMatchesInfoSport.recyclerViewMatch.childCount == 0

            binding.viewDividerSport.isInvisible = hideDivider
        })

        setupTournaments()

        binding.run {
            stateViewDates.setRetryMethod {
                // Resetting the flag makes the retried dates load request the first date's banners
                // and the tournaments again.
                firstLoad = true
                loadData()
            }

            stateViewTournaments.setRetryMethod {
                viewModel.loadTournaments()
            }

            viewMatchesInfoSport.run {
                // Reloads the banners for the date of the currently selected tab
                viewErrorState.buttonLoadDates.setOnClickListener {
                    viewModel.matchDates.value?.dataOrNull
                        ?.get(customTabLayoutSport.selectedTabPosition)
                        ?.let { date -> viewModel.loadMatchBanners(date, 0, 100) }
                }
            }
        }
    }

    override fun loadData() {
        viewModel.run {
            loadUser()
            // Starts the chain: the user result feeds the avatar, and the dates from today feed
            // the tabs, which then request banners.
            loadMatchDates(LocalDate.now())
        }
    }

    private fun setupTournaments() {
        binding.run {
            val sportAdapter = sportTournamentsAdapter

            recyclerViewSportTournaments.adapter = sportAdapter
            // Tournament clicks here, and Olympiad or leadership match clicks in setupBanners, all
            // lead to viewModel.openTournament.
            sportAdapter.setOnTournamentClick { viewModel.openTournament(it) }

            recyclerViewSportTournaments.addLinearSpaceItemDecoration(R.dimen.sport_tournaments_list_spacing)
        }
    }

    private fun setupNotifications() {
        binding.run {
            val toolbarBinding = toolbarSport
            // An avatar tap goes to the match list and the back button goes to the sports home.
            // The notifications button is hidden on this screen.
            toolbarBinding.imageButtonAvatar.setOnClickListener { viewModel.openMatchList() }
            toolbarBinding.imageButtonNotifications.isVisible = false
            toolbarBinding.imageButtonBack.setOnClickListener { viewModel.openSportsHome() }
        }
    }

    /**
     * Sets the adapter callbacks before attaching the adapter, then adds spacing, a scroll
     * listener and a snap helper to the strip.
     */
    private fun setupBanners(): Unit = binding.viewMatchesInfoSport.run {
        recyclerViewMatch.adapter = matchAdapter.also {
            it.onBetClick = { url -> requireContext().openUrl(url) }
            it.onMatchClick = { matchId -> viewModel.openMatch(matchId) }
            it.onOlympiadMatchClick = { olympiadId -> viewModel.openTournament(olympiadId) }
            it.onLeadershipMatchClick = { leadershipId -> viewModel.openTournament(leadershipId) }
            it.onPlayClick = { ppvId -> viewModel.openBroadcast(ppvId) }
            // toggleReminder returns its result directly. A toggled result shows a subscribe or
            // unsubscribe snackbar, chosen by isReminderSet. Disabled notifications open a dialog
            // built from the intent in the result.
            it.onRemindClick = { ppv ->
                val result = viewModel.toggleReminder(ppv)
                when (result) {
                    is ToggleReminderUseCase.Result.Toggled -> {
                        val message = requireContext().getString(
                            if (result.isReminderSet) R.string.reminders_broadcast_snackbar_subscribe
                            else R.string.reminders_broadcast_snackbar_unsubscribe
                        )
                        showInfoSnackbar(message)
                    }
                    is ToggleReminderUseCase.Result.NotificationsDisabled -> showNotificationsDisabledDialog(result.intent)
                }
            }
            // Lets the adapter ask the view model for the reminder state of a given id.
            it.getRemindState = { ppvId -> viewModel.isReminderSet(ppvId) }
        }

        recyclerViewMatch.addLinearSpaceItemDecoration(R.dimen.match_preview_recycler_spacing)
        recyclerViewMatch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only horizontal movement is tracked as a sport view. Callbacks with a dx of 0,
                // such as RecyclerView's layout-time onScrolled(0, 0), are skipped.
                if (dx != 0) viewModel.trackSportView()
                val pos = binding.viewMatchesInfoSport.recyclerViewMatch.getCenterItemPosition()
                // Out-of-range center positions, such as a negative value or one past the current
                // list, leave the title unchanged.
                if (pos in 0 until matchAdapter.itemCount) {
                    val match = matchAdapter.getItem(pos)
                    binding.viewMatchesInfoSport.textViewTitle.text = buildMatchTitle(match)
                }
            }
        })
        recyclerViewMatch.attachSnapHelper()
    }

    /**
     * A parent tournament replaces the tournament's own name only when the parent is an Olympiad.
     * Blank parts are then dropped and the rest joined with ", ". For tournament "Cup" and group
     * "Group A" this gives "Cup, Group A"; with a blank group it gives "Cup".
     */
    private fun buildMatchTitle(match: Match): String {
        val matchTournament = match.tournament
        val parentName = matchTournament.parentTournament?.takeIf {
            it.kind == TournamentKind.OLYMPIAD
        }?.name
        val tournamentName = parentName ?: matchTournament.name

        val title = listOf(tournamentName, match.groupTitle.orDefault())
            .filter { it.isNotBlank() }
            .joinToString()

        return title
    }

    /**
     * Replaces the tabs with one per date, labelled by dateFormatter. Tab positions index straight
     * into dates, so the tab order must match the list order.
     */
    private fun setupTabs(dates: List<LocalDate>): Unit = binding.customTabLayoutSport.run {
        setTabs(dates.map { CustomTabLayout.TabInfo(dateFormatter.format(it), null) })
        setOnTabSelectedListener { tab ->
            val date = dates[tab.position]

            viewModel.loadMatchBanners(date, 0, 100)
        }

        // Only while firstLoad is set are the first date's banners requested here. Later dates
        // emissions rebuild the tabs without requesting banners in this method.
        if (firstLoad) {
            viewModel.loadMatchBanners(dates.first(), 0, 100)
        }
    }

    /**
     * Hides the date tabs and match block and gives the tournaments title back its top margin. On
     * first load it also requests tournaments here, since no banner request follows to trigger
     * them.
     */
    private fun resetContentState(): Unit = binding.run {
        customTabLayoutSport.isVisible = false
        viewMatchesInfoSport.root.isVisible = false
        textViewSportTournamentsTitle.setMargins(top = resources.getDimensionPixelSize(R.dimen.sport_content_margin_top))

        if (firstLoad) {
            viewModel.loadTournaments()
            firstLoad = false
        }
    }

    companion object
}
