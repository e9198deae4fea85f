/*
 * Supported social networks, each bound to the drawable resource id used as its icon.
 */
package com.allatia.tviz2x45.data.model

import com.allatia.tviz2x45.R

enum class SocialNetworkType(val icon: Int) {
    VK(R.drawable.ic_vk),
    TIKTOK(R.drawable.ic_tiktok),
    INSTAGRAM(R.drawable.ic_instagram),
    TWITTER(R.drawable.ic_twitter),
    FACEBOOK(R.drawable.ic_facebook),
    TELEGRAM(R.drawable.ic_telegram),
    YOUTUBE(R.drawable.ic_youtube),
}
