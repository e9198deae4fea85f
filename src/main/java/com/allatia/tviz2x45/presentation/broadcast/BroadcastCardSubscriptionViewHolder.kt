/*
 * Binds the subscription offer card from a Ppv and the list of known subscriptions.
 * findMatchingSubscription picks the offer, and the whole card is hidden when it returns null.
 * Otherwise the button shows the offer's minimum price followed by the ruble symbol, and a click
 * passes that subscription to the lambda.
 */
package com.allatia.tviz2x45.presentation.broadcast

import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Ppv
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.databinding.ItemBroadcastCardSubscriptionBinding

class BroadcastCardSubscriptionViewHolder(
    itemView: View,
    private val onClick: (SubscriptionInfo) -> Unit
) : CardViewHolder(itemView) {

    private val binding by viewBinding(ItemBroadcastCardSubscriptionBinding::bind)

    fun bind(item: Ppv, subscriptions: List<SubscriptionInfo>) = with(binding) {
        val subscription = item.findMatchingSubscription(subscriptions)
        if (subscription != null) {
            // Visibility is set in both branches because holders are reused: a card hidden for one
            // Ppv must be shown again for another.
            root.isVisible = true
            rationale.text = root.context.getString(R.string.broadcast_card_subscription_rationale)
            button.text = root.context.getString(
                R.string.broadcast_card_subscription_button,
                subscription.price.google.min,
                root.context.getString(R.string.ruble_symbol)
            )
            button.setOnClickListener {
                onClick(subscription)
            }
        } else {
            root.isVisible = false
        }
    }
}

/**
 * The subscription to offer for a broadcast: the first one holding one of its products, none when
 * the broadcast is free or the user already holds one of them.
 */
private fun Ppv.findMatchingSubscription(subscriptions: List<SubscriptionInfo>): SubscriptionInfo? {
    val productIds = products.map { it.id }
    val matching = subscriptions.filter { it.id in productIds }
    // Example: products with ids 5 and 7, and subscriptions with ids 7, 9 and 5, give matching [7,
    // 5]. If the broadcast is not free and neither match has a currentSubscription, id 7 is
    // returned, because the order follows the subscriptions list.
    if (free || matching.any { it.currentSubscription != null }) return null
    return matching.firstOrNull()
}
