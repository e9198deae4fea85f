/*
 * Binds one player event row: the event image view is shown only when the event has an image, and
 * the text shows the event's display time, formatted by the model according to the showTime flag
 * the caller passes.
 */
package com.allatia.tviz2x45.presentation.match.teams.recycler

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.MatchPlayerEvent
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.databinding.ItemMatchPlayerEventBinding
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

internal class MatchPlayerEventViewHolder(
	viewGroup: ViewGroup
) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_match_player_event)) {

	private val binding by viewBinding(ItemMatchPlayerEventBinding::bind)

	fun bind(item: MatchPlayerEvent, showTime: Boolean) {
		with(binding) {
			// Visibility is set on every bind because rows are reused, so a row that showed an
			// image before is hidden for an event without one.
			imageViewEvent.isVisible = item.image != null
			imageViewEvent.load(item.image)

			textViewEvent.text = item.getDisplayTime(showTime)
		}
	}
}
