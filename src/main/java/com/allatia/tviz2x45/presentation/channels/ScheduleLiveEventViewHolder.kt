/*
 * Fills one row of a channel schedule with an event's image, title and start time, plus a progress
 * bar showing how much of the event has passed. The caller passes `currentTime` into `bind`, so
 * every row it binds with the same value is measured against the same moment. Clicks are sent to
 * an optional listener with the item id, and nothing happens on click when the listener is null.
 */
package com.allatia.tviz2x45.presentation.channels

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.databinding.ItemScheduleLiveEventBinding
import com.allatia.tviz2x45.extensions.load
import java.time.LocalDateTime
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class ScheduleLiveEventViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_schedule_live_event)) {

    private val binding by viewBinding(ItemScheduleLiveEventBinding::bind)

    fun bind(item: ScheduleEventItem, currentTime: LocalDateTime, listener: OnItemClickListener?) = with(binding) {
        itemView.setOnClickListener { listener?.onItemClick(item.id) }
        imageViewScheduleEventImage.load(item.imageUrl, R.drawable.bg_list_item_placeholder)
        // The formatted title that combines subtitle and title is used only when the subtitle is
        // neither null nor empty; otherwise only the title is shown.
        textScheduleEventTitle.text = if (!item.subtitle.isNullOrEmpty()) {
            root.context.getString(R.string.channel_schedule_event_title_format, item.subtitle, item.title)
        } else {
            item.title
        }
        // For example, a start of 9:05 in the evening shows as "21:05".
        textScheduleEventTime.text = item.dateStart.format(timeFormatter)
        updateProgress(
            progressBar = progressBarScheduleEvent,
            dateStart = item.dateStart,
            dateFinish = item.dateFinish,
            currentTime = currentTime
        )
    }

    // Progress is the elapsed share of the event, measured in whole seconds.
    private fun updateProgress(
        progressBar: ProgressBar,
        dateStart: LocalDateTime,
        dateFinish: LocalDateTime,
        currentTime: LocalDateTime
    ) {
        // Elapsed seconds since the start, which is negative when `currentTime` is still before
        // the event begins.
        val currentProgress = ChronoUnit.SECONDS.between(dateStart, currentTime)
        if (currentTime < dateFinish) {
            val maxProgress = ChronoUnit.SECONDS.between(dateStart, dateFinish)
            // The float multiply comes before the divide so that short shares are not cut to zero.
            // For example, with a 3600 s event, 900 s elapsed and a max of 100, 900 × 100 / 3600
            // gives 25.
            progressBar.progress = (currentProgress.toFloat() * progressBar.max / maxProgress).roundToInt()
        } else {
            // At or after the finish time the bar is shown full, whatever the elapsed seconds are.
            progressBar.progress = progressBar.max
        }
    }

    interface OnItemClickListener {
        fun onItemClick(id: Int?)
    }

    companion object {
        /**
         * Two-digit, 24-hour hour and minute fields, so times come out as "HH:mm" with leading
         * zeros.
         */
        private val timeFormatter = DateTimeFormatterBuilder()
            .appendValue(ChronoField.HOUR_OF_DAY, 2)
            .appendLiteral(':')
            .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
            .toFormatter()
    }
}
