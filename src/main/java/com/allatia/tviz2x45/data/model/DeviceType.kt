/*
 * Device form factor, limited to the two constants declared below.
 */
package com.allatia.tviz2x45.data.model

enum class DeviceType {
    MOBILE, TABLET
}
