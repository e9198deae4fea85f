/*
 * Keeps three fixed lookup tables that map a Class to ready-made helper objects, and answers
 * queries against them through three static getters. The static block fills all three once, when
 * the class is first initialized: presenter classes map to view-state provider instances, view
 * classes map to one-element lists of presenter binders, and strategy classes map to one shared
 * instance of themselves. Only that block writes the maps. After that, getViewState casts the
 * provider it finds and asks it for a view state, while the other two getters hand back the stored
 * value directly. Any class not listed, including a subclass of a listed one, yields null rather
 * than an exception, and callers must cope with that null.
 */
package com.arellomobile.mvp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing here belongs to an instance: the three maps are static and shared by every caller in the
 * process. The first call to any getter triggers class initialization. The JVM runs the static
 * block to completion before that call goes on, and makes other threads that touch the class wait
 * meanwhile, so lookups from other threads only ever see the finished maps.
 */
public final class MoxyReflector {

    /**
     * Maps a presenter class to its view-state provider, stored as Object and narrowed to
     * ViewStateProvider only when read. Unlike the other two maps, this one is created in its
     * declaration. Java runs static field initializers and static blocks in source order, so this
     * map already exists when the first put in the static block below executes.
     */
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * Maps a view class to the list of presenter binders for that view; every list put here holds
     * exactly one binder. The field has no initializer, so it stays null until the assignment that
     * opens the second section of the static block.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders;
    /**
     * Maps a strategy class to the one strategy object handed out for it. getStrategy returns the
     * same instance on every call, so that object is shared by every caller that asks for the
     * class.
     */
    private static Map<Class<?>, Object> sStrategies;

    static {

        // Each put below constructs its provider at once, so all providers exist as soon as this
        // class is initialized, whether or not their screen is ever shown. If a referenced class
        // cannot be loaded or a constructor throws, initialization of this whole class fails with
        // ExceptionInInitializerError, and later uses of it fail with NoClassDefFoundError. One
        // broken entry therefore disables every lookup.
        sViewStateProviders.put(ru.zenrovik.android.mvp.purchase.PurchasePresenter.class, new ru.zenrovik.android.mvp.purchase.PurchasePresenter$$ViewStateProvider());
        // A constructor run by one of these puts might call back into a getter of this class. The
        // JVM lets the same thread in while initialization is still underway, so that call would
        // see a partly filled provider map, with sPresenterBinders and sStrategies still null.
        // getPresenterBinders or getStrategy would then throw NullPointerException.
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.cart.CartPresenter.class, new ru.zenrovik.android.shop.ui.cart.CartPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.cart_v1.CartPresenterV1.class, new ru.zenrovik.android.shop.ui.cart_v1.CartPresenterV1$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.categories.CategoriesPresenter.class, new ru.zenrovik.android.shop.ui.categories.CategoriesPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopPresenter.class, new ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.product.ProductPresenter.class, new ru.zenrovik.android.shop.ui.product.ProductPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.product_v1.ProductV1Presenter.class, new ru.zenrovik.android.shop.ui.product_v1.ProductV1Presenter$$ViewStateProvider());
        // A lookup matches only the exact Class object used as the key, because Class keeps
        // Object's identity-based equals and hashCode. A subclass of ProductsPresenter, for
        // example, gets null from getViewState unless it has its own line here.
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.products.ProductsPresenter.class, new ru.zenrovik.android.shop.ui.products.ProductsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.products_v1.ProductsV1Presenter.class, new ru.zenrovik.android.shop.ui.products_v1.ProductsV1Presenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Presenter.class, new ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Presenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.shop.ShopPresenter.class, new ru.zenrovik.android.shop.ui.shop.ShopPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.shopList.ShopListPresenter.class, new ru.zenrovik.android.shop.ui.shopList.ShopListPresenter$$ViewStateProvider());
        // Keys in this section are presenter classes, while the map further down is keyed by view
        // classes. Passing a fragment class to getViewState, or a presenter class to
        // getPresenterBinders, therefore finds nothing and returns null.
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.shopsFeed.ShopsFeedPresenter.class, new ru.zenrovik.android.shop.ui.shopsFeed.ShopsFeedPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.shop.ui.web.ShopPurchasePresenter.class, new ru.zenrovik.android.shop.ui.web.ShopPurchasePresenter$$ViewStateProvider());
        // Entries are grouped by package in alphabetical order, but the order carries no meaning.
        // HashMap ignores insertion order. A second put with the same key silently replaces the
        // first value, so a duplicated key in this section would keep only the later provider.
        sViewStateProviders.put(ru.zenrovik.android.tickets.ui.arena.ArenaPresenter.class, new ru.zenrovik.android.tickets.ui.arena.ArenaPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.tickets.ui.cart.TicketCartPresenter.class, new ru.zenrovik.android.tickets.ui.cart.TicketCartPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.tickets.ui.createOrder.CreateOrderPresenter.class, new ru.zenrovik.android.tickets.ui.createOrder.CreateOrderPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.tickets.ui.events.TicketEventsPresenter.class, new ru.zenrovik.android.tickets.ui.events.TicketEventsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.tickets.ui.places.TicketPlacesPresenter.class, new ru.zenrovik.android.tickets.ui.places.TicketPlacesPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.tickets.ui.reserve.TicketReservePresenter.class, new ru.zenrovik.android.tickets.ui.reserve.TicketReservePresenter$$ViewStateProvider());
        // Key identity is per class loader: a class with the same name loaded by a different
        // loader is a different Class object, and it would not match the class literal stored
        // here.
        sViewStateProviders.put(ru.zenrovik.android.ui.about.AboutPresenter.class, new ru.zenrovik.android.ui.about.AboutPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.auth.auth_success.AuthSuccessPresenter.class, new ru.zenrovik.android.ui.auth.auth_success.AuthSuccessPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.auth.email.AuthEmailPresenter.class, new ru.zenrovik.android.ui.auth.email.AuthEmailPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.auth.nick.AuthUserNamePresenter.class, new ru.zenrovik.android.ui.auth.nick.AuthUserNamePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartPresenter.class, new ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaPresenter.class, new ru.zenrovik.android.ui.auth.pass_media_web.PassMediaPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.auth.pincode.AuthPincodePresenter.class, new ru.zenrovik.android.ui.auth.pincode.AuthPincodePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.chat_channel.ChatChannelPresenter.class, new ru.zenrovik.android.ui.chat_channel.ChatChannelPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.daily_bonus.DailyBonusPresenter.class, new ru.zenrovik.android.ui.daily_bonus.DailyBonusPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginPresenter.class, new ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.events.EventsPresenter.class, new ru.zenrovik.android.ui.events.EventsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.fwc2018.clubGames.FwcClubGamesInfoTabPresenter.class, new ru.zenrovik.android.ui.fwc2018.clubGames.FwcClubGamesInfoTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubSchedulePresenter.class, new ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubSchedulePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabPresenter.class, new ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.fwc2018.groups.FwcGroupsPresenter.class, new ru.zenrovik.android.ui.fwc2018.groups.FwcGroupsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.fwc2018.highlight.FwcHighlightPresenter.class, new ru.zenrovik.android.ui.fwc2018.highlight.FwcHighlightPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.fwc2018.media.FwcMediaPresenter.class, new ru.zenrovik.android.ui.fwc2018.media.FwcMediaPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.fwc2018.news.FwcNewsPresenter.class, new ru.zenrovik.android.ui.fwc2018.news.FwcNewsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.fwc2018.playersClub.FwcPlayersClubPresenter.class, new ru.zenrovik.android.ui.fwc2018.playersClub.FwcPlayersClubPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.fwc2018.playersMatch.FwcPlayersMatchPresenter.class, new ru.zenrovik.android.ui.fwc2018.playersMatch.FwcPlayersMatchPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.fwc2018.schedule.FwcSchedulePresenter.class, new ru.zenrovik.android.ui.fwc2018.schedule.FwcSchedulePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.fwc2018.stat.FwcStatPresenter.class, new ru.zenrovik.android.ui.fwc2018.stat.FwcStatPresenter$$ViewStateProvider());
        // Each line pairs a presenter key with a $$ViewStateProvider object from the same package.
        // Because the map's values are typed Object, the compiler accepts any object on these
        // lines. A key paired with the wrong provider would compile, and getViewState would
        // quietly return that provider's view state.
        sViewStateProviders.put(ru.zenrovik.android.ui.game.GamePresenter.class, new ru.zenrovik.android.ui.game.GamePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.game_chat.GameChatPresenter.class, new ru.zenrovik.android.ui.game_chat.GameChatPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.game_rating.GameRatingPresenter.class, new ru.zenrovik.android.ui.game_rating.GameRatingPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.game_settings.GameSettingPresenter.class, new ru.zenrovik.android.ui.game_settings.GameSettingPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.game_statistic_highlights.GameHighlightPresenter.class, new ru.zenrovik.android.ui.game_statistic_highlights.GameHighlightPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.game_statistic_result.GameResultsPresenter.class, new ru.zenrovik.android.ui.game_statistic_result.GameResultsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.game_statistic_statistic.GameStatPresenter.class, new ru.zenrovik.android.ui.game_statistic_statistic.GameStatPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.game_statistic_teams.GameTeamPresenter.class, new ru.zenrovik.android.ui.game_statistic_teams.GameTeamPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.game_statistic_timeline.GameTimelinePresenter.class, new ru.zenrovik.android.ui.game_statistic_timeline.GameTimelinePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabPresenter.class, new ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.games_tab.GamesTabPresenter.class, new ru.zenrovik.android.ui.games_tab.GamesTabPresenter$$ViewStateProvider());
        // The key type Class<?> places no bound on what can be registered. Any class can serve as
        // a key, and nothing checks that it is a presenter.
        sViewStateProviders.put(ru.zenrovik.android.ui.main.MainActivityPresenter.class, new ru.zenrovik.android.ui.main.MainActivityPresenter$$ViewStateProvider());
        // MatchCenterPagePresenter and MatchCenterPresenter are separate keys. getViewState picks
        // the provider strictly by the class passed in, with no fallback to another presenter from
        // the same package when one is missing.
        sViewStateProviders.put(ru.zenrovik.android.ui.match_center.MatchCenterPagePresenter.class, new ru.zenrovik.android.ui.match_center.MatchCenterPagePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.match_center.MatchCenterPresenter.class, new ru.zenrovik.android.ui.match_center.MatchCenterPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsPresenter.class, new ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.mbonus.MBonusPresenter.class, new ru.zenrovik.android.ui.mbonus.MBonusPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsPresenter.class, new ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.mbonus_shop.MBonusShopPresenter.class, new ru.zenrovik.android.ui.mbonus_shop.MBonusShopPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.menu.MenuPresenter.class, new ru.zenrovik.android.ui.menu.MenuPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.news_item.NewsItemPresenter.class, new ru.zenrovik.android.ui.news_item.NewsItemPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.news_list.NewsPresenter.class, new ru.zenrovik.android.ui.news_list.NewsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.news_video_player.NewsVideoPlayerPresenter.class, new ru.zenrovik.android.ui.news_video_player.NewsVideoPlayerPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.onair.OnAirPresenter.class, new ru.zenrovik.android.ui.onair.OnAirPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentPresenter.class, new ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.onair_ppv.OnAirPPVPresenter.class, new ru.zenrovik.android.ui.onair_ppv.OnAirPPVPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.onair_schedule.OnAirSchedulePresenter.class, new ru.zenrovik.android.ui.onair_schedule.OnAirSchedulePresenter$$ViewStateProvider());
        // Registering a provider does not register any view. PDFPresenter here and PDFFragment in
        // the binder section are separate lines, and removing either one leaves the other in
        // place.
        sViewStateProviders.put(ru.zenrovik.android.ui.pdf.PDFPresenter.class, new ru.zenrovik.android.ui.pdf.PDFPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.prizes.PrizesPresenter.class, new ru.zenrovik.android.ui.prizes.PrizesPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.product_offer.ProductOfferPresenter.class, new ru.zenrovik.android.ui.product_offer.ProductOfferPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile.ProfilePresenter.class, new ru.zenrovik.android.ui.profile.ProfilePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_devices.ProfileDevicesPresenter.class, new ru.zenrovik.android.ui.profile_devices.ProfileDevicesPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_game_points.ProfileGamePointsPresenter.class, new ru.zenrovik.android.ui.profile_game_points.ProfileGamePointsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamePointsDetailPresenter.class, new ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamePointsDetailPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_month_rating.MonthRatingPresenter.class, new ru.zenrovik.android.ui.profile_month_rating.MonthRatingPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_mp.ProfileMPPresenter.class, new ru.zenrovik.android.ui.profile_mp.ProfileMPPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebPresenter.class, new ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_orders.OrdersListPresenter.class, new ru.zenrovik.android.ui.profile_orders.OrdersListPresenter$$ViewStateProvider());
        // Nested packages such as profile_orders.order_info are keyed by their full class, so
        // OrderInfoPresenter and OrdersListPresenter above stay distinct even though one package
        // lies inside the other.
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoPresenter.class, new ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_ppv.ProfilePPVPresenter.class, new ru.zenrovik.android.ui.profile_ppv.ProfilePPVPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_smartTV.ProfileSmartTVPresenter.class, new ru.zenrovik.android.ui.profile_smartTV.ProfileSmartTVPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribePresenter.class, new ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListPresenter.class, new ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.TicketListPresenter.class, new ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.TicketListPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.purchase.PurchaseFPresenter.class, new ru.zenrovik.android.ui.purchase.PurchaseFPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPPresenter.class, new ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsPresenter.class, new ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.purchase_ppv.PurchasePPVPresenter.class, new ru.zenrovik.android.ui.purchase_ppv.PurchasePPVPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribePresenter.class, new ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsPresenter.class, new ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_club.RPLClubPresenter.class, new ru.zenrovik.android.ui.rpl.rpl_club.RPLClubPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesPresenter.class, new ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_club_players.RPLClubPlayersPresenter.class, new ru.zenrovik.android.ui.rpl.rpl_club_players.RPLClubPlayersPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_main.RPLMainPresenter.class, new ru.zenrovik.android.ui.rpl.rpl_main.RPLMainPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsPresenter.class, new ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsPresenter$$ViewStateProvider());
        // This is the 97th put. The map starts at HashMap's default capacity of 16 with load
        // factor 0.75 and doubles whenever its size passes the threshold. It grows to 32 at the
        // 13th put, to 64 at the 25th, to 128 at the 49th and to 256 here, where the size 97
        // exceeds 96. The 115 puts in this section end in a 256-slot table with a next threshold
        // of 192.
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsPresenter.class, new ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_match_form.RPLMatchFormPresenter.class, new ru.zenrovik.android.ui.rpl.rpl_match_form.RPLMatchFormPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightPresenter.class, new ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_match_statistic.RPLMatchStatPresenter.class, new ru.zenrovik.android.ui.rpl.rpl_match_statistic.RPLMatchStatPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchPresenter.class, new ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamPresenter.class, new ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelinePresenter.class, new ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelinePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerPresenter.class, new ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_schedule.RPLSchedulePresenter.class, new ru.zenrovik.android.ui.rpl.rpl_schedule.RPLSchedulePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTablePresenter.class, new ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTablePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.schedule.SchedulePresenter.class, new ru.zenrovik.android.ui.schedule.SchedulePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.second_screen.SecondScreenPresenter.class, new ru.zenrovik.android.ui.second_screen.SecondScreenPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.settings.NotificationSettingPresenter.class, new ru.zenrovik.android.ui.settings.NotificationSettingPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.subscribes.SubscribesPresenter.class, new ru.zenrovik.android.ui.subscribes.SubscribesPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.tabs.NavigationBottomPresenter.class, new ru.zenrovik.android.ui.tabs.NavigationBottomPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.tournaments.TournamentsPresenter.class, new ru.zenrovik.android.ui.tournaments.TournamentsPresenter$$ViewStateProvider());
        // Providers stored in this map stay reachable for the life of the class, since nothing
        // here ever removes an entry. Anything a provider holds is kept alive just as long.
        sViewStateProviders.put(ru.zenrovik.android.ui.tv_programs.TvProgramsPresenter.class, new ru.zenrovik.android.ui.tv_programs.TvProgramsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.zenrovik.android.ui.tv_programs.TvProgramsTabPresenter.class, new ru.zenrovik.android.ui.tv_programs.TvProgramsTabPresenter$$ViewStateProvider());
        // This is the last provider entry. A presenter class without a put in this section gets
        // null from getViewState.
        sViewStateProviders.put(ru.zenrovik.android.web.activity.WebActivityPresenter.class, new ru.zenrovik.android.web.activity.WebActivityPresenter$$ViewStateProvider());

        // This assignment must run before any put below. Until this line the field is null, and
        // calling put on it would throw NullPointerException during class initialization, which
        // would fail the whole class.
        sPresenterBinders = new HashMap<>();

        // The explicit type argument in Arrays.<Object>asList fixes the element type to Object, so
        // the list matches the map's value type List<Object>. Each list made this way is
        // fixed-size and backed by its array. set works on it, but add or remove throws
        // UnsupportedOperationException.
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.cart.CartFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.cart.CartFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.cart_v1.CartFragmentV1.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.cart_v1.CartFragmentV1$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.categories.CategoriesFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.categories.CategoriesFragment$$PresentersBinder()));
        // A view class with no line in this section makes getPresenterBinders return null, not an
        // empty list. This section never stores an empty list, so null is the only "not
        // registered" signal a caller gets.
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.product.ProductFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.product.ProductFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.product_v1.ProductV1Fragment.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.product_v1.ProductV1Fragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.products.ProductsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.products.ProductsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.products_v1.ProductsV1Fragment.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.products_v1.ProductsV1Fragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Fragment.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Fragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.shop.ShopFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.shop.ShopFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.shopList.ShopListFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.shopList.ShopListFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.shopsFeed.ShopsFeedFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.shopsFeed.ShopsFeedFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.shop.ui.web.ShopPurchaseFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.shop.ui.web.ShopPurchaseFragment$$PresentersBinder()));
        // Every binder list built in this section holds exactly one binder, so a caller that
        // iterates the list does one pass per view class. A view with more binders would need more
        // arguments to asList.
        sPresenterBinders.put(ru.zenrovik.android.tickets.ui.arena.ArenaFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.tickets.ui.arena.ArenaFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.tickets.ui.cart.TicketCartFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.tickets.ui.cart.TicketCartFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.tickets.ui.createOrder.CreateOrderFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.tickets.ui.createOrder.CreateOrderFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.tickets.ui.events.TicketEventsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.tickets.ui.events.TicketEventsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.tickets.ui.places.TicketPlacesFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.tickets.ui.places.TicketPlacesFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.tickets.ui.reserve.TicketReserveFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.tickets.ui.reserve.TicketReserveFragment$$PresentersBinder()));
        // Lookup cost does not depend on how many entries there are. HashMap hashes the Class key
        // with its identity hashCode and on average inspects one bucket, so adding lines here does
        // not slow getPresenterBinders noticeably.
        sPresenterBinders.put(ru.zenrovik.android.ui.about.AboutFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.about.AboutFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.auth.auth_success.AuthSuccessFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.auth.auth_success.AuthSuccessFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.auth.email.AuthEmailFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.auth.email.AuthEmailFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.auth.nick.AuthUserNameFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.auth.nick.AuthUserNameFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.auth.pass_media_web.PassMediaFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.auth.pass_media_web.PassMediaFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.auth.pincode.AuthPincodeFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.auth.pincode.AuthPincodeFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.chat_channel.ChatChannelFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.chat_channel.ChatChannelFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.daily_bonus.DailyBonusFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.daily_bonus.DailyBonusFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginDialog.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginDialog$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.events.EventsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.events.EventsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.fwc2018.clubGames.FwcClubGamesInfoTabFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.fwc2018.clubGames.FwcClubGamesInfoTabFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubScheduleFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.fwc2018.groups.FwcGroupsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.fwc2018.groups.FwcGroupsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.fwc2018.highlight.FwcHighlightFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.fwc2018.highlight.FwcHighlightFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.fwc2018.media.FwcMediaFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.fwc2018.media.FwcMediaFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.fwc2018.news.FwcNewsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.fwc2018.news.FwcNewsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.fwc2018.playersClub.FwcPlayersClubFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.fwc2018.playersClub.FwcPlayersClubFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.fwc2018.playersMatch.FwcPlayersMatchFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.fwc2018.playersMatch.FwcPlayersMatchFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.fwc2018.schedule.FwcScheduleFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.fwc2018.schedule.FwcScheduleFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.fwc2018.stat.FwcStatFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.fwc2018.stat.FwcStatFragment$$PresentersBinder()));
        // Each view class gets one binder object, created once here and returned for every
        // instance of that view. Whatever state a binder holds is therefore shared across all
        // instances of that view class.
        sPresenterBinders.put(ru.zenrovik.android.ui.game.GameFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.game.GameFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.game_chat.GameChatFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.game_chat.GameChatFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.game_rating.GameRatingFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.game_rating.GameRatingFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.game_settings.GameSettingFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.game_settings.GameSettingFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.game_statistic_highlights.GameHighlightFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.game_statistic_highlights.GameHighlightFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.game_statistic_result.GameResultsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.game_statistic_result.GameResultsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.game_statistic_statistic.GameStatFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.game_statistic_statistic.GameStatFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.game_statistic_teams.GameTeamFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.game_statistic_teams.GameTeamFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.game_statistic_timeline.GameTimelineFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.game_statistic_timeline.GameTimelineFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.games_tab.GamesTabFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.games_tab.GamesTabFragment$$PresentersBinder()));
        // MainActivity here, and WebActivity at the end, sit among keys whose names mostly end in
        // Fragment. The map keys only by Class, so the kind of component does not change how its
        // binders are found.
        sPresenterBinders.put(ru.zenrovik.android.ui.main.MainActivity.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.main.MainActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.match_center.MatchCenterFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.match_center.MatchCenterFragment$$PresentersBinder()));
        // The match_center package has three view keys in this section: the fragment above, this
        // page fragment and the V1 fragment below. The provider section has two keys from that
        // package. The two maps are independent, and nothing here checks that a view's binder and
        // a presenter's provider both exist.
        sPresenterBinders.put(ru.zenrovik.android.ui.match_center.MatchCenterPageFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.match_center.MatchCenterPageFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.match_center.MatchCenterV1Fragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.match_center.MatchCenterV1Fragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.mbonus.MBonusFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.mbonus.MBonusFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.mbonus_shop.MBonusShopFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.mbonus_shop.MBonusShopFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.menu.MenuFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.menu.MenuFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.news_item.NewsItemFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.news_item.NewsItemFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.news_list.NewsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.news_list.NewsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.news_video_player.NewsVideoPlayerFragmentV1.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.news_video_player.NewsVideoPlayerFragmentV1$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.onair.OnAirFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.onair.OnAirFragment$$PresentersBinder()));
        // Two player fragment variants are registered side by side as separate live keys, so
        // either class can be looked up. Removing one line leaves that class with a null binder
        // list.
        sPresenterBinders.put(ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentTabV3.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentTabV3$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentV5.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentV5$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.onair_ppv.OnAirPPVFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.onair_ppv.OnAirPPVFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.onair_schedule.OnAirScheduleFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.onair_schedule.OnAirScheduleFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.pdf.PDFFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.pdf.PDFFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.prizes.PrizesFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.prizes.PrizesFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.product_offer.ProductOfferFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.product_offer.ProductOfferFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile.ProfileFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile.ProfileFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_devices.ProfileDevicesFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_devices.ProfileDevicesFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_game_points.ProfileGamePointsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_game_points.ProfileGamePointsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamePointsDetailFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamePointsDetailFragment$$PresentersBinder()));
        // MonthRatingFragment and MonthsRatingFragment differ by one letter, yet they are
        // unrelated keys; a lookup with one never finds the other's binder.
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_month_rating.MonthRatingFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_month_rating.MonthRatingFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_month_rating.MonthsRatingFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_month_rating.MonthsRatingFragment$$PresentersBinder()));
        // ProfileMPFragment and ProfileMPFragmentV1 are distinct keys. A version suffix in a class
        // name makes a new class, so each variant that is looked up needs its own binder entry.
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_mp.ProfileMPFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_mp.ProfileMPFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_mp.ProfileMPFragmentV1.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_mp.ProfileMPFragmentV1$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_orders.OrdersListFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_orders.OrdersListFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_ppv.ProfilePPVFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_ppv.ProfilePPVFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_smartTV.ProfileSmartTVFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_smartTV.ProfileSmartTVFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribeFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribeFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.TicketListFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.TicketListFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.purchase.PurchaseFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.purchase.PurchaseFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribeFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribeFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_club.RPLClubFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_club.RPLClubFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesFragment$$PresentersBinder()));
        // RPLClubNewsFragment has a binder here, while the provider section lists no presenter
        // from an rpl_club_news package. The two maps are filled independently, so a view may
        // appear in one with no related key in the other.
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_club_news.RPLClubNewsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_club_news.RPLClubNewsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_club_players.RPLClubPlayersFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_club_players.RPLClubPlayersFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_main.RPLMainFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_main.RPLMainFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_match_form.RPLMatchFormFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_match_form.RPLMatchFormFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_match_statistic.RPLMatchStatFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_match_statistic.RPLMatchStatFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelineFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelineFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_schedule.RPLScheduleFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_schedule.RPLScheduleFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.schedule.ScheduleFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.schedule.ScheduleFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.second_screen.SecondScreenFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.second_screen.SecondScreenFragment$$PresentersBinder()));
        // SecondScreenFragment and SecondScreenTabFragment each get their own binder, while the
        // provider section lists a single SecondScreenPresenter. This map does not record which
        // presenter a binder relates to, only which binder belongs to which view class.
        sPresenterBinders.put(ru.zenrovik.android.ui.second_screen.SecondScreenTabFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.second_screen.SecondScreenTabFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.settings.NotificationSettingFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.settings.NotificationSettingFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.subscribes.SubscribesFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.subscribes.SubscribesFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.tabs.NavigationBottomFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.tabs.NavigationBottomFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.tournaments.TournamentsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.tournaments.TournamentsFragment$$PresentersBinder()));
        // Four views from tv_programs register separately, against two tv_programs presenters in
        // the provider section. The counts per package need not match.
        sPresenterBinders.put(ru.zenrovik.android.ui.tv_programs.TvProgramsAllFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.tv_programs.TvProgramsAllFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.tv_programs.TvProgramsFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.tv_programs.TvProgramsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.tv_programs.TvProgramsMyFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.tv_programs.TvProgramsMyFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.zenrovik.android.ui.tv_programs.TvProgramsTodayFragment.class, Arrays.<Object>asList(new ru.zenrovik.android.ui.tv_programs.TvProgramsTodayFragment$$PresentersBinder()));
        // This is the last of 122 puts into the binder map. By the same doubling rule as the
        // provider map, its table grew past the 96-entry threshold at the 97th put, the
        // RPLClubNewsFragment line. It ends with 256 slots and a next threshold of 192.
        sPresenterBinders.put(ru.zenrovik.android.web.activity.WebActivity.class, Arrays.<Object>asList(new ru.zenrovik.android.web.activity.WebActivity$$PresentersBinder()));

        // The only ordering need here is that the field becomes non-null before the four puts
        // below. Placing it after the other two sections makes no difference to lookups.
        sStrategies = new HashMap<>();
        // Each strategy class in this section maps to an instance of itself, so the value stored
        // for a key is always an instance of that key. getStrategy still returns Object, and
        // callers must cast it.
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
        // AddToEndStrategy is a separate key from AddToEndSingleStrategy above. The lookup is by
        // exact class, so one is never returned in place of the other.
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy());
        // Unlike providers and binders, which belong to one class each, one strategy object serves
        // every caller that asks for this class. Any state it kept would be seen by all of them.
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
        // Only these four strategy classes are registered. Asking getStrategy for any other class,
        // including a subclass of one of these, returns null.
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class, new com.arellomobile.mvp.viewstate.strategy.SkipStrategy());
    }

    /**
     * Looks up the provider registered for the exact presenter class and asks it for a view state.
     * When there is no entry, HashMap.get returns null, and so does this method. That includes a
     * null clazz, which matches no key.
     */
    public static Object getViewState(final Class<?> clazz) {
        // The cast assumes every stored value is a ViewStateProvider. Because the map is declared
        // with Object values, an entry of another type would throw ClassCastException here, at
        // read time, rather than at put time.
        final ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(clazz);
        // Null marks a presenter with no registered provider. Returning early skips the call
        // below, which would otherwise throw NullPointerException, and the caller receives null
        // instead.
        if (viewStateProvider == null) {
            return null;
        }
        // Delegates to the provider on every call, and nothing here caches the result. Whether
        // each call yields a new object or a reused one depends on the provider, not on this
        // class.
        return viewStateProvider.getViewState();
    }

    /**
     * Returns the stored list itself, not a copy. All callers for a class receive the same
     * one-element, fixed-size list, and a set on it changes what later callers see. Any view class
     * not registered in the static block gets null.
     */
    public static List<Object> getPresenterBinders(final Class<?> clazz) {
        // HashMap.get accepts a null key and finds no entry for it here, so null input yields null
        // rather than NullPointerException.
        return sPresenterBinders.get(clazz);
    }

    /**
     * Returns the shared instance registered for the strategy class, or null for an unregistered
     * class or a null argument. No new strategy is created per call.
     */
    public static Object getStrategy(final Class<?> clazz) {
        return sStrategies.get(clazz);
    }
}
