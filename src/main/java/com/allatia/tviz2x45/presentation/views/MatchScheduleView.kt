/*
 * Shows a channel label plus at most one action for a pay-per-view entry: a reminder toggle, a
 * live button or a play button, chosen by flags in bind. Reminder state is not stored here.
 * getReminderState is asked each time the tint is painted, including right after onRemindClick, so
 * the caller owns that state and must update it before the click callback returns for the tint to
 * change.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.databinding.ViewMatchScheduleBinding
import com.allatia.tviz2x45.extensions.getColorFromAttr
class MatchScheduleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewMatchScheduleBinding =
        ViewMatchScheduleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Tint is colorPrimary when a reminder is set and remindIconColor otherwise.
     */
    private fun setRemindTintFromState(showRemind: Boolean) {
        binding.imageButtonRemind.imageTintList = ColorStateList.valueOf(
            context.getColorFromAttr(if (showRemind) R.attr.colorPrimary else R.attr.remindIconColor)
        )
    }

    fun bind(
        ppv: ListPpv?,
        channelText: String,
        showRemind: Boolean,
        showLive: Boolean,
        showPlay: Boolean,
        onPlayClick: (id: Int) -> Unit,
        onRemindClick: (ppv: ListPpv) -> Unit,
        getReminderState: (matchId: Int) -> Boolean
    ) {
        binding.textChannel.text = channelText
        // Without a ppv all three actions are hidden and only the channel text remains.
        if (ppv == null) {
            binding.imageButtonPlay.visibility = View.GONE
            binding.imageButtonRemind.visibility = View.GONE
            binding.buttonLive.visibility = View.GONE
        } else {
            // Flags are checked in the order remind, live, play. For example, showRemind false
            // with showLive and showPlay both true shows only the live button.
            if (showRemind) {
                setRemindTintFromState(getReminderState(ppv.id))
                // Each bind that reaches this branch replaces the earlier listener, so clicks use
                // the latest ppv.
                binding.imageButtonRemind.setOnClickListener {
                    onRemindClick(ppv)
                    setRemindTintFromState(getReminderState(ppv.id))
                }

                binding.imageButtonPlay.visibility = View.GONE
                binding.buttonLive.visibility = View.GONE
                binding.imageButtonRemind.visibility = View.VISIBLE
            } else {
                if (showLive) {
                    binding.buttonLive.setOnClickListener {
                        onPlayClick(ppv.id)
                    }

                    binding.imageButtonPlay.visibility = View.GONE
                    binding.buttonLive.visibility = View.VISIBLE
                    binding.imageButtonRemind.visibility = View.GONE
                } else if (showPlay) {
                    binding.imageButtonPlay.setOnClickListener {
                        onPlayClick(ppv.id)
                    }

                    binding.imageButtonPlay.visibility = View.VISIBLE
                    binding.buttonLive.visibility = View.GONE
                    binding.imageButtonRemind.visibility = View.GONE
                }
            }
        }
    }
}
