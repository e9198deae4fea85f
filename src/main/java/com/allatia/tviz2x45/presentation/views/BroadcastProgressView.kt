/*
 * A horizontal progress bar that shows how far a live broadcast has run between its start and its
 * finish, as a percentage from 0 to 100.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.allatia.tviz2x45.data.model.ListPpv
import java.time.Duration
import java.time.LocalDateTime

/** The share of a live broadcast already shown; hidden for broadcasts that are not live or have no end. */
class BroadcastProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        max = 100
    }

    fun setItem(item: ListPpv) {
        val finish = item.dateFinish
        // The last check also keeps total above zero for the division below.
        if (item.state != ListPpv.State.LIVE || finish == null || !finish.isAfter(item.dateStart)) {
            visibility = View.GONE
            return
        }
        val total = Duration.between(item.dateStart, finish).toMillis()
        // Clamped so that a clock before the start gives 0 and a clock past the finish gives 100.
        val passed = Duration.between(item.dateStart, LocalDateTime.now()).toMillis().coerceIn(0, total)
        // For example, 45 minutes into a 90-minute broadcast gives 2,700,000 * 100 / 5,400,000 =
        // 50. The bar changes only when setItem is called again.
        progress = (passed * 100 / total).toInt()
        visibility = View.VISIBLE
    }
}
