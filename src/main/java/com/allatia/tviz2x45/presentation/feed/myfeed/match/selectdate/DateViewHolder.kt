/*
 * Renders one date as a button row in the date list. The formatted text gets a capitalised first
 * letter, a click reports the row's date to the callback passed in at construction, and a selected
 * row shows a check icon with end padding.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemDateBinding
import com.allatia.tviz2x45.extensions.getDrawableCompat
import com.allatia.tviz2x45.extensions.inflate
import com.allatia.tviz2x45.util.DateFormatter
import java.time.LocalDate
import java.util.Locale
import by.kirich1409.viewbindingdelegate.viewBinding

class DateViewHolder(
    parent: ViewGroup,
    private val dateFormatter: DateFormatter,
    private val onItemClick: (LocalDate) -> Unit,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_date)) {

    private val binding by viewBinding(ItemDateBinding::bind)

    fun bind(item: LocalDate, selected: Boolean) {
        binding.button.run {
            // Only the first character is title-cased in the default locale, and only when it is
            // lowercase; the rest of the formatter's output stays unchanged.
            text = dateFormatter.formatDate(item).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            setOnClickListener { onItemClick(item) }
            val context = itemView.context

            // Both branches set the icon and the padding, because a recycled holder may still show
            // the check state of an earlier row.
            if (selected) {
                icon = context.getDrawableCompat(R.drawable.ic_check)
                setPadding(0, 0, context.resources.getDimensionPixelSize(R.dimen.my_feed_select_date_dialog_icon_space), 0)
            } else {
                icon = null
                setPadding(0, 0, 0, 0)
            }
        }
    }
}
