/*
 * Fixed set of screen identifiers, each carrying a string name that the analytics code can attach
 * to events.
 */
package com.allatia.tviz2x45.data.model.analytics

/**
 * Each screenName is the constant's name in lowercase, for example TV_SCHEDULE_LIST gives
 * "tv_schedule_list". New entries follow the same pattern.
 */
enum class AppScreen(val screenName: String) {
    SPLASH("splash"),

    /**
     * Screens of the first-run onboarding flow.
     */
    ONBOARDING_START("onboarding_start"),
    ONBOARDING_USER_SETTINGS("onboarding_user_settings"),
    ONBOARDING_INTERESTS_SETTINGS("onboarding_interests_settings"),

    AUTHORIZATION("authorization"),

    STORY("story"),

    /**
     * Content screens for news, broadcasts, results, the TV schedule, tournaments and matches.
     */
    NEWSLINE("newsline"),
    NEWS_LIST("news_list"),
    NEWS_ITEM("news_item"),
    AUTHOR_NEWS_LIST("author_news_list"),
    TRANSLATIONS_LIST("translations_list"),
    TRANSLATIONS_ITEM("translations_item"),
    RESULTS_LIST("results_list"),
    TV_SCHEDULE_LIST("tv_schedule_list"),
    TV_ITEM("tv_item"),
    SPORT("sport"),
    TOURNAMENT("tournament"),
    TOURNAMENT_GAMES_LIST("tournament_games_list"),
    TOURNAMENT_CHAMPIONAT("tournament_championat"),
    TOURNAMENT_STATISTICS("tournament_statistics"),
    TOURNAMENT_TRANSLATIONS("tournament_translations"),
    TOURNAMENT_ARTICLES("tournament_articles"),
    TOURNAMENT_MEDALS("tournament_medals"),
    TOURNAMENT_RESULTS("tournament_results"),
    TOURNAMENT_SCHEDULE("tournament_schedule"),
    MATCH_EVENTS("match_events"),
    MATCH_CART("match_cart"),
    MATCH_PLAYERS("match_players"),
    MATCH_STATISTICS("match_statistics"),

    /**
     * The search start screen plus one entry for each result category.
     */
    SEARCH_START("search_start"),
    SEARCH_ALL("search_all"),
    SEARCH_ARTICLE("search_article"),
    SEARCH_TRANSLATIONS("search_translations"),
    SEARCH_RESULTS("search_results"),
    SEARCH_TV("search_tv"),

    /**
     * Account area screens, including devices, smart TV and subscription.
     */
    PROFILE("profile"),
    PROFILE_EDIT("profile_edit"),
    MY_INTERESTS("my_interests"),
    MY_DEVICES("my_devices"),
    SMART_TV("smart_tv"),
    SMART_TV_QR("smart_tv_qr"),
    SUBSCRIPTION("subscription"),

    /**
     * Entry points that are not ordinary screens: deep links and push notifications.
     */
    DEEPLINK("deeplink"),

    PUSH_NOTIFICATION("push_notification"),
    PUSH_REMINDER("push_reminder")
    /**
     * The lone semicolon ends the entry list. It is only required if members are added after it.
     */
    ;
}
