/*
 * Shows one social network as its icon image and reports taps on that icon, passing the item
 * currently bound.
 */
package com.allatia.tviz2x45.presentation.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.SocialNetwork
import com.allatia.tviz2x45.databinding.ItemSocialNetworkBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.extensions.inflate

class SocialNetworkViewHolder(
	parent: ViewGroup,
	private val onItemClick: (SocialNetwork) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_social_network)) {

	private val binding by viewBinding(ItemSocialNetworkBinding::bind)

	fun bind(item: SocialNetwork) {
		binding.icon.setImageResource(item.type.icon)
		// The listener is replaced on every bind, so a recycled holder reports the item it now
		// shows rather than the one it was created for.
		binding.icon.setOnClickListener { onItemClick(item) }
	}
}
