/*
 * Event names used in analytics. Each title is the constant's name in lowercase. This is the exact
 * string the Firebase and AppsFlyer forwarders pass as the event name.
 */
package com.allatia.tviz2x45.data.model.analytics

enum class EventName(val title: String) {
    SCREEN_APPEAR("screen_appear"),
    ENTRY("entry"),
    SUCCESS_REGISTRATION("success_registration"),
    SUBSCRIPTION_CHOICE("subscription_choice"),
    VIDEO_START("video_start"),
    VIDEO_PAUSE("video_pause"),
    PERSONAL_DATA("personal_data"),
    INTERESTS_CHOICE("interests_choice"),
    ERROR_CUSTOM("error_custom"),
    NEWS_SCROLL("news_scroll"),
    SHARE_CLICK("share_click"),
    REMINDER_SUBSCRIPTION("reminder_subscription"),
    MATCH_SCROLL("match_scroll"),
    FIRST_OPEN("first_open"),
    APP_START("app_start")
}
