/*
 * Lists the platform names that VideoPlatform.name can take.
 */
package com.allatia.tviz2x45.data.model

enum class VideoPlatformName {
    SPORTBOX, UMA_MEDIA, WEBCASTER
}
