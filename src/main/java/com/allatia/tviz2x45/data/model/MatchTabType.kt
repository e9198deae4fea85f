/*
 * Names the three kinds of match tab: timeline, statistics and teams.
 */
package com.allatia.tviz2x45.data.model

enum class MatchTabType {
    TIMELINE,
    STATISTICS,
    TEAMS
}
