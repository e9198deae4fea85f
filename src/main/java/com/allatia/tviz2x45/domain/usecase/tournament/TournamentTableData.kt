package com.allatia.tviz2x45.domain.usecase.tournament

import com.allatia.tviz2x45.data.model.TournamentTableRows

/** A table's groups of rows and the width in pixels of each of its columns. */
data class TournamentTableData(
    val tables: List<TournamentTableRows>,
    val columnWidths: List<Int>
)
