package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.OlympiadSchedule
import javax.inject.Inject

/** An olympiad's schedule groups as the server sends them (already in the app's shape). */
class OlympiadMapper @Inject constructor() {

    fun map(item: OlympiadSchedule): OlympiadSchedule = item
}
