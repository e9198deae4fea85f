/*
 * Shows a channel's schedule with two row layouts: the one event airing now gets the live layout,
 * every other event the regular one. submitList fixes the current time and the live position once
 * per list. Both kinds of row bind against that same time, so live and finished states only change
 * with the next submit. Reminder ids are kept here and checked for each regular row, while the
 * live row gets the live-event listener instead.
 */
package com.allatia.tviz2x45.presentation.channels

import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ScheduleEventItem
import java.time.LocalDateTime

class ScheduleAdapter : BaseListAdapter<ScheduleEventItem, RecyclerView.ViewHolder>() {

    /**
     * Row positions are never negative, so -1, like RecyclerView.NO_POSITION, matches no row in
     * getItemViewType.
     */
    private var liveEventPosition: Int = -1
    /**
     * Set in submitList and read by both view holders on bind.
     */
    private lateinit var currentTime: LocalDateTime

    private val reminderIds = mutableListOf<Int>()

    var liveEventListener: ScheduleLiveEventViewHolder.OnItemClickListener? = null

    var onNotifyClick: ((ScheduleEventItem) -> Unit) = {}

    fun getLiveEventPosition(): Int = liveEventPosition

    /**
     * The first matching item wins. Start is inclusive and finish exclusive, so at 21:00 an event
     * running from 20:00 to 21:00 is not live, while one starting at 21:00 is.
     */
    private fun findLiveEventPosition(items: List<ScheduleEventItem>, currentTime: LocalDateTime): Int {
        var result = RecyclerView.NO_POSITION

        items.forEachIndexed { index, scheduleEventItem ->
            if (
                result == RecyclerView.NO_POSITION &&
                currentTime >= scheduleEventItem.dateStart &&
                currentTime < scheduleEventItem.dateFinish
            ) {
                result = index
            }
        }
        return result
    }

    override fun submitList(list: List<ScheduleEventItem>) {
        // Both values are set before super.submitList, so view types and binds for the new list
        // see the new time and position.
        currentTime = LocalDateTime.now()
        liveEventPosition = findLiveEventPosition(list, currentTime)
        super.submitList(list)
    }

    fun setReminderIds(ids: List<Int>) {
        reminderIds.clear()
        reminderIds.addAll(ids)
        // Any row's reminder mark may change, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * The layout ids double as view types, so onCreateViewHolder can map them straight back to a
     * holder.
     */
    override fun getItemViewType(position: Int) = when (position) {
        liveEventPosition -> R.layout.item_schedule_live_event
        else -> R.layout.item_schedule_event
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is ScheduleEventViewHolder -> {
                val isReminder = reminderIds.contains(item.id)
                holder.bind(item, currentTime, isReminder)
            }
            is ScheduleLiveEventViewHolder -> holder.bind(item, currentTime, liveEventListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_schedule_event -> ScheduleEventViewHolder(parent, onNotifyClick)
            R.layout.item_schedule_live_event -> ScheduleLiveEventViewHolder(parent)
            else -> throw IllegalStateException("Unsupported viewType")
        }
    }
}
