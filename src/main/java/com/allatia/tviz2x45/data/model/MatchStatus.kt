/*
 * Lists the phases and end states of a match, from before it starts through overtime and penalties
 * to cancellation.
 */
package com.allatia.tviz2x45.data.model

enum class MatchStatus {
    BEFORE_MATCH,
    FIRST_PERIOD,
    BREAK,
    SECOND_PERIOD,
    THIRD_PERIOD,
    FORTH_PERIOD,
    OVERTIME,
    BULLETS,
    FIRST_EXTRA_TIME,
    SECOND_EXTRA_TIME,
    PENALTY,
    LIVE,
    END,
    CANCEL,
    STOP,
    TRANSFER,
    FAILURE_TO_APPEAR,
}
