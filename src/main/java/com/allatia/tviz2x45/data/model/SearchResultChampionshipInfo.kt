/*
 * Holds a championship's id, logo and name, plus optional subtitle, image and time.
 */
package com.allatia.tviz2x45.data.model

data class SearchResultChampionshipInfo(
        val id: Int,
        val logo: String,
        val name: String,
        val subtitle: String?,
        val image: String?,
        val time: String?
)
