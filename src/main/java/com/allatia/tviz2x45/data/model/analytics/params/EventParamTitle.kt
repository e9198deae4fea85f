package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Lists the key strings attached to analytics event values. Each BaseAnalyticsParam subclass picks
 * one as its paramTitle, so changing a title string here changes the key that every parameter
 * using it reports.
 */
enum class EventParamTitle(val title: String) {
    USER_ID("user_id"),
    SUBSCRIPTION_STATUS("subscription_status"),
    SESSION_ID("session_id"),
    SCREEN("screen"),
    SOURCE("source"),
    TYPE("type"),
    DURATION("duration"),
    CHANNEL_ID("channel_id"),
    PAID("paid"),
    VIDEO_ID("video_id"),
    MINUTES_CONSUMED("minutes_consumed"),
    INTEREST("interest"),
    TEXT("text"),
    PERCENT("percent"),
    SUBSCRIPTION_ID("subscription_id"),
    SUBSCRIPTION_NAME("subscription_name"),
    OFFER_ID("offer_id"),
    OFFER_SKU("offer_sku"),
    OFFER_SHORT_NAME("offer_short_name");
}
