/*
 * Shows a horizontal, scrollable strip of day cells in which the user can select one day, and
 * reports that choice to a listener. The view is its own RecyclerView and is wired in init to an
 * inner adapter and a horizontal layout manager. Clicking a cell goes through selectDate to the
 * selectedDate setter, which rebinds only the old and new cells and then calls the listener. The
 * dates come from setDates, which can also move the allowed selection range. The selected date is
 * saved and restored with the view state, and each restore or inflation posts a smooth scroll that
 * centres the selected cell.
 */
package com.allatia.tviz2x45.presentation.views

import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemCalendarRibbonDateBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.allatia.tviz2x45.extensions.inflate
import java.time.LocalDate
import java.time.LocalDate.now
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

class CalendarRibbonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {
    /**
     * These bounds limit which dates the selectedDate setter accepts. By default they run from
     * seven days before today to seven days after, which matches the 15 default cells.
     */
    private var rangeStart: LocalDate = now().minusDays(7)
    private var rangeEnd: LocalDate = now().plusDays(7)
    private val layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    private val datesAdapter = DatesAdapter()
    private val smoothScroller = CenterSmoothScroller(context)

    var selectedDate: LocalDate = now()
        set(value) {
            // A date outside the range is ignored silently, so the field and the rows stay
            // unchanged.
            if (value > rangeEnd || value < rangeStart) return
            val oldValue = field
            field = value
            // Only the rows that hold the previous and the new date are rebound, because each bind
            // works out its selected look by comparing the row's date with this field.
            datesAdapter.onSelectedDateChanged(oldValue, value)
        }
    /**
     * This renames the JVM setter so that it does not clash with the explicit
     * setOnDateSelectedListener function, which has the same JVM signature.
     */
    @set:JvmName("assignOnDateSelectedListener")
    var onDateSelectedListener: OnDateSelectedListener? = null

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        onDateSelectedListener = listener
    }

    init {
        // The cache holds as many views as there are default dates, so the default 15 cells can
        // stay cached.
        setItemViewCacheSize(DEFAULT_DATES_COUNT)
        this.adapter = datesAdapter
        setLayoutManager(layoutManager)
        // This must be assigned before any holder is created, because onCreateViewHolder captures
        // the current lambda value.
        datesAdapter.onDateClick = ::selectDate
        addOnItemTouchListener(TouchInterceptListener())
    }

    fun scrollToSelectedDate() {
        val selectedDatePosition = datesAdapter.indexOfDate(selectedDate)
        // A date that is not in the current list has no cell to scroll to.
        if (selectedDatePosition == -1) return
        smoothScroller.targetPosition = selectedDatePosition
        layoutManager.startSmoothScroll(smoothScroller)
    }

    fun postScrollToSelectedDate() = post(::scrollToSelectedDate)

    fun setDates(sourceDates: List<CalendarDate>? = null) {
        // When no list is given, 15 consecutive days are built starting at rangeStart, and only
        // today is marked as highlighted.
        val dates = sourceDates ?: List(DEFAULT_DATES_COUNT) {
            val date = rangeStart.plusDays(it.toLong())
            val isHighlighted = date == now()
            CalendarDate(date, isHighlighted)
        }
        datesAdapter.setItems(dates)
        // The range is updated only from a supplied list, and it is taken from its first and last
        // entries, so that list is expected to be in date order.
        sourceDates?.firstOrNull()?.let { rangeStart = it.date }
        sourceDates?.lastOrNull()?.let { rangeEnd = it.date }
    }

    /**
     * Returns today if it is in the list. Otherwise it returns the first date after today in list
     * order, or failing that the last entry. For example, given the dates 1, 3 and 5 with today
     * being 4, it returns 5. The list must not be empty when today is absent from it and no later
     * date exists, because last() would then throw.
     */
    fun findNearestDate(dates: List<LocalDate>): LocalDate {
        val now = now()
        val futureDate = dates.find { it.isAfter(now) }
        return if (now !in dates) futureDate ?: dates.last() else now
    }

    fun selectDate(date: LocalDate) {
        selectedDate = date
        onDateSelectedListener?.onDateSelected(date)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        postScrollToSelectedDate()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            // The labelled run lets the restore skip assignment when no date was saved, which
            // keeps the current value; the setter still applies its range check.
            run selection@{
                selectedDate = state.getSelectedDate() ?: return@selection
            }
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
        // The scroll is posted rather than run at once, so it happens after the current restore
        // work has finished.
        postScrollToSelectedDate()
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass returns no state, nothing is saved and the selection is not kept.
        return super.onSaveInstanceState()?.let {
            SavedState(it).apply { setSelectedDate(selectedDate) }
        }
    }

    // Stops the parent from intercepting move gestures while the ribbon is touched.
    private class TouchInterceptListener : RecyclerView.SimpleOnItemTouchListener() {
        /**
         * This always returns false, so the RecyclerView still handles the gesture itself.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_MOVE) {
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }
    }

    // Scrolls so that the target item ends up in the middle of the list.
    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // For example, a view spanning 100 to 200 has its middle at 150, and a box spanning 0
            // to 1080 has its middle at 540, so the result is 390.
            val viewMiddle = viewStart + (viewEnd - viewStart) / 2
            val boxMiddle = boxStart + (boxEnd - boxStart) / 2
            return boxMiddle - viewMiddle
        }
    }

    class SavedState : AbsSavedState {
        private var selectedDate: LocalDate? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // This reads the value in the same order writeToParcel wrote it, right after the
            // superclass fields.
            selectedDate = source.readSerializable() as LocalDate?
        }

        fun getSelectedDate() = selectedDate

        fun setSelectedDate(date: LocalDate?) {
            this.selectedDate = date
        }

        override fun writeToParcel(out: Parcel?, flags: Int) {
            super.writeToParcel(out, flags)
            out?.writeSerializable(selectedDate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                // The single-argument variant passes a null loader through to the two-argument
                // constructor.
                override fun createFromParcel(source: Parcel) = SavedState(source, null)
                override fun createFromParcel(source: Parcel, loader: ClassLoader) = SavedState(source, loader)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    class CalendarDate(val date: LocalDate, val isHighlighted: Boolean) {
        /**
         * Two entries are equal only when both the date and the highlight flag match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CalendarDate) return false
            if (date != other.date) return false
            if (isHighlighted != other.isHighlighted) return false
            return true
        }

        override fun hashCode(): Int {
            var result = date.hashCode()
            // This combines the two fields in the usual 31-multiplier way, so it stays consistent
            // with equals.
            result = 31 * result + if (isHighlighted) 1 else 0
            return result
        }

        override fun toString(): String {
            return "CalendarDate(date=$date, isHighlighted=$isHighlighted)"
        }
    }

    private inner class DatesAdapter : BaseListAdapter<CalendarDate, DateViewHolder>() {
        var onDateClick: (LocalDate) -> Unit = {}

        override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
            val calendarDate = getItem(position)
            // The selected state is derived at bind time from the outer view's selectedDate rather
            // than stored in the item.
            holder.bind(calendarDate, calendarDate.date == selectedDate)
        }

        /**
         * Each holder keeps the onDateClick value that is current when the holder is created.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DateViewHolder(parent, onDateClick)

        fun onSelectedDateChanged(oldSelectedDate: LocalDate, newSelectedDate: LocalDate) {
            notifyItemChanged(indexOfDate(oldSelectedDate))
            notifyItemChanged(indexOfDate(newSelectedDate))
        }

        /**
         * Returns -1 when the date is not in the current list.
         */
        fun indexOfDate(date: LocalDate) = currentList.indexOfFirst { it.date == date }
    }

    class DateViewHolder(parent: ViewGroup, private val onClick: (LocalDate) -> Unit) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_calendar_ribbon_date)) {
        private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            ItemCalendarRibbonDateBinding.bind(viewHolder.itemView)
        }

        fun bind(item: CalendarDate, isSelected: Boolean): Unit = with(binding) {
            root.apply {
                this.isSelected = isSelected
                // The listener is set again on every bind, so a recycled view reports the date it
                // now shows.
                setOnClickListener { onClick(item.date) }
            }
            dateText.apply {
                text = item.date.dayOfMonth.toString()
                // Highlighted dates, which are today in the default list, use a separate colour
                // state list.
                val textColorResource = if (item.isHighlighted) {
                    R.color.item_calendar_current_date_text_color
                } else {
                    R.color.item_calendar_date_text_color
                }
                setTextColor(itemView.context.getColorStateList(textColorResource))
            }
            monthText.apply {
                text = getShortMonthName(item.date.month)
                // INVISIBLE rather than GONE keeps the space for the month label, so cells do not
                // change size when the selection moves.
                visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            }
        }

        private fun getShortMonthName(month: Month): String {
            // A letter count is chosen for each month and applied to the full Russian month name.
            // For example, March keeps 5 letters and January keeps 3.
            val shortMonthNameLength = when (month) {
                Month.MARCH ->
                    5
                Month.FEBRUARY, Month.JUNE, Month.JULY, Month.SEPTEMBER, Month.NOVEMBER -> 4
                else -> 3
            }
            return getFullMonthName(month).take(shortMonthNameLength)
        }

        private fun getFullMonthName(month: Month): String {
            return month.getDisplayName(TextStyle.FULL, Locale.forLanguageTag("ru"))
        }
    }

    fun interface OnDateSelectedListener {
        fun onDateSelected(date: LocalDate)
    }

    companion object {
        private const val DEFAULT_DATES_COUNT = 15
    }
}
