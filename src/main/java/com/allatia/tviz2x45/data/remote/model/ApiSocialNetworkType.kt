package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * Each network constant pairs with the lowercase network name.
 */
enum class ApiSocialNetworkType {
    @c_2("vk") VK,
    @c_2("tiktok") TIKTOK,
    @c_2("instagram") INSTAGRAM,
    @c_2("twitter") TWITTER,
    @c_2("facebook") FACEBOOK,
    @c_2("telegram") TELEGRAM,
    @c_2("youtube") YOUTUBE,
}
