package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * Strings such as "1_period" start with a digit and cannot be Kotlin names, so each constant pairs
 * with its string explicitly.
 */
enum class ApiMatchStatus {
    @c_2("before_match") BEFORE_MATCH,
    @c_2("1_period") FIRST_PERIOD,
    @c_2("break") BREAK,
    @c_2("2_period") SECOND_PERIOD,
    @c_2("3_period") THIRD_PERIOD,
    @c_2("4_period") FORTH_PERIOD,
    @c_2("overtime") OVERTIME,
    @c_2("bullets") BULLETS,
    @c_2("1_extra_time") FIRST_EXTRA_TIME,
    @c_2("2_extra_time") SECOND_EXTRA_TIME,
    @c_2("penalty") PENALTY,
    @c_2("live") LIVE,
    @c_2("end") END,
    @c_2("cancel") CANCEL,
    @c_2("stop") STOP,
    @c_2("transfer") TRANSFER,
    @c_2("failure_to_appear") FAILURE_TO_APPEAR
}
