/*
 * List adapter for the devices screen. setDevices sorts the list so the current device comes
 * first, then submits it for diffing with the callback built by the injected factory. The click
 * callback is read each time a holder is created.
 */
package com.allatia.tviz2x45.presentation.userdevices

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.allatia.tviz2x45.data.model.UserDevice
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import javax.inject.Inject

class UserDevicesAdapter @Inject constructor(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
) : ListAdapter<UserDevice, UserDeviceViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * Each holder receives the value this has at creation time. It must be set before holders are
     * created, because later reassignments don't reach existing holders.
     */
    var onItemClick: (UserDevice) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDeviceViewHolder {
        return UserDeviceViewHolder(parent, onItemClick)
    }

    override fun onBindViewHolder(holder: UserDeviceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setDevices(devices: List<UserDevice>) {
        val currentSortedDevices = devices.sortedWith(DeviceComparator())
        submitList(currentSortedDevices)
    }

    // Puts the current device first
    private class DeviceComparator : Comparator<UserDevice> {
        override fun compare(a: UserDevice, b: UserDevice): Int {
            // Compares b to a so that true sorts first. Example: a is current and b is not, so
            // false.compareTo(true) is -1 and a goes first. sortedWith is stable, so non-current
            // devices keep their incoming order.
            return b.isCurrent.compareTo(a.isCurrent)
        }
    }
}
