package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.TournamentStatisticsTables
import javax.inject.Inject

/** TournamentStatisticsTables as the server sends it (already in the app's shape). */
class TournamentStatisticsTablesMapper @Inject constructor() {

    fun map(item: TournamentStatisticsTables): TournamentStatisticsTables = item
}
