/*
 * Groups a list of matches with a position and a calendar date, with value equality over all three
 * fields so wrappers with equal contents compare and hash alike.
 */
package com.allatia.tviz2x45.data.model

import java.time.LocalDate

class MatchBannersWrapper(
    val position: Int,
    val list: List<Match>,
    val date: LocalDate,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchBannersWrapper) return false

        if (position != other.position) return false
        // List equality is element-wise, so it relies on Match.equals for each entry.
        if (list != other.list) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position
        result = 31 * result + list.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchBannersWrapper(position=$position, list=$list, date=$date)"
    }
}
