/*
 * Names the three kinds of player tab: history, video and articles.
 */
package com.allatia.tviz2x45.data.model

enum class PlayerTabType {
    HISTORY,
    VIDEO,
    ARTICLES
}
