/*
 * Marker interface implemented by TournamentTableRow and TournamentTableGroupTitle, so one list
 * can hold both.
 */
package com.allatia.tviz2x45.data.model

interface TournamentTableRowsData
