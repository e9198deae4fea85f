/*
 * Fills a scheduled-event row in the search results. bind checks whether the event is live at that
 * moment, and only live rows get a click listener, which routes taps through onItemClick to
 * onClick. The channel button shows the channel title, or a fallback string when there is no
 * channel. The button is enabled only when the channel has a title, and its clicks pass on the
 * channel id only when the channel is non-null. The time view shows the formatted start.
 */
package com.allatia.tviz2x45.presentation.search.result

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Channel
import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.databinding.ItemSearchResultScheduleEventBinding
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.util.DateFormatter
import com.allatia.tviz2x45.extensions.inflate
import java.time.LocalDateTime

class SearchResultItemScheduleEventViewHolder(
    parent: ViewGroup,
    private val dateFormatter: DateFormatter,
    private val onClick: (SearchListItem.SearchScheduleListItem) -> Unit,
    private val onClickChannel: (channelId: Int) -> Unit,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_search_result_schedule_event)) {
    private val binding by viewBinding(ItemSearchResultScheduleEventBinding::bind)

    private fun onItemClick(item: SearchListItem.SearchScheduleListItem) {
        onClick(item)
    }

    private fun onChannelClick(channel: Channel?) {
        if (channel != null) {
            onClickChannel(channel.id)
        }
    }

    // Live means started, not yet finished and shown on a channel
    private fun ScheduleEventItem.isLive(): Boolean {
        // The time is read on each call, so liveness reflects the moment of bind. It is not
        // updated while the row stays on screen.
        val now = LocalDateTime.now()
        // Start is inclusive and finish exclusive. An event from 10:00 to 11:00 is live at 10:00
        // but not at 11:00.
        return dateStart <= now && now < dateFinish && channel != null
    }

    fun bind(item: SearchListItem.SearchScheduleListItem) {
        with(binding) {
            val scheduleEvent = item.scheduleEvent
            val isLive = scheduleEvent.isLive()
            // Non-live rows get a null listener and are not clickable, so a recycled row does not
            // keep a listener from an earlier live event.
            root.setOnClickListener(if (isLive) View.OnClickListener { onItemClick(item) } else null)
            root.isClickable = isLive

            imageViewLogo.load(scheduleEvent.imageUrl, R.drawable.bg_about)
            textViewTitle.text = scheduleEvent.title
            textViewTitle.isVisible = scheduleEvent.title.isNotBlank()

            val channel = scheduleEvent.channel
            val title =
                channel?.title ?: root.context.getString(R.string.broadcast_channel_digital)
            button.text = title
            button.isVisible = title.isNotBlank()
            button.isEnabled = channel?.title != null
            // Set on every bind; onChannelClick does nothing when there is no channel.
            button.setOnClickListener { onChannelClick(channel) }

            textViewTime.text = dateFormatter.format(scheduleEvent.dateStart)
        }
    }
}
