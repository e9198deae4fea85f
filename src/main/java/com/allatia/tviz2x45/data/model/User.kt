/*
 * Holds a user profile in which only id, image, isNew and passMediaId must be given, while the
 * other fields default to null, false or an empty list.
 */
package com.allatia.tviz2x45.data.model

import kotlin.collections.emptyList

data class User(
    val id: Int,
    val name: String? = null,
    val terms: Boolean = false,
    val subscribeNews: Boolean = false,
    val image: Avatar?,
    val interests: List<SettingsCategory> = emptyList<SettingsCategory>(),
    val isNew: Boolean,
    val passMediaId: String,
)
