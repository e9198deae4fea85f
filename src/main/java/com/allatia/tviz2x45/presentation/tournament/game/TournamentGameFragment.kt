/*
 * Shows a tournament's tours as a horizontal tag strip, and the matches of the selected tour in a
 * snapping list below it. loadData asks the view model for tours. When they arrive, one tour is
 * picked through tagAdapter.selectItem, which fires the adapter's onClick. This fragment wires
 * that callback to remember the id, load the matches and scroll both lists. The chosen tour id
 * survives recreation through the saved state bundle and takes priority over the tour id passed at
 * creation.
 */
package com.allatia.tviz2x45.presentation.tournament.game

import android.os.Bundle
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentTournamentGameBinding
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.attachSnapHelper
import com.allatia.tviz2x45.extensions.disallowParentInterceptOnHorizontalScroll
import com.allatia.tviz2x45.extensions.showNotificationsDisabledDialog
import com.allatia.tviz2x45.extensions.showInfoSnackbar
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.logging.logError
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.extensions.openUrl
import java.time.LocalDateTime
import javax.inject.Inject

class TournamentGameFragment : BaseFragment(R.layout.fragment_tournament_game) {

    companion object {
        fun newInstance(tournamentId: Int, initialTourId: String?): TournamentGameFragment =
            TournamentGameFragment().apply {
                arguments = bundleOf(
                    TOURNAMENT_ID to tournamentId,
                    INITIAL_TOUR_ID to initialTourId,
                )
            }

        private const val TOURNAMENT_ID = "tournament_id"
        private const val INITIAL_TOUR_ID = "initial_tour_id"
        private const val SELECTED_TOUR_ID = "selected_tour_id"
    }

    private val viewModel: TournamentGameViewModel by appViewModels()

    private val tournamentId: Int by lazy { requireNotNull(arguments?.getInt(TOURNAMENT_ID)) }
    private val initialTourId: String? by lazy { arguments?.getString(INITIAL_TOUR_ID) }

    @Inject
    lateinit var tagAdapter: TournamentGameTagAdapter

    @Inject
    lateinit var matchAdapter: TournamentMatchAdapter

    private val binding: FragmentTournamentGameBinding by viewBinding(FragmentTournamentGameBinding::bind)

    /**
     * Holds the last selected tour, whether it was tapped or chosen automatically. It is restored
     * in onCreate and preferred over initialTourId whenever tours reload.
     */
    var selectedTourId: String? = null

    override fun onBindViewModel() {
        viewModel.observeNavigation()
        observeData(viewModel.tours) {
            binding.lsiState.setStateFromResult(it)
            when (it) {
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    val tours = it.data.tours
                    // First tries to restore the remembered or initial tour. This happens only if
                    // that tour is still in the list and is not already selected, so a repeated
                    // emission does not reload matches for the same tour.
                    tagAdapter.setItems(tours)
                    (selectedTourId ?: initialTourId)
                        ?.takeIf { id -> tours.any { tour -> tour.id == id } }
                        ?.takeIf { it != tagAdapter.selectedId } // don't select if it's same
                        ?.let { tagAdapter.selectItem(it) }
                    // Runs only while nothing is selected, which includes the case where the
                    // remembered id is missing from the new list.
                    if (tagAdapter.selectedId.isBlank()) {
                        // Prefer the running tour, then the nearest upcoming one, then the last one
                        val now = LocalDateTime.now()
                        // For example, with A ended, B running and C upcoming, B is chosen. With
                        // only A and C, the earliest upcoming start wins, so C is chosen. With
                        // only ended tours, the last in list order is chosen. An empty list
                        // selects nothing.
                        val tourToSelect = tours.firstOrNull { it.startDate.isBefore(now) && it.endDate.isAfter(now) }
                            ?: tours.filter { it.startDate.isAfter(now) }.minByOrNull { it.startDate }
                            ?: tours.lastOrNull()
                        // selectItem calls the onClick set in onSetupLayout, and that callback
                        // loads this tour's matches.
                        tourToSelect?.id?.let { tagAdapter.selectItem(it) }
                    }
                }
                is Resource.Error -> {
                    it.error.throwable.logError()
                }
            }
        }
        // lsiMatch gets every state, but the adapter list changes only on success. An error or a
        // reload therefore keeps the previous rows in place.
        observeData(viewModel.matches) {
            binding.lsiMatch.setStateFromResult(it)
            matchAdapter.apply {
                when (it) {
                    is Resource.Loading -> Unit

                    is Resource.Error -> {
                        it.error.throwable.logError()
                    }

                    is Resource.Success -> setItems(it.data)
                }
            }
        }
    }

    override fun onSetupLayout(bundle: Bundle?) {
        with(binding) {
            // Retrying here reloads tours only. Match retries are set separately for each tour in
            // onClick.
            lsiState.setRetryMethod {
                loadData()
            }
            recyclerViewTours.addLinearSpaceItemDecoration(space = R.dimen.padding_8)
            // Called both for taps and for programmatic selectItem. It points the match retry at
            // this tour so a later retry reloads the right one, loads its matches, scrolls the tag
            // into view and returns the match list to its first item.
            tagAdapter.onClick = { tourId, pos ->
                selectedTourId = tourId
                lsiMatch.setRetryMethod {
                    viewModel.loadMatches(tournamentId = tournamentId, tourId = tourId)
                }
                viewModel.loadMatches(tournamentId = tournamentId, tourId = tourId)
                recyclerViewTours.smoothScrollToPosition(pos)
                recyclerViewMatch.smoothScrollToPosition(0)
            }
            recyclerViewTours.adapter = tagAdapter
            recyclerViewTours.disallowParentInterceptOnHorizontalScroll()
        }
        initMatchInfo()
    }

    private fun initMatchInfo() {
        with(binding) {
            with(matchAdapter) {
                onBetClick = { requireContext().openUrl(it) }
                onMatchClick = viewModel::openMatch
                onPlayClick = viewModel::openBroadcast
                // Toggled picks the subscribe or unsubscribe text from the new reminder state.
                // NotificationsDisabled hands the result's intent to the dialog.
                onRemindClick = {
                    val result = viewModel.toggleReminder(it)
                    // Only Toggled and NotificationsDisabled give feedback; other results are
                    // ignored.
                    when (result) {
                        is ToggleReminderUseCase.Result.Toggled -> {
                            showInfoSnackbar(
                                message = requireContext().getString(
                                    when (result.isReminderSet) {
                                        true -> R.string.reminders_broadcast_snackbar_subscribe
                                        false -> R.string.reminders_broadcast_snackbar_unsubscribe
                                    }
                                ),
                            )
                        }

                        is ToggleReminderUseCase.Result.NotificationsDisabled -> {
                            showNotificationsDisabledDialog(result.intent)
                        }

                        else -> Unit
                    }
                }
                getRemindState = viewModel::isReminderSet
            }
            recyclerViewMatch.adapter = matchAdapter
            recyclerViewMatch.addLinearSpaceItemDecoration(R.dimen.match_preview_recycler_spacing)
            recyclerViewMatch.attachSnapHelper()
        }
    }

    override fun loadData() {
        viewModel.loadTours(tournamentId)
    }

    override val screenName: String = AppScreen.TOURNAMENT_GAMES_LIST.screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on first creation, so initialTourId or the automatic choice decides the first
        // selection.
        selectedTourId = savedInstanceState?.getString(SELECTED_TOUR_ID)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets onCreate restore the selection after the fragment is recreated.
        outState.putString(SELECTED_TOUR_ID, selectedTourId)
        super.onSaveInstanceState(outState)
    }
}
