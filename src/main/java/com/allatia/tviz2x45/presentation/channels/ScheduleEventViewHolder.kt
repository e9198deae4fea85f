/*
 * Binds one regular schedule row: image, title, start time, rating and reminder button. Every part
 * is styled by whether the event ended before the time the adapter supplies. A finished event gets
 * a grayscale image, secondary text colour and a hidden reminder button, and the button tint shows
 * isReminder. A click hands the item to the callback given at construction.
 */
package com.allatia.tviz2x45.presentation.channels

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.databinding.ItemScheduleEventBinding
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.setGrayscale
import java.time.LocalDateTime
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import com.allatia.tviz2x45.extensions.inflate
import com.allatia.tviz2x45.extensions.getColorFromAttr
import by.kirich1409.viewbindingdelegate.viewBinding

class ScheduleEventViewHolder(
    parent: ViewGroup,
    private val onNotifyClick: ((ScheduleEventItem) -> Unit)
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_schedule_event)) {

    companion object {
        /**
         * Zero-padded 24-hour time with no locale-dependent text; 9:05 prints as "09:05".
         */
        private val TIME_FORMATTER = DateTimeFormatterBuilder()
            .appendValue(ChronoField.HOUR_OF_DAY, 2)
            .appendLiteral(':')
            .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
            .toFormatter()
    }

    private val binding: ItemScheduleEventBinding by viewBinding(ItemScheduleEventBinding::bind)

    fun bind(item: ScheduleEventItem, currentTime: LocalDateTime, isReminder: Boolean) = with(binding) {
        // isBefore is strict, so an event ending exactly at currentTime still counts as not
        // finished.
        val isFinished = item.dateFinish.isBefore(currentTime)

        image.setGrayscale(isFinished)
        image.load(item.imageUrl, R.drawable.bg_list_item_placeholder)

        // A null or empty subtitle leaves just the title; otherwise both go into the format
        // string.
        title.text = when (item.subtitle.isNullOrEmpty()) {
            true -> item.title
            else -> root.context.getString(R.string.channel_schedule_event_title_format, item.subtitle, item.title)
        }

        title.setTextColor(title.context.getColorFromAttr(
            when (isFinished) {
                true -> android.R.attr.textColorSecondary
                else -> android.R.attr.textColorPrimary
            }
        ))
        time.text = item.dateStart.format(TIME_FORMATTER)

        // With no rating the subtitle is hidden, though its text is still set to null.
        subtitle.isVisible = item.pgRating != null
        subtitle.text = item.pgRating

        // Hiding the button on finished events leaves reminders open only for events that have not
        // ended.
        notifyButton.isGone = isFinished
        notifyButton.imageTintList = ColorStateList.valueOf(notifyButton.context.getColorFromAttr(
            when (isReminder) {
                true -> R.attr.colorPrimary
                else -> R.attr.colorOnContrast
            }
        ))
        // The listener is set again on every bind, so a recycled view reports the item it
        // currently shows.
        notifyButton.setOnClickListener { onNotifyClick(item) }
    }
}
