/*
 * Wraps the user's device list, which may be null.
 */
package com.allatia.tviz2x45.data.model

data class UserDevicesWrapper(
    val userDevices: List<UserDevice>?,
)
