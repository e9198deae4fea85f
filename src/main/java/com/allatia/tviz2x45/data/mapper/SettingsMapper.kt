package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.SettingsCategory
import javax.inject.Inject

/** Interest categories as the server sends them (already in the app's shape). */
class SettingsMapper @Inject constructor() {

    fun map(category: SettingsCategory): SettingsCategory? = category
}
