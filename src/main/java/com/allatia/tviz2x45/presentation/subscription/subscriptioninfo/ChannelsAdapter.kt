/*
 * Shows channels as cards with a logo, title and description, and diffs list updates through a
 * callback made by the injected factory. One click handler, stored by setOnItemClickListener, is
 * passed to every holder on bind and receives the tapped Channel.
 */
package com.allatia.tviz2x45.presentation.subscription.subscriptioninfo

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Channel
import com.allatia.tviz2x45.databinding.ItemChannelCardBinding
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class ChannelsAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
) : ListAdapter<Channel, ChannelsAdapter.ChannelHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * Set this before the first bind, because onBindViewHolder reads it and an unset lateinit
     * throws.
     */
    private lateinit var onClick: (Channel) -> Unit

    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        holder.bind(getItem(position), onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChannelHolder(parent)

    fun setOnItemClickListener(onClick: (Channel) -> Unit) {
        this.onClick = onClick
    }

    class ChannelHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_channel_card)) {
        private val binding by viewBinding(ItemChannelCardBinding::bind)

        /**
         * Every view is reset on each bind because holders are recycled. The icon is made visible
         * again before loading, so a logo that failed for an earlier item does not leave it
         * hidden. Titles or descriptions that are empty or only whitespace hide their text view,
         * and the click listener is replaced so that it captures the current item.
         */
        fun bind(item: Channel, onClick: (Channel) -> Unit) {
            // Hide the icon when the logo cannot be loaded
            binding.imageViewIcon.isVisible = true
            binding.imageViewIcon.load(item.logoUrl, doOnFailure = {
                binding.imageViewIcon.isVisible = false
            })

            binding.textViewTitle.text = item.title
            binding.textViewTitle.isVisible = item.title.isNotBlank()

            binding.textViewSubtitle.text = item.description
            binding.textViewSubtitle.isVisible = item.description.isNotBlank()

            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }

}
