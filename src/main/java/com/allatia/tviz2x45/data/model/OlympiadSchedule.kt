/*
 * Groups a titled list of matches into one schedule section.
 */
package com.allatia.tviz2x45.data.model

data class OlympiadSchedule(
    val title: String,
    val matches: List<Match>,
)
