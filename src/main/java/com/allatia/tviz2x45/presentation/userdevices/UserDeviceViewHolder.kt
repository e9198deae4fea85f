/*
 * Binds one device row. The current device shows its model through a formatted string resource and
 * hides the remove control. Any other device shows the plain model and a remove control that hands
 * the item to the click callback. The name is set either way.
 */
package com.allatia.tviz2x45.presentation.userdevices

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.UserDevice
import com.allatia.tviz2x45.databinding.ItemUserDeviceBinding
import com.allatia.tviz2x45.extensions.inflate

class UserDeviceViewHolder(
    parent: ViewGroup,
    private val onItemClick: (UserDevice) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_user_device)) {

    private val binding by viewBinding(ItemUserDeviceBinding::bind)

    fun bind(item: UserDevice) {
        // Both branches set visibility explicitly because holders are recycled. Without this, a
        // holder last bound to the current device would keep its remove control hidden for another
        // device. A stale listener may remain on the hidden control.
        when {
            item.isCurrent -> {
                binding.linearLayoutUserDevicesRemoveDevice.visibility = View.GONE
                binding.textViewUserDevicesModel.text = itemView.context.getString(R.string.user_devices_current, item.model)
            }
            !item.isCurrent -> {
                binding.linearLayoutUserDevicesRemoveDevice.visibility = View.VISIBLE
                binding.linearLayoutUserDevicesRemoveDevice.setOnClickListener { onItemClick(item) }
                binding.textViewUserDevicesModel.text = item.model
            }
        }
        binding.textViewUserDevicesName.text = item.name
    }
}
