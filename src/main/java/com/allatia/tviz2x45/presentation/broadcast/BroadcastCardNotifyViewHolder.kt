/*
 * Binds the reminder card. The button shows only for a broadcast in the ANNOUNCE state, and its
 * label and icon tint reflect whether a reminder is already set.
 */
package com.allatia.tviz2x45.presentation.broadcast

import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Ppv
import com.allatia.tviz2x45.databinding.ItemBroadcastCardNotifyButtonBinding
import com.allatia.tviz2x45.extensions.resolveAttribute

class BroadcastCardNotifyViewHolder(
    itemView: View,
    private val onClick: () -> Unit
) : CardViewHolder(itemView) {

    val binding by viewBinding(ItemBroadcastCardNotifyButtonBinding::bind)

    fun bind(item: Ppv, isNotifySet: Boolean) = with(binding) {
        button.isVisible = item.state == ListPpv.State.ANNOUNCE
        // The listener is reassigned on every bind and calls the lambda fixed at construction.
        button.setOnClickListener {
            onClick()
        }

        if (isNotifySet) {
            button.setText(R.string.broadcast_card_reminder_button_set)
            button.setIconTintResource(button.context.resolveAttribute(R.attr.colorPrimary))
        } else {
            button.setText(R.string.broadcast_card_reminder_button_unset)
            // Clearing the tint removes the colored tint left by an earlier bind when the holder
            // is reused.
            button.iconTint = null
        }
    }
}
