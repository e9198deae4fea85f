/*
 * Lists dates and marks the one equal to selectedDate as checked, handing the click callback to
 * each holder as it is created.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate

import javax.inject.Inject
import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import android.view.ViewGroup
import com.allatia.tviz2x45.util.DateFormatter
import java.time.LocalDate

class DatesAdapter @Inject constructor(private val dateFormatter: DateFormatter) : BaseListAdapter<LocalDate, DateViewHolder>() {

    /**
     * Read only during binding, so rows already on screen keep their old look until they are bound
     * again.
     */
    var selectedDate: LocalDate? = null

    var onItemClick: (LocalDate) -> Unit = {}

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val date = getItem(position)
        holder.bind(date, date == selectedDate)
    }

    /**
     * Each holder captures onItemClick when it is created, so the callback must be assigned before
     * rows are first laid out.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder = DateViewHolder(parent, dateFormatter, onItemClick)
}
