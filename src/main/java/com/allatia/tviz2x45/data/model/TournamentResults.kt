/*
 * Results data for a tournament: header fields, a list of ResultCompilation entries and an
 * optional parent Tournament.
 */
package com.allatia.tviz2x45.data.model

data class TournamentResults(
    val id: Int,
    val logo: String,
    val name: String,
    val subtitle: String,
    val kind: TournamentKind,
    val backgroundImage: String?,
    val results: List<ResultCompilation>,
    val parentTournament: Tournament?
)
