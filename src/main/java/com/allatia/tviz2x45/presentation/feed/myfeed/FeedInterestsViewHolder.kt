/*
 * Shows an interests prompt row whose title and subtitle come from the feed item, and forwards
 * taps on its button to the callback, which takes no arguments.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Feed
import com.allatia.tviz2x45.databinding.ItemFeedInterestsBinding
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class FeedInterestsViewHolder(
    parent: ViewGroup,
    private val onInterestsClick: () -> Unit,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_feed_interests)) {

    private val binding: ItemFeedInterestsBinding by viewBinding(ItemFeedInterestsBinding::bind)

    fun bindInterests(item: Feed.Interests) = with(binding) {
        textTitle.text = item.interests.title
        textSubtitle.text = item.interests.description
        // The listener is set again on each bind; since the callback takes no arguments, every
        // bound item triggers the same action.
        buttonInterests.setOnClickListener {
            onInterestsClick()
        }
    }

}
