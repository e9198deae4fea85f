/*
 * Adapter that shows at most two fixed cards for one broadcast: a reminder button at position 0
 * and a subscription offer at position 1, both bound from the same Ppv. Nothing is shown until
 * setPpv is called. After that, setting reminderSet or subscriptions refreshes only its own card.
 */
package com.allatia.tviz2x45.presentation.broadcast

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Ppv
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.extensions.inflate
import javax.inject.Inject

/**
 * Click listeners must be set before the RecyclerView creates holders, because each holder keeps
 * the lambda it received in onCreateViewHolder. Later calls to the setters do not reach existing
 * holders.
 */
class BroadcastCardAdapter @Inject constructor() : RecyclerView.Adapter<CardViewHolder>() {

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can inflate straight from
     * the view type it receives.
     */
    companion object {
        const val ITEM_NOTIFY = R.layout.item_broadcast_card_notify_button
        const val ITEM_SUBSCRIPTION = R.layout.item_broadcast_card_subscription

        const val POSITION_NOTIFY = 0
        const val POSITION_SUBSCRIPTION = 1
    }

    private var ppv: Ppv? = null
    var reminderSet = false
        set(value) {
            field = value
            notifyItemChanged(POSITION_NOTIFY)
        }
    private var onSubscribeClick: (SubscriptionInfo) -> Unit = {}
    private var onNotifyClick: () -> Unit = {}

    var subscriptions: List<SubscriptionInfo> = emptyList()
        set(value) {
            field = value
            notifyItemChanged(POSITION_SUBSCRIPTION)
        }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // ppv is a mutable property, so let copies it into a non-null local before it is passed to
        // a holder.
        ppv?.let { ppv ->
            when (holder) {
                is BroadcastCardNotifyViewHolder -> holder.bind(ppv, reminderSet)
                is BroadcastCardSubscriptionViewHolder -> holder.bind(ppv, subscriptions)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // Any view type other than the two layout ids throws. getItemViewType yields 0 only for
        // positions above 1, and getItemCount never reports more than 2 items.
        return when (viewType) {
            ITEM_NOTIFY -> {
                BroadcastCardNotifyViewHolder(
                    itemView = parent.inflate(ITEM_NOTIFY),
                    onClick = onNotifyClick
                )
            }
            ITEM_SUBSCRIPTION -> {
                BroadcastCardSubscriptionViewHolder(
                    itemView = parent.inflate(ITEM_SUBSCRIPTION),
                    onClick = onSubscribeClick
                )
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * A new Ppv changes both cards and can change the count (from 0 to 2 on the first call), so
     * the whole list is refreshed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPpv(data: Ppv) {
        ppv = data
        notifyDataSetChanged()
    }

    fun setOnNotifyClickListener(listener: () -> Unit) {
        onNotifyClick = listener
    }

    fun setOnSubscribeClickListener(listener: (SubscriptionInfo) -> Unit) {
        onSubscribeClick = listener
    }

    override fun getItemCount(): Int =
        if (ppv == null) 0 else 2

    override fun getItemViewType(position: Int): Int =
        when (position) {
            POSITION_NOTIFY -> ITEM_NOTIFY
            POSITION_SUBSCRIPTION -> ITEM_SUBSCRIPTION
            else -> 0
        }
}
