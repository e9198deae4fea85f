/*
 * Binds one broadcast list row: it fills the title, start date, age rating, status and progress
 * from a ListPpv, and sends card and channel clicks to the id callbacks given at construction.
 * bind must run for each row. It ends by choosing the availability tag from the broadcast's
 * products and the subscription list passed in with the item.
 */
package com.allatia.tviz2x45.presentation.feed.broadcasts

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.databinding.ItemBroadcastBinding
import java.time.LocalDateTime
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.extensions.inflate
import com.allatia.tviz2x45.util.DateFormatter

class BroadcastsViewHolder(
    parent: ViewGroup,
    private val dateFormatter: DateFormatter,
    private val onClick: (id: Int) -> Unit,
    private val onChannelClick: (id: Int) -> Unit,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_broadcast)) {
    /**
     * The binding is created from itemView on first access, so it is ready by the time bind runs.
     */
    private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemBroadcastBinding.bind(viewHolder.itemView)
    }

    fun bind(
        item: ListPpv,
        subscriptions: List<SubscriptionInfo>,
        dateFormat: (date: LocalDateTime, dateFormatter: DateFormatter) -> String = { date, _ ->
            dateFormatter.format(date)
        }
    ) {
        binding.root.setOnClickListener { onClick(item.id) }

        // With a non-empty subtitle the title is broadcast_title_format filled with the subtitle
        // and then the title; a null or empty subtitle shows the title alone.
        binding.title.text = if (item.subtitle.isNullOrEmpty().not()) {
            binding.root.context.getString(R.string.broadcast_title_format, item.subtitle, item.title)
        } else {
            item.title
        }

        binding.date.text = dateFormat(item.dateStart, dateFormatter)
        binding.pgRating.visibility = if (item.pgRating != null) View.VISIBLE else View.GONE
        binding.pgRating.text = item.pgRating
        // The state enum's ordinal is used as the child index, so the switcher's children must
        // stay in the same order as the enum constants.
        binding.statusSwitcher.displayedChild = item.state.ordinal
        binding.progressView.setItem(item)
        // Without a channel the button shows the digital label and is disabled, and its listener
        // does nothing.
        binding.channelButton.text = item.channel?.title ?: binding.root.context.getString(R.string.broadcast_channel_digital)
        binding.channelButton.setOnClickListener { item.channel?.let { onChannelClick(it.id) } }
        binding.channelButton.isEnabled = item.channel != null

        bindAvailabilityTag(binding.textViewAvailability, item, subscriptions)
    }

    private fun bindAvailabilityTag(
        view: TextView,
        ppv: ListPpv,
        subscriptions: List<SubscriptionInfo>,
    ) {
        // A broadcast is available when any of its product ids equals the id of a subscription
        // that has a currentSubscription; for example, products [1, 2] with active subscription
        // [2] give available = true.
        val productIds = ppv.products.map { it.id }
        val subscriptionIds = subscriptions
            .filter { it.currentSubscription != null }
            .map { it.id }
        val available = productIds.intersect(subscriptionIds.toSet()).isNotEmpty()
        // all returns true for an empty list, so when no subscriptions are passed the tag is
        // hidden.
        val subscribedToAll = subscriptions.all { it.currentSubscription != null }

        when {
            // The order of cases matters: a full subscription hides the tag before the free check
            // runs, and a free broadcast is tagged free even when no subscription covers it.
            subscribedToAll -> {
                view.visibility = View.INVISIBLE
            }
            ppv.free -> {
                view.text = view.context.getString(R.string.broadcast_tag_free)
                view.setTextColor(view.context.getColorFromAttr(R.attr.tagsRegularTextColor))
                view.visibility = View.VISIBLE
            }
            !available -> {
                view.text = view.context.getString(R.string.broadcast_tag_subscription)
                view.setTextColor(view.context.getColorFromAttr(R.attr.colorPrimary))
                view.visibility = View.VISIBLE
            }
            else -> {
                // Covered by an active subscription, so no tag is shown; INVISIBLE keeps the row's
                // layout space.
                view.visibility = View.INVISIBLE
            }
        }
    }

}
