/*
 * Shows social networks in a RecyclerView, using the injected factory's DiffUtil callback to diff
 * submitted lists, and forwards taps to onItemClick.
 */
package com.allatia.tviz2x45.presentation.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.allatia.tviz2x45.data.model.SocialNetwork
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory

class SocialNetworkAdapter(
	diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : ListAdapter<SocialNetwork, SocialNetworkViewHolder>(
	diffUtilItemCallbackFactory.create()
) {

	/**
	 * Each holder reads this once, when it is created. Set it before the list first displays,
	 * because holders created earlier keep the old callback.
	 */
	var onItemClick: (SocialNetwork) -> Unit = {}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialNetworkViewHolder {
		return SocialNetworkViewHolder(parent, onItemClick)
	}

	override fun onBindViewHolder(holder: SocialNetworkViewHolder, position: Int) {
		holder.bind(getItem(position))
	}
}
