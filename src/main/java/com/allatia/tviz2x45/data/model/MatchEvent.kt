/*
 * Collects the event entries of one period, whose label may be null, with equality, hashing and
 * toString built from both fields.
 */
package com.allatia.tviz2x45.data.model

class MatchEvent (
    val period: String?,
    val events: List<MatchEventInfo>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchEvent) return false

        if (period != other.period) return false
        if (events != other.events) return false

        return true
    }

    override fun hashCode(): Int {
        // A null period contributes 0 to the hash.
        var result = period?.hashCode() ?: 0
        result = 31 * result + events.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchEvent(period=$period, events=$events)"
    }
}
