/*
 * Shows one tournament. It puts a header with images and a name above either a discipline button
 * or a tab strip, with a ViewPager under them. Four view-model streams (tournament, tabs, tours,
 * currentTour) feed the header, a shared state view flipper and the pager. showTabs and showTours
 * go through showTabLayout into setViewPager, which replaces the adapter and re-links the tab
 * strip. The collapsed-toolbar title and its visibility live in fields that are saved across
 * recreation and applied in onSetupLayout. Fragment results from other screens are routed back to
 * the view model or to the page now showing, and onDestroyView detaches the mediator and drops the
 * adapter.
 */
package com.allatia.tviz2x45.presentation.tournament

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.allatia.tviz2x45.data.Resource
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.presentation.adapter.TabsPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.TournamentTab
import com.allatia.tviz2x45.data.model.TournamentTabType
import com.allatia.tviz2x45.data.model.TournamentTourItem
import com.allatia.tviz2x45.data.model.TournamentTours
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.setInsetsListener
import com.allatia.tviz2x45.extensions.getRecyclerView
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.views.CustomTabLayout
import com.allatia.tviz2x45.presentation.views.setTab
import com.allatia.tviz2x45.presentation.tournament.game.TournamentGameFragment
import com.allatia.tviz2x45.presentation.tournament.olympiad.articles.OlympiadArticlesFragment
import com.allatia.tviz2x45.presentation.tournament.olympiad.broadcasts.OlympiadBroadcastsFragment
import com.allatia.tviz2x45.presentation.tournament.olympiad.medals.OlympiadMedalsFragment
import com.allatia.tviz2x45.presentation.tournament.olympiad.results.OlympiadResultsFragment
import com.allatia.tviz2x45.presentation.tournament.olympiad.schedule.OlympiadScheduleFragment
import com.allatia.tviz2x45.presentation.tournament.results.TournamentLeadershipResultsFragment
import com.allatia.tviz2x45.presentation.tournament.statistics.TournamentStatisticsFragment
import com.allatia.tviz2x45.presentation.tournament.table.TournamentTableFragment
import com.allatia.tviz2x45.presentation.tournament.TournamentFragmentArgs
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.databinding.FragmentTournamentBinding
import com.allatia.tviz2x45.extensions.getCurrentFragment
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.extensions.orDefault

class TournamentFragment : BaseFragment(R.layout.fragment_tournament) {

    private val viewModel by appViewModels<TournamentViewModel>()
    private val navArgs by navArgs<TournamentFragmentArgs>()
    private val binding by viewBinding(FragmentTournamentBinding::bind)

    private lateinit var tabMediator: TabLayoutMediator
    private var title: String? = null
    private var titleVisible: Boolean = false
    var topInset: Int = 0

    override val screenName: String = AppScreen.TOURNAMENT.screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved state, title stays null. With saved state but no stored key, getString
        // gives an empty string.
        title = savedInstanceState?.getString("title", "")
        // orDefault receives null when there is no saved bundle, because the safe call skips
        // getBoolean.
        titleVisible = savedInstanceState?.getBoolean("title_visibility", false).orDefault()
    }

    override fun onBindViewModel() {
        observeNavigation(viewModel)
        observeData(viewModel.tournament) { response ->
            if (!response.isSuccess) binding.stateViewFlipperTournament.setStateFromResult(response)
            val isFinished = response !is Resource.Loading && response !is Resource.Error
            // Together with isFinished, only a Success response reaches the header binding.
            if (isFinished && response is Resource.Success) {
                val tournament = response.data
                binding.imageViewTournamentBackground.load(
                    url = tournament.background,
                    error = R.drawable.ic_player_error
                )
                // The logo has no error drawable. Its visibility follows the load outcome, so a
                // failed logo leaves no empty space.
                binding.imageViewTournamentLogo.load(
                    url = tournament.logo,
                    error = null,
                    doOnFailure = { binding.imageViewTournamentLogo.isVisible = false },
                    doOnSuccess = { binding.imageViewTournamentLogo.isVisible = true }
                )
                // Runs on every successful tournament emission and passes the name, which the
                // toggle callback uses as the toolbar title.
                setupOffsetChangedListener(tournament.name)
                binding.textViewTournamentName.text = tournament.name
            }
            if (response is Resource.Error) {
                ErrorLogger.log(response.error.exception)
            }
        }

        // The tournament, tabs and tours observers all write into the same state view flipper, so
        // whichever response arrives last decides what it shows.
        observeData(viewModel.tabs) { response ->
            binding.stateViewFlipperTournament.setStateFromResult(response)
            if (response is Resource.Success) showTabs(response.data)
            if (response is Resource.Error) {
                ErrorLogger.log(response.error.exception)
            }
        }

        observeData(viewModel.tours) { response ->
            binding.stateViewFlipperTournament.setStateFromResult(response)
            if (response is Resource.Success) showTours(response.data)
            if (response is Resource.Error) {
                ErrorLogger.log(response.error.exception)
            }
        }

        // Each emitted tour rebinds the discipline button to that item and replaces the pager with
        // a one-page adapter showing that tour's leadership results.
        observeData(viewModel.currentTour) { item ->
            binding.buttonDisciplines.text = item.name
            binding.buttonDisciplines.setOnClickListener {
                viewModel.selectDiscipline(item)
            }
            binding.viewPagerTournament.adapter =
                TabsPagerAdapter(this, 1) {
                    TournamentLeadershipResultsFragment.newInstance(
                        navArgs.tournamentId,
                        item.id,
                        ppv = item.ppv
                    )
                }
        }
    }

    override fun onSetupLayout(bundle: Bundle?) {
        with(binding) {
            toolbarTournament.title = title
            toolbarTournament.isVisible = titleVisible
            // Keeps the top system-bar inset in topInset each time insets are dispatched to the
            // flipper.
            stateViewFlipperTournament.setInsetsListener { insets ->
                topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            }
            // These views and the toolbar close menu item all post the same empty navigation.
            listOf<ImageView>(
                stateViewFlipperTournament.findViewById(R.id.imageViewPlayerErrorClose),
                stateViewFlipperTournament.findViewById(R.id.imageViewPlayerLoadingClose),
                buttonCloseTournament,
                imageViewTournamentLoadingClose,
            ).forEach { view ->
                view.setOnClickListener { viewModel.postEmptyNavigation() }
            }
            // Retry only reloads the tournament by its id from the navigation arguments.
            stateViewFlipperTournament.setRetryMethod { loadData() }
            setupCloseMenu()
            // A picked discipline becomes the current tour, which fires the currentTour observer
            // and rebuilds the single-page pager. A missing parcel is ignored.
            setFragmentResultListener("select_discipline_request_key") { _, extras ->
                extras.getParcelable<TournamentTourItem>("selected_discipline")?.let { tour ->
                    viewModel.setCurrentTour(tour)
                }
            }
            viewPagerTournament.getRecyclerView().attachSnapHelper()
            // Subscriptions are reloaded only when the page now showing is a leadership results
            // page; any other page ignores the result.
            setFragmentResultListener("subscription_request_key") { _, extras ->
                if (extras.getBoolean("subscription_result_key")) {
                    (viewPagerTournament.getCurrentFragment(childFragmentManager) as? TournamentLeadershipResultsFragment)
                        ?.reloadSubscriptions()
                }
            }

            setFragmentResultListener("auth_result_request_code") { _, bundle ->
                if (bundle.getBoolean("is_auth_success_key")) {
                    // tourId is null unless the page now showing is the game page, so likes then
                    // load for the tournament with a null tour.
                    val tourId =
                        (viewPagerTournament.getCurrentFragment(
                            childFragmentManager
                        ) as? TournamentGameFragment)?.selectedTourId
                    viewModel.loadLikes(navArgs.tournamentId, tourId)
                } else {
                    viewModel.clearLikeData()
                }
            }
            setFragmentResultListener("return_from_auth_key") { _, _ ->
                viewModel.clearLikeData()
            }
        }
    }

    /**
     * The mediator is detached before the adapter is cleared, so the tab strip is unlinked before
     * the pager loses its adapter.
     */
    override fun onDestroyView() {
        detachTabMediator()
        binding.viewPagerTournament.adapter = null
        binding.customTabLayout.attachInternalListener()
        binding.appBarLayout.removeOnOffsetChangedListener(appBarLayoutListener)
        super.onDestroyView()
    }

    /**
     * These are the same keys that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("title", title)
        outState.putBoolean("title_visibility", titleVisible)
        super.onSaveInstanceState(outState)
    }

    override fun loadData() {
        viewModel.loadTournament(navArgs.tournamentId)
    }

    private fun detachTabMediator() {
        // The mediator only exists once setViewPager has run. If the view is destroyed before tabs
        // or tours arrive, this guard stops lateinit access from throwing.
        if (::tabMediator.isInitialized) {
            tabMediator.detach()
        }
    }

    /**
     * Each tab's type is carried as extra so setViewPager can choose the page. No tours are
     * passed, so any leadership results tab here gets a null tourId and ppv.
     */
    private fun showTabs(list: List<TournamentTab>) {
        showTabLayout(
            list.map {
                CustomTabLayout.TabInfo(
                    it.title,
                    null,
                    extra = it.type
                )
            }
        )
    }

    private fun showTours(tours: TournamentTours) {
        // A non-empty disciplines list switches to button mode. The first discipline is chosen
        // only when no tour is selected yet, so a user's pick survives later tours emissions.
        if (tours.disciplines.isNotEmpty()) {
            binding.buttonDisciplines.isVisible = true
            binding.buttonDisciplinesDivider.isVisible = true
            binding.customTabLayout.isVisible = false
            if (viewModel.currentTour.value == null) {
                val item = tours.disciplines.first()
                viewModel.setCurrentTour(item)
            }
        } else {
            // Otherwise there is one leadership tab per tour, and the tours list is passed so
            // position maps to tour. For example, tours [A, B] make two tabs, and page 1 gets B.id
            // and B.ppv.
            showTabLayout(
                tours.tours.map {
                    CustomTabLayout.TabInfo(
                        it.name,
                        null,
                        extra = TournamentTabType.LEADERSHIP_RESULTS
                    )
                },
                tours.tours
            )
        }
    }

    /**
     * tours is indexed by tab position. When it is null, or shorter than list, getOrNull gives a
     * null tour, and the results page gets null tourId and ppv.
     */
    private fun setViewPager(list: List<CustomTabLayout.TabInfo>, tours: List<TournamentTourItem>?) {
        with(binding) {
            // Each call installs a new adapter whose pages are built by position from list. Any
            // extra not matched below, null included, falls to the schedule page.
            viewPagerTournament.adapter =
                TabsPagerAdapter(this@TournamentFragment, list.size) { position ->
                    when (list[position].extra) {
                        TournamentTabType.LEADERSHIP_RESULTS -> {
                            val tour = tours?.getOrNull(position)
                            TournamentLeadershipResultsFragment.newInstance(
                                tournamentId = navArgs.tournamentId,
                                tourId = tour?.id,
                                ppv = tour?.ppv
                            )
                        }
                        TournamentTabType.TOURNAMENT -> TournamentTableFragment.newInstance(navArgs.tournamentId)
                        TournamentTabType.STATISTICS -> TournamentStatisticsFragment.newInstance(navArgs.tournamentId)
                        // The game page takes its tour from the navigation arguments, not from the
                        // tab position.
                        TournamentTabType.GAME -> TournamentGameFragment.newInstance(
                            navArgs.tournamentId,
                            navArgs.tourId
                        )
                        TournamentTabType.PPV -> OlympiadBroadcastsFragment.newInstance(navArgs.tournamentId)
                        TournamentTabType.ARTICLES -> OlympiadArticlesFragment.newInstance(navArgs.tournamentId)
                        TournamentTabType.MEDALS -> OlympiadMedalsFragment.newInstance(navArgs.tournamentId)
                        TournamentTabType.RESULTS -> OlympiadResultsFragment.newInstance(navArgs.tournamentId)
                        else -> OlympiadScheduleFragment.newInstance(navArgs.tournamentId)
                    }
                }
            // The old mediator is detached before the new one is built, so only one mediator links
            // the strip and the pager. attach fills the tabs from the adapter's count and styles
            // each one from list[position].
            detachTabMediator()
            tabMediator = TabLayoutMediator(
                customTabLayout.tabLayout,
                viewPagerTournament
            ) { tab, position ->
                tab.setTab(list[position])
            }.apply {
                attach()
            }
        }
    }

    private fun setupCloseMenu() {
        binding.toolbarTournament.menu.findItem(R.id.close_tournament)
            .setOnMenuItemClickListener { item -> onCloseMenuItemClick(item) }
    }

    /**
     * Returning true marks the menu click as handled.
     */
    private fun onCloseMenuItemClick(item: MenuItem): Boolean {
        viewModel.postEmptyNavigation()
        return true
    }

    /**
     * The first argument and the colour are passed to the base fragment's toggleStatusBarColor.
     * Its callback reports whether the toolbar should show.
     */
    private fun setupOffsetChangedListener(title: String?) = with(binding) {
        toggleStatusBarColor(
            true,
            appBarLayout,
            collapsingToolbarLayout,
            toolbarTournament,
            stateViewFlipperTournament,
            null,
            requireContext().getColorFromAttr(R.attr.colorOnBackground)
        ) { visible, _ ->
            if (toolbarTournament.isVisible != visible) {
                // The title and visibility are changed only when visibility actually flips. Both
                // are stored in the fields so onSaveInstanceState keeps them, and the title is
                // null while the toolbar is hidden.
                val updatedTitle = if (visible) title else null
                this@TournamentFragment.title = updatedTitle
                toolbarTournament.title = updatedTitle
                this@TournamentFragment.titleVisible = visible
                toolbarTournament.isVisible = visible
            }
        }
    }

    /**
     * tours defaults to null for typed tabs and is supplied only for per-tour tabs from showTours.
     */
    private fun showTabLayout(
        list: List<CustomTabLayout.TabInfo>,
        tours: List<TournamentTourItem>? = null
    ) {
        with(binding) {
            // Tab mode hides the discipline button and its divider, the reverse of the discipline
            // branch in showTours.
            buttonDisciplines.isVisible = false
            buttonDisciplinesDivider.isVisible = false
            customTabLayout.isVisible = true
        }
        setViewPager(list, tours)
    }

    companion object
}
