/*
 * Feeds SmartDevice items into the list: each SmartTvViewHolder is built with the onItemClick
 * callback held at creation time and bound to the item at its position.
 */
package com.allatia.tviz2x45.presentation.smarttv

import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import android.view.ViewGroup
import javax.inject.Inject
import com.allatia.tviz2x45.data.model.SmartDevice

class SmartTvAdapter @Inject constructor() : BaseListAdapter<SmartDevice, SmartTvViewHolder>() {

    var onItemClick: (SmartDevice) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartTvViewHolder =
        SmartTvViewHolder(parent, onItemClick)

    override fun onBindViewHolder(holder: SmartTvViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
