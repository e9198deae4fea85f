/*
 * Binds one player row: number, flag, round avatar, an optional group heading and a nested list of
 * entries driven by the holder's own PlayerEventsAdapter. The nested adapter, animator setting and
 * spacing are set up once in init. Each bind then replaces that list with the words of the
 * player's name, followed by the player's events.
 */
package com.allatia.tviz2x45.presentation.match.teams.recycler

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.request.RequestOptions
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.MatchPlayer
import com.allatia.tviz2x45.data.model.MatchPlayerEvent
import com.allatia.tviz2x45.extensions.addSpaceItemDecoration
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.databinding.ItemMatchPlayerBinding
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

internal class MatchPlayerViewHolder(
	viewGroup: ViewGroup
) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_match_player)) {

	private val binding by viewBinding(ItemMatchPlayerBinding::bind)

	private val adapter = PlayerEventsAdapter()

	init {
		with(binding) {
			recyclerViewEvents.adapter = adapter
			(recyclerViewEvents.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
			recyclerViewEvents.addSpaceItemDecoration(R.dimen.teams_players_padding)
		}
	}

	fun bind(item: MatchPlayer, isFirstReserve: Boolean, isFootball: Boolean) {
		// A role, when present, is appended to the name, so name "A B" with role "K" gives "A B
		// K".
		val playerName: String = if (item.role != null) {
			"${item.name} ${item.role}"
		} else {
			item.name
		}

		val events = item.events.toMutableList()
		// Each space-separated word becomes its own entry at the front, so "A B K" adds three
		// entries before the real events. A double space would add an empty entry.
		events.addAll(
			index = 0,
			elements = playerName.split(" ").map { MatchPlayerEvent(it, null) }
		)

		// A copy is submitted, so the adapter's list is separate from the local mutable one.
		adapter.submitList(events.toList())
		adapter.setFootballMode(isFootball)

		val context = itemView.context

		with(binding) {
			// A missing number falls back to a placeholder string.
			textViewNumber.text = item.number?.toString() ?: context.getString(R.string.match_number_placeholder)

			imageViewFlag.load(
				url = item.flag,
				placeholder = R.drawable.ic_no_logo_black
			)

			imageViewPlayer.load(
				url = item.image,
				placeholder = R.drawable.ic_sportsman_avatar_placeholder,
				requestOptions = RequestOptions.circleCropTransform()
			)

			// The heading is visible only on the first reserve row. Its text checks isReserve
			// before isCoach and is null when neither is set.
			textViewGroupTitle.isVisible = isFirstReserve
			textViewGroupTitle.text = when {
				item.isReserve -> context.getString(R.string.teams_reserved_title)
				item.isCoach -> context.getString(R.string.teams_coach_title)
				else -> null
			}
		}
	}
}
