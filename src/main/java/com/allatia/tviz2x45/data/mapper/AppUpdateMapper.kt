/*
 * Converts the server's update check. A missing critical flag means not critical, and a missing
 * version code becomes 0.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.AppUpdate
import com.allatia.tviz2x45.data.remote.response.ApiAppUpdate

class AppUpdateMapper {

    fun map(dto: ApiAppUpdate): AppUpdate = AppUpdate(
        critical = dto.critical ?: false,
        versionCode = dto.versionCode ?: 0
    )
}
