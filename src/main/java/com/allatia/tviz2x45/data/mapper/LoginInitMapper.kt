package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.LoginInit
import com.allatia.tviz2x45.data.remote.response.ApiLoginInit

/** The account service's page urls as the app keeps them. */
class LoginInitMapper {

    fun map(dto: ApiLoginInit): LoginInit = LoginInit(
        authUrl = dto.authUrl.orEmpty(),
        profileUrl = dto.profileUrl.orEmpty()
    )
}
