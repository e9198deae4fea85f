/*
 * Holds the home and away event items at one time mark and derives a minute label from that time,
 * with value equality over the time and both lists.
 */
package com.allatia.tviz2x45.data.model

class MatchEventInfo (
    val time: String?,
    val home: List<MatchEventItem>,
    val away: List<MatchEventItem>,
) {
    /**
     * Takes the text before the first ':' and appends an apostrophe: "45:30" gives "45'", "90"
     * with no colon gives "90'", and a null time gives an empty string.
     */
    val minute get() = time?.split(TIME_DELIMITER)?.getOrNull(0)?.plus(FOOTBALL_TIME_SYMBOL) ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchEventInfo) return false

        if (time != other.time) return false
        if (home != other.home) return false
        if (away != other.away) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time?.hashCode() ?: 0
        result = 31 * result + home.hashCode()
        result = 31 * result + away.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchEventInfo(time=$time, home=$home, away=$away)"
    }

    companion object {
        private const val TIME_DELIMITER = ':'
        private const val FOOTBALL_TIME_SYMBOL = '\''
    }
}
