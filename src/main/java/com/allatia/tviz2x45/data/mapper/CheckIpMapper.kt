/*
 * Converts the server's IP check. A missing result counts as false, and title and description stay
 * as sent.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.CheckIp
import com.allatia.tviz2x45.data.remote.response.ApiCheckIp

class CheckIpMapper {

    fun map(dto: ApiCheckIp): CheckIp = CheckIp(
        result = dto.result ?: false,
        title = dto.title,
        description = dto.description
    )
}
