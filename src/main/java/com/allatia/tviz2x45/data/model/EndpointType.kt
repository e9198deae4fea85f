/*
 * Selects between release and debug endpoints; no other values exist.
 */
package com.allatia.tviz2x45.data.model

enum class EndpointType {
    RELEASE, DEBUG
}
