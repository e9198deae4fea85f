/*
 * Marker interface with no members, giving implementing types a common supertype.
 */
package com.allatia.tviz2x45.data.model

interface TournamentMatchItem
