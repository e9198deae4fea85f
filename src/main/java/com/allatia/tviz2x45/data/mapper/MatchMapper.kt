package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.Match
import javax.inject.Inject

/** Matches as the server sends them (already in the app's shape). */
class MatchMapper @Inject constructor() {

    fun map(match: Match): Match = match
}
