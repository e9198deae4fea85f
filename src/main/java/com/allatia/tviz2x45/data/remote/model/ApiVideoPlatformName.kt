package com.allatia.tviz2x45.data.remote.model

import ea.c_2

enum class ApiVideoPlatformName {
    @c_2("sportbox") SPORTBOX,
    /**
     * "uma.media" contains a dot, which cannot appear in a Kotlin name, so the constant is
     * UMA_MEDIA.
     */
    @c_2("uma.media") UMA_MEDIA,
    @c_2("webcaster") WEBCASTER,
}
