/*
 * Fills a RecyclerView with a fixed set of six subscription advantages, each a title string and an
 * icon. The set is built into the adapter, so the item count never changes and nothing is ever
 * submitted or reloaded. For each position, the adapter takes the Advantage at that index and
 * passes its two resource ids to the holder, which sets them on its views.
 */
package com.allatia.tviz2x45.presentation.subscription

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemOnboardingCardBinding
import com.allatia.tviz2x45.extensions.inflate
import com.allatia.tviz2x45.presentation.onboarding.Advantage

class SubscriptionAdvantageAdapter :
    RecyclerView.Adapter<SubscriptionAdvantageAdapter.SubscriptionAdvantageViewHolder>() {
    /**
     * List order is display order: position 0 shows advantage 0, and position 5 shows advantage 5.
     */
    private val items = listOf(
        Advantage(R.string.subscription_advantage_0, R.drawable.ic_subscription_advantage_0),
        Advantage(R.string.subscription_advantage_1, R.drawable.ic_subscription_advantage_1),
        Advantage(R.string.subscription_advantage_2, R.drawable.ic_subscription_advantage_2),
        Advantage(R.string.subscription_advantage_3, R.drawable.ic_subscription_advantage_3),
        Advantage(R.string.subscription_advantage_4, R.drawable.ic_subscription_advantage_4),
        Advantage(R.string.subscription_advantage_5, R.drawable.ic_subscription_advantage_5),
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionAdvantageViewHolder {
        return SubscriptionAdvantageViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SubscriptionAdvantageViewHolder, position: Int) {
        // Plain index access with no bounds check, which holds because getItemCount reports
        // exactly items.size.
        items[position].also { holder.bind(it.titleRes, it.iconRes) }
    }

    override fun getItemCount() = items.size

    class SubscriptionAdvantageViewHolder(
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_subscription_advantage_card)) {
        /**
         * The binding is made on first access from itemView, so the first bind call creates it and
         * later binds on the same holder reuse it.
         */
        private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            ItemOnboardingCardBinding.bind(viewHolder.itemView)
        }

        /**
         * Both arguments are resource ids, looked up by the views themselves, so the holder needs
         * no Context.
         */
        fun bind(textRes: Int, iconRes: Int) = with(binding) {
            textViewTitle.setText(textRes)
            imageViewIcon.setImageResource(iconRes)
        }
    }

}
