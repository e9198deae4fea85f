package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.SportTournaments
import com.allatia.tviz2x45.data.model.Tournament
import javax.inject.Inject

/** Tournaments and the tournaments of each sport as the server sends them (already in the app's shape). */
class TournamentMapper @Inject constructor() {

    fun mapSportTournaments(item: SportTournaments): SportTournaments = item

    fun mapTournament(item: Tournament): Tournament = item
}
