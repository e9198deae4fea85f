package com.allatia.tviz2x45.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/** Formats the dates and times that the screens show, in Russian. */
class DateFormatter @Inject constructor() {

    private val locale = Locale("ru")
    private val dayMonth = DateTimeFormatter.ofPattern("d MMMM", locale)
    private val dayMonthYear = DateTimeFormatter.ofPattern("d MMMM yyyy", locale)
    private val time = DateTimeFormatter.ofPattern("HH:mm", locale)
    private val duration = DateTimeFormatter.ofPattern("HH:mm:ss", locale)

    /** "d MMMM", with the year only when it is not the current one. */
    fun format(date: LocalDate): String =
        if (date.year == LocalDate.now().year) dayMonth.format(date) else dayMonthYear.format(date)

    /** "d MMMM, HH:mm". */
    fun format(date: LocalDateTime): String = format(date.toLocalDate()) + ", " + formatTime(date)

    fun formatDate(date: LocalDate, withYear: Boolean = false): String =
        if (withYear) dayMonthYear.format(date) else format(date)

    fun formatDate(date: LocalDateTime, withYear: Boolean = false): String = formatDate(date.toLocalDate(), withYear)

    fun formatTime(date: LocalDateTime): String = time.format(date)

    /** A span of time as "HH:mm:ss". */
    fun format(time: LocalTime): String = duration.format(time)

    fun formatDateTime(date: LocalDateTime): String = format(date)

    fun formatDayMonth(date: LocalDateTime): String = dayMonth.format(date)

    fun formatWithYear(date: LocalDateTime): String = dayMonthYear.format(date)

    fun formatWithoutYear(date: LocalDateTime): String = dayMonth.format(date)
}
