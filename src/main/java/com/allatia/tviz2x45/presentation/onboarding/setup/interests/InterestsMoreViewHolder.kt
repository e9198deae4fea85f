/*
 * Renders the "more" entry of an interest block as a chip that never stays checked. A tap clears
 * the check and passes the item's blockNumber to setOnMoreClick.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup.interests

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Interest
import com.allatia.tviz2x45.databinding.ItemOnboardingInterestBinding
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class InterestsMoreViewHolder(parent: ViewGroup, onSurface: Boolean) : RecyclerView.ViewHolder(
    parent.inflate(
        if (onSurface) R.layout.item_onboarding_interest_on_surface else R.layout.item_onboarding_interest
    )
) {

    private val binding by viewBinding(ItemOnboardingInterestBinding::bind)

    fun bind(item: Interest, setOnMoreClick: (Int) -> Unit) {
        with(binding.chip) {
            setOnClickListener {
                // Unchecked on each tap, so the entry never looks selected.
                isChecked = false
                setOnMoreClick(item.blockNumber)
            }
            // Reset on bind, because a recycled view may arrive checked.
            isChecked = false
            text = item.title
        }
    }
}
