/*
 * Enumerates the two device operating systems this model distinguishes.
 */
package com.allatia.tviz2x45.data.model

enum class DeviceOs {
    IOS, ANDROID
}
