/*
 * Logs a user in by sending the login together with this device's id and type to the API, then
 * mapping the response's result to an Auth model.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.Auth
import com.allatia.tviz2x45.data.remote.model.ApiDeviceType
import com.allatia.tviz2x45.data.remote.ApiService
import com.allatia.tviz2x45.data.mapper.AuthMapper
import com.allatia.tviz2x45.data.device.DeviceIdFactory
import com.allatia.tviz2x45.data.remote.request.AuthRequest

class AuthRepository(
    private val apiService: ApiService,
    private val authMapper: AuthMapper,
    private val deviceIdFactory: DeviceIdFactory,
    private val appInfoRepository: AppInfoRepository
) {
    
    suspend fun auth(login: String): Auth {
        // When the factory returns null, the request is still sent, with an empty device id.
        val deviceId = deviceIdFactory.getDeviceId() ?: ""
        // The device type is the enum constant's name in lowercase, chosen by whether the app
        // reports running on a tablet.
        val deviceType = if (appInfoRepository.isTablet()) ApiDeviceType.TABLET.name.lowercase() else ApiDeviceType.MOBILE.name.lowercase()
        
        val authRequest = AuthRequest(
            login = login,
            deviceId = deviceId,
            deviceType = deviceType
        )
        
        val apiAuth = apiService.auth(authRequest)
        return authMapper.map(apiAuth.result)
    }
}
