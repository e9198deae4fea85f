/*
 * Shows subscription offers as cards in a list, each with a price followed by the ruble sign, a
 * short name and an optional discount label. ListAdapter compares each new list with the old one
 * through the item callback that the factory creates, so only changed cards are rebound.
 * onBindViewHolder hands every holder the single click handler stored by setOnClick. setOnClick
 * must therefore be called before the first bind.
 */
package com.allatia.tviz2x45.presentation.subscription

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Offer
import com.allatia.tviz2x45.databinding.ItemOfferCardBinding
import com.allatia.tviz2x45.extensions.format
import com.allatia.tviz2x45.extensions.inflate

class OffersAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
) : ListAdapter<Offer, OffersAdapter.OfferHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * lateinit with no default, so binding a card before setOnClick has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClick: (Offer) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OfferHolder(parent)

    override fun onBindViewHolder(holder: OfferHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    fun setOnClick(onClick: (Offer) -> Unit) {
        this.onClick = onClick
    }

    class OfferHolder(
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_offer_card)) {
        private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            ItemOfferCardBinding.bind(viewHolder.itemView)
        }

        fun bind(item: Offer, onClick: (Offer) -> Unit) = with(binding) {
            textViewPrice.text = "${item.amount.format()} ${textViewPrice.context.getString(R.string.ruble_symbol)}"
            textViewName.text = item.shortName
            // The listener is replaced on every bind, so a recycled card reports the offer it now
            // shows, not one it showed before.
            cardOffer.setOnClickListener { onClick.invoke(item) }

            // Both branches set visibility because holders are reused: a card that showed a
            // discount of 10 and is then bound to an offer with 0 must hide the label again.
            if (item.discount > 0) {
                textViewDiscount.isVisible = true
                textViewDiscount.text = textViewDiscount.context.getString(R.string.offer_discount, item.discount)
            } else {
                textViewDiscount.isGone = true
            }
        }
    }
}
