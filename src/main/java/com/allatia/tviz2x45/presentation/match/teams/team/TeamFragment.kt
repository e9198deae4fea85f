/*
 * Shows one team's players as a list fed by the injected PlayersAdapter. For football matches that
 * have a placement schema, it also draws a formation from each player's lineup line and place
 * numbers. The players, the football flag and the home/away side come from the arguments written
 * by newInstance and are read lazily. restoreState fills both the list and the formation;
 * updatePlayers later refreshes only the list.
 */
package com.allatia.tviz2x45.presentation.match.teams.team

import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.MatchPlayer
import com.allatia.tviz2x45.data.model.MatchPlayerListItem
import com.allatia.tviz2x45.extensions.addSpaceItemDecorationWithEdges
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.views.FootballPlayerPlacementView
import javax.inject.Inject
import com.allatia.tviz2x45.databinding.FragmentTeamBinding
import com.allatia.tviz2x45.presentation.match.teams.recycler.PlayersAdapter
import by.kirich1409.viewbindingdelegate.viewBinding

internal class TeamFragment : BaseFragment(R.layout.fragment_team) {

	private val binding by viewBinding(FragmentTeamBinding::bind)

	private val viewModel by appViewModels<TeamViewModel>()

	@Inject
	lateinit var playersAdapter: PlayersAdapter

	/**
	 * Null when there are no arguments or no stored entry. The boolean flags below default to
	 * false in the same case.
	 */
	private val playersInfo: MatchPlayerListItem? by lazy {
		arguments?.getParcelable(KEY_PLAYERS_INFO)
	}

	private val isMatchFootball: Boolean by lazy {
		arguments?.getBoolean(KEY_IS_MATCH_FOOTBALL) ?: false
	}

	private val isTeamHome: Boolean by lazy {
		arguments?.getBoolean(KEY_IS_TEAM_HOME) ?: false
	}

	private var isReady = false

	override val isAnalyticsEnabled: Boolean
		get() = isReady

	// region Placement scheme

	private fun LinearLayoutCompat.applyWeightLayout(fillParent: Boolean = false) {
		// The cast needs the parent to have assigned LinearLayoutCompat.LayoutParams, so the
		// change waits until just before drawing. With fillParent, the view gets zero width, full
		// height and weight 1, sharing the width with its siblings.
		doOnPreDraw {
			layoutParams = (layoutParams as LinearLayoutCompat.LayoutParams).apply {
				weight = 1f
				if (fillParent) {
					width = 0
					height = LinearLayoutCompat.LayoutParams.MATCH_PARENT
				}
			}
		}
	}

	/**
	 * Only the goalkeeper view for this team's side is made visible and bound.
	 */
	private fun placeGoalkeeper(player: MatchPlayer) = with(binding.viewFootballPlacementScheme) {
		footballPlayerPlacementGoalkeeperHome.isVisible = isTeamHome
		footballPlayerPlacementGoalkeeperAway.isVisible = !isTeamHome

		val goalkeeperView: FootballPlayerPlacementView = if (isTeamHome) {
			footballPlayerPlacementGoalkeeperHome
		} else {
			footballPlayerPlacementGoalkeeperAway
		}
		goalkeeperView.bindPlayer(player)
	}

	private fun buildFormationScheme(item: MatchPlayerListItem) {
		if (!isMatchFootball) {
			binding.viewFootballPlacementScheme.root.isVisible = false
			return
		}

		val placementSchema = item.placementSchema
		if (placementSchema.isNullOrEmpty()) {
			binding.viewFootballPlacementScheme.root.isVisible = false
			return
		}

		// Each dash-separated part of the schema is one outfield line, so "4-4-2" gives three
		// lines.
		val lineCount = placementSchema.split('-').size
		val lines = MutableList(lineCount) { mutableListOf<MatchPlayer>() }
		item.players.forEach { player ->
			if (player.lineup == null || player.lineup!!.lineNumber == null || player.lineup!!.placeNumber == null) {
				return@forEach
			}

			val line = player.lineup!!.lineNumber!!
			val index = line - 1
			if (line == 0) {
				// Goalkeeper
				placeGoalkeeper(player)
			} else if (index < lines.size) {
				lines[index].add(player)
			}
		}

		// For the away side the order of the lines is reversed. For the home side the order inside
		// each line is reversed instead, so the two sides mirror each other.
		if (!isTeamHome) {
			lines.reverse()
		}

		lines.forEach { list ->
			if (list.size > 1) {
				// For example, places 3, 1, 2 are sorted to 1, 2, 3, and then become 3, 2, 1 for
				// the home side.
				list.sortBy { it.lineup?.placeNumber }
			}
			if (isTeamHome) {
				list.reverse()
			}

			// Each line becomes a vertical column, and every player view in it gets weight 1.
			val row = LinearLayoutCompat(requireContext()).apply {
				orientation = LinearLayoutCompat.VERTICAL
				applyWeightLayout(true)
			}

			list.forEach { player ->
				val playerView = FootballPlayerPlacementView(requireContext())
				playerView.bindPlayer(player)
				playerView.applyWeightLayout()
				row.addView(playerView)
			}

			binding.viewFootballPlacementScheme.placementContainer.addView(row)
		}
	}

	// endregion

	override fun initViews() {
		observeNavigation(viewModel)
	}

	override fun restoreState(savedInstanceState: Bundle?) {
		with(binding) {
			// Football mode is set on the adapter before any list is submitted.
			recyclerViewPlayers.adapter = playersAdapter.apply {
				setFootballMode(isMatchFootball)
			}
			recyclerViewPlayers.addSpaceItemDecorationWithEdges()

			// Without players info, neither the list nor the formation is filled.
			playersInfo?.let { playersInfo ->
				playersAdapter.submitList(playersInfo.players)

				buildFormationScheme(playersInfo)
			}
		}
	}

	override fun loadData() {
		// NOP
	}

	/**
	 * Only the list changes here; the formation keeps the players from the original arguments.
	 */
	fun updatePlayers(playersInfo: MatchPlayerListItem) {
		playersAdapter.submitList(playersInfo.players)
	}

	override fun onResume() {
		super.onResume()
		binding.root.requestLayout()
	}

	// region Companion

	companion object {

		private const val KEY_PLAYERS_INFO = "players_info"
		private const val KEY_IS_MATCH_FOOTBALL = "is_match_football"
		private const val KEY_IS_TEAM_HOME = "is_team_home"

		/**
		 * The values are stored as fragment arguments, so they survive recreation and are read
		 * back by the lazy properties.
		 */
		fun newInstance(playersInfo: MatchPlayerListItem, isMatchFootball: Boolean, isTeamHome: Boolean): TeamFragment {
			return TeamFragment().apply {
				arguments = Bundle().apply {
					putParcelable(KEY_PLAYERS_INFO, playersInfo)
					putBoolean(KEY_IS_MATCH_FOOTBALL, isMatchFootball)
					putBoolean(KEY_IS_TEAM_HOME, isTeamHome)
				}
			}
		}
	}

	// endregion
}
