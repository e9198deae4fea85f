/*
 * Shows one SmartDevice as a row that combines vendor and model in its text, and whose remove
 * button passes that device to the callback supplied by the adapter.
 */
package com.allatia.tviz2x45.presentation.smarttv

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.SmartDevice
import com.allatia.tviz2x45.databinding.ItemSmartTvBinding
import com.allatia.tviz2x45.extensions.inflate

class SmartTvViewHolder(
    parent: ViewGroup,
    private val onItemClick: (SmartDevice) -> Unit
) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.item_smart_tv),
) {

    private val binding by viewBinding(ItemSmartTvBinding::bind)

    fun bind(item: SmartDevice) {

        binding.textViewSmartTvDevice.text = itemView.context.getString(
            R.string.smart_tv_device_placeholder, item.vendor, item.model
        )

        // Reassigned on every bind because a recycled holder shows different devices, so a click
        // always reports the item currently bound.
        binding.buttonSmartTvRemove.setOnClickListener { onItemClick(item) }
    }
}
