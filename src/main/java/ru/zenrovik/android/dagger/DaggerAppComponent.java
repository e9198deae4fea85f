/*
 * Builds the app's object graph with Dagger and fills the fields of objects that were constructed
 * elsewhere: activities, fragments, presenters, services and two interactors. A Builder collects
 * thirteen module instances, and the constructor hands them to initialize. initialize wraps each
 * provider factory in DoubleCheck, so each dependency is created on its first get() and reused for
 * the life of the component. Each inject overload passes its argument to a private injectX method
 * that writes fields through the type's MembersInjector. Presenters first receive the six
 * BasePresenter fields and then their own. The disposable container and scheduler provider are not
 * memoized; they come from CompositeDisposableModule on every injection.
 */
package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.zenrovik.android.billing.BillingRepository;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.interactor.AuthInteractor_MembersInjector;
import ru.zenrovik.android.interactor.PurchaseInteractor;
import ru.zenrovik.android.interactor.PurchaseInteractor_MembersInjector;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.mvp.CallbackEmpty;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.mvp.purchase.PurchasePresenter;
import ru.zenrovik.android.mvp.purchase.PurchasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.LocalCiceroneHolder;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMain;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.rest.ApiTracking;
import ru.zenrovik.android.rest.ApiTrackingImpl;
import ru.zenrovik.android.services.FCMListenerService;
import ru.zenrovik.android.services.FCMListenerService_MembersInjector;
import ru.zenrovik.android.services.FCMRefreshTokenService;
import ru.zenrovik.android.services.FCMRefreshTokenService_MembersInjector;
import ru.zenrovik.android.shop.ui.cart.CartPresenter;
import ru.zenrovik.android.shop.ui.cart.CartPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.cart_v1.CartPresenterV1;
import ru.zenrovik.android.shop.ui.cart_v1.CartPresenterV1_MembersInjector;
import ru.zenrovik.android.shop.ui.categories.CategoriesPresenter;
import ru.zenrovik.android.shop.ui.categories.CategoriesPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopFragment;
import ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopPresenter;
import ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.product.ProductFragment;
import ru.zenrovik.android.shop.ui.product.ProductFragment_MembersInjector;
import ru.zenrovik.android.shop.ui.product.ProductPresenter;
import ru.zenrovik.android.shop.ui.product.ProductPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Fragment;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Fragment_MembersInjector;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Presenter;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Presenter_MembersInjector;
import ru.zenrovik.android.shop.ui.products.ProductsPresenter;
import ru.zenrovik.android.shop.ui.products.ProductsPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.products_v1.ProductsV1Presenter;
import ru.zenrovik.android.shop.ui.products_v1.ProductsV1Presenter_MembersInjector;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Fragment;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Fragment_MembersInjector;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Presenter;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Presenter_MembersInjector;
import ru.zenrovik.android.shop.ui.shop.ShopPresenter;
import ru.zenrovik.android.shop.ui.shop.ShopPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.shopList.ShopListPresenter;
import ru.zenrovik.android.shop.ui.shopList.ShopListPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.shopsFeed.ShopsFeedPresenter;
import ru.zenrovik.android.shop.ui.shopsFeed.ShopsFeedPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.web.ShopPurchaseFragment;
import ru.zenrovik.android.shop.ui.web.ShopPurchaseFragment_MembersInjector;
import ru.zenrovik.android.shop.ui.web.ShopPurchasePresenter;
import ru.zenrovik.android.shop.ui.web.ShopPurchasePresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.arena.ArenaPresenter;
import ru.zenrovik.android.tickets.ui.arena.ArenaPresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.cart.TicketCartPresenter;
import ru.zenrovik.android.tickets.ui.cart.TicketCartPresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.createOrder.CreateOrderPresenter;
import ru.zenrovik.android.tickets.ui.createOrder.CreateOrderPresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.events.TicketEventsPresenter;
import ru.zenrovik.android.tickets.ui.events.TicketEventsPresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesFragment;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesFragment_MembersInjector;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesPresenter;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesPresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.reserve.TicketReservePresenter;
import ru.zenrovik.android.tickets.ui.reserve.TicketReservePresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.web.WebTicketFragment;
import ru.zenrovik.android.tickets.ui.web.WebTicketFragment_MembersInjector;
import ru.zenrovik.android.ui.about.AboutFragment;
import ru.zenrovik.android.ui.about.AboutFragment_MembersInjector;
import ru.zenrovik.android.ui.about.AboutPresenter;
import ru.zenrovik.android.ui.about.AboutPresenter_MembersInjector;
import ru.zenrovik.android.ui.auth.AuthActivity;
import ru.zenrovik.android.ui.auth.AuthActivity_MembersInjector;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessFragment;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessPresenter;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessPresenter_MembersInjector;
import ru.zenrovik.android.ui.auth.email.AuthEmailFragment;
import ru.zenrovik.android.ui.auth.email.AuthEmailFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.email.AuthEmailPresenter;
import ru.zenrovik.android.ui.auth.email.AuthEmailPresenter_MembersInjector;
import ru.zenrovik.android.ui.auth.nick.AuthUserNameFragment;
import ru.zenrovik.android.ui.auth.nick.AuthUserNameFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.nick.AuthUserNamePresenter;
import ru.zenrovik.android.ui.auth.nick.AuthUserNamePresenter_MembersInjector;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartFragment;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartPresenter;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartPresenter_MembersInjector;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaFragment;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaPresenter;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaPresenter_MembersInjector;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodeFragment;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodeFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodePresenter;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodePresenter_MembersInjector;
import ru.zenrovik.android.ui.base.SelectorDialogFragment;
import ru.zenrovik.android.ui.base.SelectorDialogFragment_MembersInjector;
import ru.zenrovik.android.ui.chat_channel.ChatChannelFragment;
import ru.zenrovik.android.ui.chat_channel.ChatChannelFragment_MembersInjector;
import ru.zenrovik.android.ui.chat_channel.ChatChannelPresenter;
import ru.zenrovik.android.ui.chat_channel.ChatChannelPresenter_MembersInjector;
import ru.zenrovik.android.ui.daily_bonus.DailyBonusPresenter;
import ru.zenrovik.android.ui.daily_bonus.DailyBonusPresenter_MembersInjector;
import ru.zenrovik.android.ui.dialogs.TextEditDialogFragment;
import ru.zenrovik.android.ui.dialogs.TextEditDialogFragment_MembersInjector;
import ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginPresenter;
import ru.zenrovik.android.ui.events.EventsFragment;
import ru.zenrovik.android.ui.events.EventsFragment_MembersInjector;
import ru.zenrovik.android.ui.events.EventsPresenter;
import ru.zenrovik.android.ui.events.EventsPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.clubGames.FwcClubGamesInfoTabPresenter;
import ru.zenrovik.android.ui.fwc2018.clubGames.FwcClubGamesInfoTabPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubSchedulePresenter;
import ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubSchedulePresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabPresenter;
import ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.groups.FwcGroupsPresenter;
import ru.zenrovik.android.ui.fwc2018.groups.FwcGroupsPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.highlight.FwcHighlightPresenter;
import ru.zenrovik.android.ui.fwc2018.highlight.FwcHighlightPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.hmeter.WebHmeterFragment;
import ru.zenrovik.android.ui.fwc2018.hmeter.WebHmeterFragment_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.main.FwcMainTabFragment;
import ru.zenrovik.android.ui.fwc2018.main.FwcMainTabFragment_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.media.FwcMediaPresenter;
import ru.zenrovik.android.ui.fwc2018.media.FwcMediaPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.news.FwcNewsFragment;
import ru.zenrovik.android.ui.fwc2018.news.FwcNewsFragment_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.news.FwcNewsPresenter;
import ru.zenrovik.android.ui.fwc2018.news.FwcNewsPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.playersClub.FwcPlayersClubPresenter;
import ru.zenrovik.android.ui.fwc2018.playersClub.FwcPlayersClubPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.playersMatch.FwcPlayersMatchPresenter;
import ru.zenrovik.android.ui.fwc2018.playersMatch.FwcPlayersMatchPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.schedule.FwcSchedulePresenter;
import ru.zenrovik.android.ui.fwc2018.schedule.FwcSchedulePresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.stat.FwcStatPresenter;
import ru.zenrovik.android.ui.fwc2018.stat.FwcStatPresenter_MembersInjector;
import ru.zenrovik.android.ui.game.GamePresenter;
import ru.zenrovik.android.ui.game.GamePresenter_MembersInjector;
import ru.zenrovik.android.ui.game.GameWebFragment;
import ru.zenrovik.android.ui.game.GameWebFragment_MembersInjector;
import ru.zenrovik.android.ui.game_chat.GameChatFragment;
import ru.zenrovik.android.ui.game_chat.GameChatFragment_MembersInjector;
import ru.zenrovik.android.ui.game_chat.GameChatPresenter;
import ru.zenrovik.android.ui.game_chat.GameChatPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_rating.GameRatingPresenter;
import ru.zenrovik.android.ui.game_rating.GameRatingPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_settings.GameSettingPresenter;
import ru.zenrovik.android.ui.game_settings.GameSettingPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_statistic_highlights.GameHighlightPresenter;
import ru.zenrovik.android.ui.game_statistic_highlights.GameHighlightPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_statistic_result.GameResultsPresenter;
import ru.zenrovik.android.ui.game_statistic_result.GameResultsPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_statistic_statistic.GameStatPresenter;
import ru.zenrovik.android.ui.game_statistic_statistic.GameStatPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_statistic_teams.GameTeamPresenter;
import ru.zenrovik.android.ui.game_statistic_teams.GameTeamPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_statistic_timeline.GameTimelinePresenter;
import ru.zenrovik.android.ui.game_statistic_timeline.GameTimelinePresenter_MembersInjector;
import ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabFragment;
import ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabPresenter;
import ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabPresenter_MembersInjector;
import ru.zenrovik.android.ui.games_tab.GamesTabFragment;
import ru.zenrovik.android.ui.games_tab.GamesTabFragment_MembersInjector;
import ru.zenrovik.android.ui.games_tab.GamesTabPresenter;
import ru.zenrovik.android.ui.games_tab.GamesTabPresenter_MembersInjector;
import ru.zenrovik.android.ui.games_tab.GamesTabWebFragment;
import ru.zenrovik.android.ui.games_tab.GamesTabWebFragment_MembersInjector;
import ru.zenrovik.android.ui.main.MainActivity;
import ru.zenrovik.android.ui.main.MainActivityPresenter;
import ru.zenrovik.android.ui.main.MainActivityPresenter_MembersInjector;
import ru.zenrovik.android.ui.main.MainActivity_MembersInjector;
import ru.zenrovik.android.ui.match_center.MatchCenterFragment;
import ru.zenrovik.android.ui.match_center.MatchCenterFragment_MembersInjector;
import ru.zenrovik.android.ui.match_center.MatchCenterPageFragment;
import ru.zenrovik.android.ui.match_center.MatchCenterPageFragment_MembersInjector;
import ru.zenrovik.android.ui.match_center.MatchCenterPagePresenter;
import ru.zenrovik.android.ui.match_center.MatchCenterPagePresenter_MembersInjector;
import ru.zenrovik.android.ui.match_center.MatchCenterPresenter;
import ru.zenrovik.android.ui.match_center.MatchCenterPresenter_MembersInjector;
import ru.zenrovik.android.ui.match_center.MatchCenterV1Fragment;
import ru.zenrovik.android.ui.match_center.MatchCenterV1Fragment_MembersInjector;
import ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsFragment;
import ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsFragment_MembersInjector;
import ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsPresenter;
import ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsPresenter_MembersInjector;
import ru.zenrovik.android.ui.mbonus.MBonusFragment;
import ru.zenrovik.android.ui.mbonus.MBonusFragment_MembersInjector;
import ru.zenrovik.android.ui.mbonus.MBonusPresenter;
import ru.zenrovik.android.ui.mbonus.MBonusPresenter_MembersInjector;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsFragment;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsFragment_MembersInjector;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsPresenter;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsPresenter_MembersInjector;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopFragment;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopFragment_MembersInjector;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopPresenter;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopPresenter_MembersInjector;
import ru.zenrovik.android.ui.menu.MenuFragment;
import ru.zenrovik.android.ui.menu.MenuFragment_MembersInjector;
import ru.zenrovik.android.ui.menu.MenuPresenter;
import ru.zenrovik.android.ui.menu.MenuPresenter_MembersInjector;
import ru.zenrovik.android.ui.news_item.NewsItemFragment;
import ru.zenrovik.android.ui.news_item.NewsItemFragment_MembersInjector;
import ru.zenrovik.android.ui.news_item.NewsItemPresenter;
import ru.zenrovik.android.ui.news_item.NewsItemPresenter_MembersInjector;
import ru.zenrovik.android.ui.news_list.NewsFragment;
import ru.zenrovik.android.ui.news_list.NewsFragment_MembersInjector;
import ru.zenrovik.android.ui.news_list.NewsPresenter;
import ru.zenrovik.android.ui.news_list.NewsPresenter_MembersInjector;
import ru.zenrovik.android.ui.news_video_player.NewsPlayerActivity;
import ru.zenrovik.android.ui.news_video_player.NewsPlayerActivity_MembersInjector;
import ru.zenrovik.android.ui.news_video_player.NewsVideoPlayerPresenter;
import ru.zenrovik.android.ui.news_video_player.NewsVideoPlayerPresenter_MembersInjector;
import ru.zenrovik.android.ui.onair.OnAirFragment;
import ru.zenrovik.android.ui.onair.OnAirFragment_MembersInjector;
import ru.zenrovik.android.ui.onair.OnAirPresenter;
import ru.zenrovik.android.ui.onair.OnAirPresenter_MembersInjector;
import ru.zenrovik.android.ui.onair_player.OnAirPLayerActivity;
import ru.zenrovik.android.ui.onair_player.OnAirPLayerActivity_MembersInjector;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentPresenter;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentPresenter_MembersInjector;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentTabV3;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentTabV3_MembersInjector;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentV5;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentV5_MembersInjector;
import ru.zenrovik.android.ui.onair_ppv.OnAirPPVPresenter;
import ru.zenrovik.android.ui.onair_ppv.OnAirPPVPresenter_MembersInjector;
import ru.zenrovik.android.ui.onair_schedule.OnAirSchedulePresenter;
import ru.zenrovik.android.ui.onair_schedule.OnAirSchedulePresenter_MembersInjector;
import ru.zenrovik.android.ui.pdf.PDFPresenter;
import ru.zenrovik.android.ui.pdf.PDFPresenter_MembersInjector;
import ru.zenrovik.android.ui.prizes.PrizesPresenter;
import ru.zenrovik.android.ui.prizes.PrizesPresenter_MembersInjector;
import ru.zenrovik.android.ui.product_offer.ProductOfferFragment;
import ru.zenrovik.android.ui.product_offer.ProductOfferFragment_MembersInjector;
import ru.zenrovik.android.ui.product_offer.ProductOfferPresenter;
import ru.zenrovik.android.ui.product_offer.ProductOfferPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile.ProfileFragment;
import ru.zenrovik.android.ui.profile.ProfileFragment_MembersInjector;
import ru.zenrovik.android.ui.profile.ProfilePresenter;
import ru.zenrovik.android.ui.profile.ProfilePresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesFragment;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesFragment_MembersInjector;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesPresenter;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_game_points.ProfileGamePointsPresenter;
import ru.zenrovik.android.ui.profile_game_points.ProfileGamePointsPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamePointsDetailPresenter;
import ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamePointsDetailPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_month_rating.MonthRatingPresenter;
import ru.zenrovik.android.ui.profile_month_rating.MonthRatingPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragment;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragmentV1;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragmentV1_MembersInjector;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragment_MembersInjector;
import ru.zenrovik.android.ui.profile_mp.ProfileMPPresenter;
import ru.zenrovik.android.ui.profile_mp.ProfileMPPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebFragment;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebFragment_MembersInjector;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebPresenter;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_orders.OrdersListPresenter;
import ru.zenrovik.android.ui.profile_orders.OrdersListPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoPresenter;
import ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_ppv.ProfilePPVPresenter;
import ru.zenrovik.android.ui.profile_ppv.ProfilePPVPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_smartTV.ProfileSmartTVPresenter;
import ru.zenrovik.android.ui.profile_smartTV.ProfileSmartTVPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribeFragment;
import ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribeFragment_MembersInjector;
import ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribePresenter;
import ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribePresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListPresenter;
import ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.BarCodePreviewFragment;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.BarCodePreviewFragment_MembersInjector;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.TicketListPresenter;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.TicketListPresenter_MembersInjector;
import ru.zenrovik.android.ui.purchase.PurchaseFPresenter;
import ru.zenrovik.android.ui.purchase.PurchaseFPresenter_MembersInjector;
import ru.zenrovik.android.ui.purchase.PurchaseFragment;
import ru.zenrovik.android.ui.purchase.PurchaseFragment_MembersInjector;
import ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment;
import ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment_MembersInjector;
import ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPPresenter;
import ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPPresenter_MembersInjector;
import ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsFragment;
import ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsFragment_MembersInjector;
import ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsPresenter;
import ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsPresenter_MembersInjector;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment_MembersInjector;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVPresenter;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVPresenter_MembersInjector;
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribeFragment;
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribeFragment_MembersInjector;
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribePresenter;
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribePresenter_MembersInjector;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsFragment;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsFragment_MembersInjector;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsPresenter;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubFragment;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubPresenter;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesFragment;
import ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesPresenter;
import ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_club_news.RPLClubNewsFragment;
import ru.zenrovik.android.ui.rpl.rpl_club_news.RPLClubNewsFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_club_players.RPLClubPlayersPresenter;
import ru.zenrovik.android.ui.rpl.rpl_club_players.RPLClubPlayersPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainFragment;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsFragment;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_form.RPLMatchFormPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_form.RPLMatchFormPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_statistic.RPLMatchStatPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_statistic.RPLMatchStatPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelinePresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelinePresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerFragment;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerPresenter;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLScheduleFragment;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLScheduleFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLSchedulePresenter;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLSchedulePresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableFragment;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTablePresenter;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTablePresenter_MembersInjector;
import ru.zenrovik.android.ui.schedule.SchedulePresenter;
import ru.zenrovik.android.ui.schedule.SchedulePresenter_MembersInjector;
import ru.zenrovik.android.ui.second_screen.SecondScreenFragment;
import ru.zenrovik.android.ui.second_screen.SecondScreenFragment_MembersInjector;
import ru.zenrovik.android.ui.second_screen.SecondScreenPresenter;
import ru.zenrovik.android.ui.second_screen.SecondScreenPresenter_MembersInjector;
import ru.zenrovik.android.ui.settings.NotificationSettingPresenter;
import ru.zenrovik.android.ui.settings.NotificationSettingPresenter_MembersInjector;
import ru.zenrovik.android.ui.subscribes.SubscribesPresenter;
import ru.zenrovik.android.ui.subscribes.SubscribesPresenter_MembersInjector;
import ru.zenrovik.android.ui.tabs.NavigationBottomFragment;
import ru.zenrovik.android.ui.tabs.NavigationBottomFragment_MembersInjector;
import ru.zenrovik.android.ui.tabs.NavigationBottomPresenter;
import ru.zenrovik.android.ui.tabs.NavigationBottomPresenter_MembersInjector;
import ru.zenrovik.android.ui.tournaments.TournamentsPresenter;
import ru.zenrovik.android.ui.tournaments.TournamentsPresenter_MembersInjector;
import ru.zenrovik.android.ui.tv_programs.TvProgramsAllFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsAllFragment_MembersInjector;
import ru.zenrovik.android.ui.tv_programs.TvProgramsFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsFragment_MembersInjector;
import ru.zenrovik.android.ui.tv_programs.TvProgramsMyFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsMyFragment_MembersInjector;
import ru.zenrovik.android.ui.tv_programs.TvProgramsPresenter;
import ru.zenrovik.android.ui.tv_programs.TvProgramsPresenter_MembersInjector;
import ru.zenrovik.android.ui.tv_programs.TvProgramsTabPresenter;
import ru.zenrovik.android.ui.tv_programs.TvProgramsTabPresenter_MembersInjector;
import ru.zenrovik.android.ui.tv_programs.TvProgramsTodayFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsTodayFragment_MembersInjector;
import ru.zenrovik.android.web.WebFragment;
import ru.zenrovik.android.web.WebFragment_MembersInjector;
import ru.zenrovik.android.web.activity.WebActivity;
import ru.zenrovik.android.web.activity.WebActivityPresenter;
import ru.zenrovik.android.web.activity.WebActivityPresenter_MembersInjector;
import ru.zenrovik.android.web.activity.WebActivity_MembersInjector;

import ru.terrakok.cicerone.NavigatorHolder;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized source of the Context supplied through ContextModule. initialize assigns it first
   * because the preference, both Retrofit, auth interactor, purchase interactor and billing
   * factories take this provider as input. It is also what getContext() returns.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Memoized PreferenceHelper built from the Context provider. It is the most widely shared
   * dependency here: every base presenter, most fragments, the two FCM services and both
   * interactors receive this same object.
   */
  private Provider<PreferenceHelper> providePreferenceHelperProvider;

  /**
   * Memoized ApiMainImpl built on top of provideApiMainServiceProvider. Every apiMain field filled
   * in this class receives this implementation, never the raw ApiMain interface instance.
   */
  private Provider<ApiMainImpl> provideApiMainServiceImplProvider;

  /**
   * Memoized AuthInteractor built from Context by AuthInteractorModule. It is handed to
   * PurchaseInteractor and to several presenters. In this class its own preference field is
   * written only when inject(AuthInteractor) is called with it.
   */
  private Provider<AuthInteractor> provideAuthInteractorProvider;

  /**
   * Retrofit for the main API, built from Context. It has the same type as
   * provideRetrofitTrackingProvider, but each field is bound to its own factory method, so the
   * main and tracking chains never exchange instances.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * ApiMain created from the main Retrofit. Its only consumer in this class is the factory of
   * provideApiMainServiceImplProvider; no requester receives it directly.
   */
  private Provider<ApiMain> provideApiMainServiceProvider;

  /**
   * Memoized RouterEx from NavigationModule. Every presenter receives it, and so do the web,
   * barcode, hmeter, games-tab and main-tab fragments. Because it is one object, navigation
   * commands from any of them reach the same router.
   */
  private Provider<RouterEx> provideRouterProvider;

  /**
   * Memoized LocalCiceroneHolder. Its only consumer in this class is NavigationBottomFragment.
   */
  private Provider<LocalCiceroneHolder> provideLocalNavigationHolderProvider;

  /**
   * Memoized Cicerone NavigatorHolder from the same NavigationModule instance as the router. It is
   * given to the main, auth, on-air player, news player and web activities.
   */
  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  /**
   * Memoized ApiTrackingImpl. OnAirPlayerFragmentPresenter is the only requester that receives it.
   */
  private Provider<ApiTrackingImpl> provideApiTrackingServiceImplProvider;

  /**
   * Separate Retrofit used only to build the tracking API chain. It is kept apart from
   * provideRetrofitProvider so tracking calls do not go through the main Retrofit instance.
   */
  private Provider<Retrofit> provideRetrofitTrackingProvider;

  /**
   * ApiTracking created from the tracking Retrofit. Its only consumer is the factory of
   * provideApiTrackingServiceImplProvider.
   */
  private Provider<ApiTracking> provideApiTrackingServiceProvider;

  /**
   * One memoized CallbackResults object. It is shared by PurchaseVIPFragment, NewsFragment,
   * PurchasePPVFragment, NewsItemFragment and ProductSubscribeFragment, and it is also injected as
   * the purchaseEvent field of ProfileSubscribeFragment and OnAirPlayerFragmentTabV3. All of them
   * therefore hold the same instance.
   */
  private Provider<CallbackResults> provideCallbackResultsProvider;

  /**
   * One memoized CallbackEmpty object, shared by the match center settings fragment and the three
   * match center fragments.
   */
  private Provider<CallbackEmpty> provideCallbackEmptyProvider;

  /**
   * Memoized PurchaseInteractor built from Context. PurchasePresenter is its only consumer here.
   * Its remaining fields are filled only by inject(PurchaseInteractor).
   */
  private Provider<PurchaseInteractor> providePurchaseInteractorProvider;

  /**
   * Memoized BillingRepository built from Context. PurchasePresenter is its only consumer in this
   * class.
   */
  private Provider<BillingRepository> provideBillingRepositoryProvider;

  /**
   * Kept as a plain module reference instead of a provider. The inject methods call the module's
   * disposable and scheduler factory methods directly on every injection, so any sharing between
   * requesters depends on the module, not on this component. It is final and set once in the
   * constructor.
   */
  private final CompositeDisposableModule compositeDisposableModule;

  /**
   * Reachable only through Builder.build(), which guarantees that no argument is null:
   * contextModule is checked and every other module has a default. When the constructor returns,
   * all sixteen provider fields are assigned.
   */
  private DaggerAppComponent(ContextModule contextModuleParam,
      CompositeDisposableModule compositeDisposableModuleParam,
      ApiModule apiModuleParam,
      ApiServicesModule apiServicesModuleParam,
      RetrofitModule retrofitModuleParam,
      NavigationModule navigationModuleParam,
      LocalNavigationModule localNavigationModuleParam,
      PreferenceHelperModule preferenceHelperModuleParam,
      AuthInteractorModule authInteractorModuleParam,
      PurchaseInteractorModule purchaseInteractorModuleParam,
      CallbackResultsModule callbackResultsModuleParam,
      CallbackEmptyModule callbackEmptyModuleParam,
      BillingRepositoryModule billingRepositoryModuleParam) {
    // Stored before initialize runs. initialize builds no provider from this module; only the
    // inject methods read this field later.
    this.compositeDisposableModule = compositeDisposableModuleParam;
    // All module instances are passed on so initialize can wire each provider. No dependency is
    // created here, because DoubleCheck providers stay empty until their first get().
    initialize(contextModuleParam, compositeDisposableModuleParam, apiModuleParam, apiServicesModuleParam, retrofitModuleParam, navigationModuleParam, localNavigationModuleParam, preferenceHelperModuleParam, authInteractorModuleParam, purchaseInteractorModuleParam, callbackResultsModuleParam, callbackEmptyModuleParam, billingRepositoryModuleParam);

  }

  /**
   * Entry point for building the component. The returned Builder must receive at least a
   * ContextModule before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory's create call captures the provider fields it depends
   * on as they are at that moment, so wiring a dependent before its dependency would capture null
   * and fail with a NullPointerException on its first get(). For example, the main chain must go
   * Context, then Retrofit, then ApiMain, then ApiMainImpl. Nothing is instantiated here; every
   * provider is lazy.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ContextModule contextModuleParam,
      final CompositeDisposableModule compositeDisposableModuleParam,
      final ApiModule apiModuleParam,
      final ApiServicesModule apiServicesModuleParam,
      final RetrofitModule retrofitModuleParam,
      final NavigationModule navigationModuleParam,
      final LocalNavigationModule localNavigationModuleParam,
      final PreferenceHelperModule preferenceHelperModuleParam,
      final AuthInteractorModule authInteractorModuleParam,
      final PurchaseInteractorModule purchaseInteractorModuleParam,
      final CallbackResultsModule callbackResultsModuleParam,
      final CallbackEmptyModule callbackEmptyModuleParam,
      final BillingRepositoryModule billingRepositoryModuleParam) {

    // Wrapped in DoubleCheck like every provider below: the first get() calls the module once and
    // stores the result, and later calls return that stored value under double-checked locking.
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));

    // Depends on the Context provider assigned just above. The first PreferenceHelper request
    // therefore also creates the Context if it does not exist yet.
    this.providePreferenceHelperProvider = DoubleCheck.provider(PreferenceHelperModule_ProvidePreferenceHelperFactory.create(preferenceHelperModuleParam, provideContextProvider));

    // The main Retrofit is built from Context. It must be assigned before 491, which captures this
    // field.
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideContextProvider));

    // Captures provideRetrofitProvider, so the ApiMain service is created only from the main
    // Retrofit.
    this.provideApiMainServiceProvider = DoubleCheck.provider(ApiServicesModule_ProvideApiMainServiceFactory.create(apiServicesModuleParam, provideRetrofitProvider));

    // Captures the ApiMain provider. The first get() on this impl provider therefore creates the
    // Context, Retrofit, ApiMain and ApiMainImpl, in that order of dependency, each once at most.
    this.provideApiMainServiceImplProvider = DoubleCheck.provider(ApiModule_ProvideApiMainServiceImplFactory.create(apiModuleParam, provideApiMainServiceProvider));

    // The auth interactor factory takes only Context. This path does not write the interactor's
    // preference field; only injectAuthInteractor does.
    this.provideAuthInteractorProvider = DoubleCheck.provider(AuthInteractorModule_ProvideAuthInteractorFactory.create(authInteractorModuleParam, provideContextProvider));

    // The router needs no other provider. navigationModuleParam is reused at 501, so the router
    // and the navigator holder come from one module object.
    this.provideRouterProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(navigationModuleParam));

    // Local navigation holder; its factory takes no other provider.
    this.provideLocalNavigationHolderProvider = DoubleCheck.provider(LocalNavigationModule_ProvideLocalNavigationHolderFactory.create(localNavigationModuleParam));

    // Navigator holder from the same NavigationModule instance as the router at 497.
    this.provideNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create(navigationModuleParam));

    // Second Retrofit, also built from Context, used only for tracking.
    this.provideRetrofitTrackingProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitTrackingFactory.create(retrofitModuleParam, provideContextProvider));

    // The tracking API is built from the tracking Retrofit captured at 503. It forms a chain
    // separate from 489 to 493.
    this.provideApiTrackingServiceProvider = DoubleCheck.provider(ApiServicesModule_ProvideApiTrackingServiceFactory.create(apiServicesModuleParam, provideRetrofitTrackingProvider));

    // Must follow 505 because it captures provideApiTrackingServiceProvider.
    this.provideApiTrackingServiceImplProvider = DoubleCheck.provider(ApiModule_ProvideApiTrackingServiceImplFactory.create(apiModuleParam, provideApiTrackingServiceProvider));

    // Shared callback object; no dependencies besides its module.
    this.provideCallbackResultsProvider = DoubleCheck.provider(CallbackResultsModule_ProvideCallbackResultsFactory.create(callbackResultsModuleParam));

    // Shared empty-callback object; no dependencies besides its module.
    this.provideCallbackEmptyProvider = DoubleCheck.provider(CallbackEmptyModule_ProvideCallbackEmptyFactory.create(callbackEmptyModuleParam));

    // The purchase interactor factory takes only Context. Its preference, API, auth and scheduler
    // fields come only from injectPurchaseInteractor.
    this.providePurchaseInteractorProvider = DoubleCheck.provider(PurchaseInteractorModule_ProvidePurchaseInteractorFactory.create(purchaseInteractorModuleParam, provideContextProvider));

    // The billing repository factory takes only Context. PurchasePresenter receives it at 3840.
    this.provideBillingRepositoryProvider = DoubleCheck.provider(BillingRepositoryModule_ProvideBillingRepositoryFactory.create(billingRepositoryModuleParam, provideContextProvider));
  }

  /**
   * Returns the memoized Context, so repeated calls and every injected mContext field refer to one
   * object.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  /**
   * Writes the shared PreferenceHelper into the interactor passed in. Calling this with the
   * instance from provideAuthInteractorProvider is the only way that instance gets its preference
   * field here.
   */
  @Override
  public void inject(AuthInteractor requester) {
    injectAuthInteractor(requester);
  }

  /**
   * Fills the passed purchase interactor with preferences, main API, disposable container,
   * scheduler provider, the shared auth interactor and Context.
   */
  @Override
  public void inject(PurchaseInteractor requester) {
    injectPurchaseInteractor(requester);
  }

  /**
   * Fills the six base presenter fields, then the bottom-navigation presenter's own context and
   * API fields.
   */
  @Override
  public void inject(NavigationBottomPresenter requester) {
    injectNavigationBottomPresenter(requester);
  }

  /**
   * Gives the bottom-navigation fragment the local Cicerone holder and preferences; no other
   * requester here receives that holder.
   */
  @Override
  public void inject(NavigationBottomFragment requester) {
    injectNavigationBottomFragment(requester);
  }

  /**
   * Fills the base presenter fields plus the on-air presenter's own apiMain; its class injector
   * writes no context field.
   */
  @Override
  public void inject(OnAirPresenter requester) {
    injectOnAirPresenter(requester);
  }

  /**
   * Base presenter fields, then the news presenter's own context, main API and preference fields.
   */
  @Override
  public void inject(NewsPresenter requester) {
    injectNewsPresenter(requester);
  }

  /**
   * Base presenter fields, then the news item presenter's own context, API and preference fields.
   */
  @Override
  public void inject(NewsItemPresenter requester) {
    injectNewsItemPresenter(requester);
  }

  /**
   * Base presenter fields, then the on-air schedule presenter's own context and API fields.
   */
  @Override
  public void inject(OnAirSchedulePresenter requester) {
    injectOnAirSchedulePresenter(requester);
  }

  /**
   * Gives the main activity the shared navigator holder and preferences.
   */
  @Override
  public void inject(MainActivity requester) {
    injectMainActivity(requester);
  }

  /**
   * Gives the auth activity only the shared navigator holder.
   */
  @Override
  public void inject(AuthActivity requester) {
    injectAuthActivity(requester);
  }

  /**
   * Gives the on-air player activity only the shared navigator holder.
   */
  @Override
  public void inject(OnAirPLayerActivity requester) {
    injectOnAirPLayerActivity(requester);
  }

  /**
   * Gives the news player activity only the shared navigator holder.
   */
  @Override
  public void inject(NewsPlayerActivity requester) {
    injectNewsPlayerActivity(requester);
  }

  /**
   * Base presenter fields, then the e-mail auth presenter's context, API and preference fields.
   */
  @Override
  public void inject(AuthEmailPresenter requester) {
    injectAuthEmailPresenter(requester);
  }

  /**
   * Writes only the shared preferences into the e-mail auth fragment.
   */
  @Override
  public void inject(AuthEmailFragment requester) {
    injectAuthEmailFragment(requester);
  }

  /**
   * Base presenter fields, then the user-name presenter's context, API and preference fields.
   */
  @Override
  public void inject(AuthUserNamePresenter requester) {
    injectAuthUserNamePresenter(requester);
  }

  /**
   * Writes only the shared preferences into the user-name fragment.
   */
  @Override
  public void inject(AuthUserNameFragment requester) {
    injectAuthUserNameFragment(requester);
  }

  /**
   * Writes only the shared preferences into the pincode fragment.
   */
  @Override
  public void inject(AuthPincodeFragment requester) {
    injectAuthPincodeFragment(requester);
  }

  /**
   * Base presenter fields, then the pincode presenter's context, API and preference fields.
   */
  @Override
  public void inject(AuthPincodePresenter requester) {
    injectAuthPincodePresenter(requester);
  }

  /**
   * Base presenter fields, then the menu presenter's context, API, preferences and the shared auth
   * interactor.
   */
  @Override
  public void inject(MenuPresenter requester) {
    injectMenuPresenter(requester);
  }

  /**
   * Base presenter fields, then the profile presenter's context, API and its own preference helper
   * field.
   */
  @Override
  public void inject(ProfilePresenter requester) {
    injectProfilePresenter(requester);
  }

  /**
   * Base presenter fields, then the about presenter's context and API fields.
   */
  @Override
  public void inject(AboutPresenter requester) {
    injectAboutPresenter(requester);
  }

  /**
   * Writes only the shared preferences into the menu fragment.
   */
  @Override
  public void inject(MenuFragment requester) {
    injectMenuFragment(requester);
  }

  /**
   * Base presenter fields, then the subscriptions presenter's context and API fields.
   */
  @Override
  public void inject(SubscribesPresenter requester) {
    injectSubscribesPresenter(requester);
  }

  /**
   * Writes only the shared preferences into the purchase fragment.
   */
  @Override
  public void inject(PurchaseFragment requester) {
    injectPurchaseFragment(requester);
  }

  /**
   * Base presenter fields, then this purchase presenter's context, API and preferences.
   */
  @Override
  public void inject(PurchaseFPresenter requester) {
    injectPurchaseFPresenter(requester);
  }

  /**
   * Base presenter fields, then the second-screen presenter's context and API fields.
   */
  @Override
  public void inject(SecondScreenPresenter requester) {
    injectSecondScreenPresenter(requester);
  }

  /**
   * Base presenter fields, then the events presenter's context, API and preference helper.
   */
  @Override
  public void inject(EventsPresenter requester) {
    injectEventsPresenter(requester);
  }

  /**
   * The widest presenter injection besides PurchasePresenter: base fields plus context, main API,
   * tracking API, preferences and auth interactor.
   */
  @Override
  public void inject(OnAirPlayerFragmentPresenter requester) {
    injectOnAirPlayerFragmentPresenter(requester);
  }

  /**
   * Base presenter fields, then the coins presenter's context and API fields.
   */
  @Override
  public void inject(PurchaseCoinsPresenter requester) {
    injectPurchaseCoinsPresenter(requester);
  }

  /**
   * Writes only the shared preferences into the coins fragment.
   */
  @Override
  public void inject(PurchaseCoinsFragment requester) {
    injectPurchaseCoinsFragment(requester);
  }

  /**
   * Base presenter fields, then the subscription product presenter's context and API fields.
   */
  @Override
  public void inject(ProductSubscribePresenter requester) {
    injectProductSubscribePresenter(requester);
  }

  /**
   * Base presenter fields, then the VIP presenter's context and API fields.
   */
  @Override
  public void inject(PurchaseVIPPresenter requester) {
    injectPurchaseVIPPresenter(requester);
  }

  /**
   * Gives the VIP fragment preferences and the shared CallbackResults.
   */
  @Override
  public void inject(PurchaseVIPFragment requester) {
    injectPurchaseVIPFragment(requester);
  }

  /**
   * Base presenter fields, then the shops feed presenter's context and API fields.
   */
  @Override
  public void inject(ShopsFeedPresenter requester) {
    injectShopsFeedPresenter(requester);
  }

  /**
   * Base presenter fields, then the shop presenter's context and API fields.
   */
  @Override
  public void inject(ShopPresenter requester) {
    injectShopPresenter(requester);
  }

  /**
   * Base presenter fields, then the products presenter's context and API fields.
   */
  @Override
  public void inject(ProductsPresenter requester) {
    injectProductsPresenter(requester);
  }

  /**
   * Base presenter fields, then the product presenter's context and API fields.
   */
  @Override
  public void inject(ProductPresenter requester) {
    injectProductPresenter(requester);
  }

  /**
   * Base presenter fields, then the offer presenter's context, API and preferences.
   */
  @Override
  public void inject(ProductOfferPresenter requester) {
    injectProductOfferPresenter(requester);
  }

  /**
   * Base presenter fields, then the arena presenter's context, API and preferences.
   */
  @Override
  public void inject(ArenaPresenter requester) {
    injectArenaPresenter(requester);
  }

  /**
   * Base presenter fields, then the ticket events presenter's context, API and preferences.
   */
  @Override
  public void inject(TicketEventsPresenter requester) {
    injectTicketEventsPresenter(requester);
  }

  /**
   * The selector dialog is not a presenter. It gets the main API and the module's disposable
   * container and scheduler provider directly.
   */
  @Override
  public void inject(SelectorDialogFragment requester) {
    injectSelectorDialogFragment(requester);
  }

  /**
   * Base presenter fields, then the main activity presenter's context, API, preference helper and
   * auth interactor.
   */
  @Override
  public void inject(MainActivityPresenter requester) {
    injectMainActivityPresenter(requester);
  }

  /**
   * Base presenter fields, then the cart presenter's context and API fields.
   */
  @Override
  public void inject(CartPresenter requester) {
    injectCartPresenter(requester);
  }

  /**
   * Base presenter fields, then the shop purchase presenter's context and API fields.
   */
  @Override
  public void inject(ShopPurchasePresenter requester) {
    injectShopPurchasePresenter(requester);
  }

  /**
   * Base presenter fields, then the ticket places presenter's context, API and preferences.
   */
  @Override
  public void inject(TicketPlacesPresenter requester) {
    injectTicketPlacesPresenter(requester);
  }

  /**
   * Base presenter fields, then the ticket cart presenter's context and API fields.
   */
  @Override
  public void inject(TicketCartPresenter requester) {
    injectTicketCartPresenter(requester);
  }

  /**
   * Writes only the shared preferences into the shop purchase fragment.
   */
  @Override
  public void inject(ShopPurchaseFragment requester) {
    injectShopPurchaseFragment(requester);
  }

  /**
   * Base presenter fields, then the order-creation presenter's context, API and preference helper.
   */
  @Override
  public void inject(CreateOrderPresenter requester) {
    injectCreateOrderPresenter(requester);
  }

  /**
   * Gives the web fragment preferences and the shared router.
   */
  @Override
  public void inject(WebFragment requester) {
    injectWebFragment(requester);
  }

  /**
   * Gives the news list fragment preferences and the shared CallbackResults.
   */
  @Override
  public void inject(NewsFragment requester) {
    injectNewsFragment(requester);
  }

  /**
   * Base presenter fields, then the ticket list presenter's context and API fields.
   */
  @Override
  public void inject(TicketListPresenter requester) {
    injectTicketListPresenter(requester);
  }

  /**
   * Base presenter fields, then the ticket orders presenter's context and API fields.
   */
  @Override
  public void inject(TicketOrdersListPresenter requester) {
    injectTicketOrdersListPresenter(requester);
  }

  /**
   * Base presenter fields, then the reserve presenter's context and API fields.
   */
  @Override
  public void inject(TicketReservePresenter requester) {
    injectTicketReservePresenter(requester);
  }

  /**
   * Base presenter fields, then the orders list presenter's context and API fields.
   */
  @Override
  public void inject(OrdersListPresenter requester) {
    injectOrdersListPresenter(requester);
  }

  /**
   * Base presenter fields, then the order info presenter's context and API fields.
   */
  @Override
  public void inject(OrderInfoPresenter requester) {
    injectOrderInfoPresenter(requester);
  }

  /**
   * Base presenter fields, then the profile subscription presenter's context and API fields.
   */
  @Override
  public void inject(ProfileSubscribePresenter requester) {
    injectProfileSubscribePresenter(requester);
  }

  /**
   * Base presenter fields, then the prizes presenter's context and API fields.
   */
  @Override
  public void inject(PrizesPresenter requester) {
    injectPrizesPresenter(requester);
  }

  /**
   * Writes only the shared preferences into the profile fragment.
   */
  @Override
  public void inject(ProfileFragment requester) {
    injectProfileFragment(requester);
  }

  /**
   * Base presenter fields, then the smart TV presenter's context and API fields.
   */
  @Override
  public void inject(ProfileSmartTVPresenter requester) {
    injectProfileSmartTVPresenter(requester);
  }

  /**
   * Base presenter fields, then the auth success presenter's context, API and preference fields.
   */
  @Override
  public void inject(AuthSuccessPresenter requester) {
    injectAuthSuccessPresenter(requester);
  }

  /**
   * Base presenter fields, then the news video presenter's context and API fields.
   */
  @Override
  public void inject(NewsVideoPlayerPresenter requester) {
    injectNewsVideoPlayerPresenter(requester);
  }

  /**
   * Base presenter fields, then the daily bonus presenter's context and API fields.
   */
  @Override
  public void inject(DailyBonusPresenter requester) {
    injectDailyBonusPresenter(requester);
  }

  /**
   * Gives the barcode preview fragment only the shared router.
   */
  @Override
  public void inject(BarCodePreviewFragment requester) {
    injectBarCodePreviewFragment(requester);
  }

  /**
   * Gives the ticket web fragment preferences and the shared router.
   */
  @Override
  public void inject(WebTicketFragment requester) {
    injectWebTicketFragment(requester);
  }

  /**
   * Gives the token refresh service the main API, preferences, disposable container and scheduler
   * provider; no context or router is written.
   */
  @Override
  public void inject(FCMRefreshTokenService requester) {
    injectFCMRefreshTokenService(requester);
  }

  /**
   * Gives the listener service the same four fields as the token refresh service.
   */
  @Override
  public void inject(FCMListenerService requester) {
    injectFCMListenerService(requester);
  }

  /**
   * Writes only the shared preferences into the auth success fragment.
   */
  @Override
  public void inject(AuthSuccessFragment requester) {
    injectAuthSuccessFragment(requester);
  }

  /**
   * Base presenter fields, then the notification settings presenter's context and API fields.
   */
  @Override
  public void inject(NotificationSettingPresenter requester) {
    injectNotificationSettingPresenter(requester);
  }

  /**
   * Writes only the shared preferences into the offer fragment.
   */
  @Override
  public void inject(ProductOfferFragment requester) {
    injectProductOfferFragment(requester);
  }

  /**
   * Base presenter fields, then the chat channel presenter's context and API fields.
   */
  @Override
  public void inject(ChatChannelPresenter requester) {
    injectChatChannelPresenter(requester);
  }

  /**
   * Base presenter fields, then the PDF presenter's context, API and preferences.
   */
  @Override
  public void inject(PDFPresenter requester) {
    injectPDFPresenter(requester);
  }

  /**
   * Writes only the shared preferences into the chat channel fragment.
   */
  @Override
  public void inject(ChatChannelFragment requester) {
    injectChatChannelFragment(requester);
  }

  /**
   * Base presenter fields, then the web activity presenter's context and API fields.
   */
  @Override
  public void inject(WebActivityPresenter requester) {
    injectWebActivityPresenter(requester);
  }

  /**
   * Gives the web activity the shared navigator holder and preferences.
   */
  @Override
  public void inject(WebActivity requester) {
    injectWebActivity(requester);
  }

  /**
   * Base presenter fields, then the groups presenter's context and API fields.
   */
  @Override
  public void inject(FwcGroupsPresenter requester) {
    injectFwcGroupsPresenter(requester);
  }

  /**
   * Writes only the shared preferences into the Fwc news fragment.
   */
  @Override
  public void inject(FwcNewsFragment requester) {
    injectFwcNewsFragment(requester);
  }

  /**
   * Base presenter fields, then the Fwc news presenter's context and API fields.
   */
  @Override
  public void inject(FwcNewsPresenter requester) {
    injectFwcNewsPresenter(requester);
  }

  /**
   * Base presenter fields, then the Fwc schedule presenter's context and API fields.
   */
  @Override
  public void inject(FwcSchedulePresenter requester) {
    injectFwcSchedulePresenter(requester);
  }

  /**
   * Base presenter fields, then the group info tab presenter's context and API fields.
   */
  @Override
  public void inject(FwcGroupInfoTabPresenter requester) {
    injectFwcGroupInfoTabPresenter(requester);
  }

  /**
   * Base presenter fields, then the club players presenter's context and API fields.
   */
  @Override
  public void inject(FwcPlayersClubPresenter requester) {
    injectFwcPlayersClubPresenter(requester);
  }

  /**
   * Base presenter fields, then the club games tab presenter's context and API fields.
   */
  @Override
  public void inject(FwcClubGamesInfoTabPresenter requester) {
    injectFwcClubGamesInfoTabPresenter(requester);
  }

  /**
   * Base presenter fields, then the club schedule presenter's context and API fields.
   */
  @Override
  public void inject(FwcClubSchedulePresenter requester) {
    injectFwcClubSchedulePresenter(requester);
  }

  /**
   * Base presenter fields, then the Fwc media presenter's context and API fields.
   */
  @Override
  public void inject(FwcMediaPresenter requester) {
    injectFwcMediaPresenter(requester);
  }

  /**
   * Base presenter fields, then the match players presenter's context and API fields.
   */
  @Override
  public void inject(FwcPlayersMatchPresenter requester) {
    injectFwcPlayersMatchPresenter(requester);
  }

  /**
   * Base presenter fields, then the Fwc stat presenter's context and API fields.
   */
  @Override
  public void inject(FwcStatPresenter requester) {
    injectFwcStatPresenter(requester);
  }

  /**
   * Base presenter fields, then the Fwc highlight presenter's context and API fields.
   */
  @Override
  public void inject(FwcHighlightPresenter requester) {
    injectFwcHighlightPresenter(requester);
  }

  /**
   * Gives the hmeter web fragment preferences and the shared router.
   */
  @Override
  public void inject(WebHmeterFragment requester) {
    injectWebHmeterFragment(requester);
  }

  /**
   * Gives the Fwc main tab fragment only the shared router.
   */
  @Override
  public void inject(FwcMainTabFragment requester) {
    injectFwcMainTabFragment(requester);
  }

  /**
   * Base presenter fields, then the game presenter's context and API fields.
   */
  @Override
  public void inject(GamePresenter requester) {
    injectGamePresenter(requester);
  }

  /**
   * Writes only the shared preferences into the game chat fragment.
   */
  @Override
  public void inject(GameChatFragment requester) {
    injectGameChatFragment(requester);
  }

	/**
	 * Base presenter fields, then the game rating presenter's context and API fields.
	 */
	@Override
	public void inject(GameRatingPresenter presenter) {
		injectGameRatingPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the game chat presenter's context and API fields.
	 */
	@Override
	public void inject(GameChatPresenter chatPresenter) {
		injectGameChatPresenter(chatPresenter);
	}

	/**
	 * Gives the game web fragment preferences and the shared router.
	 */
	@Override
	public void inject(GameWebFragment fragment) {
		injectGameWebFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the games tab fragment.
	 */
	@Override
	public void inject(GamesTabFragment fragment) {
		injectGamesTabFragment(fragment);
	}

	/**
	 * Gives the games tab web fragment only the shared router.
	 */
	@Override
	public void inject(GamesTabWebFragment fragment) {
		injectGamesTabWebFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the on-air fragment.
	 */
	@Override
	public void inject(OnAirFragment fragment) {
		injectOnAirFragment(fragment);
	}

	/**
	 * Base presenter fields, then the games tab presenter's context and API fields.
	 */
	@Override
	public void inject(GamesTabPresenter presenter) {
		injectGamesTabPresenter(presenter);
	}

	/**
	 * Gives the PPV purchase fragment preferences and the shared CallbackResults.
	 */
	@Override
	public void inject(PurchasePPVFragment fragment) {
		injectPurchasePPVFragment(fragment);
	}

	/**
	 * The parameter is a presenter despite its name; it gets the base fields, then its own context
	 * and API fields.
	 */
	@Override
	public void inject(PurchasePPVPresenter fragment) {
		injectPurchasePPVPresenter(fragment);
	}

	/**
	 * Base presenter fields, then the profile PPV presenter's context and API fields.
	 */
	@Override
	public void inject(ProfilePPVPresenter fragment) {
		injectProfilePPVPresenter(fragment);
	}

	/**
	 * Base presenter fields, then the statistics tab presenter's context and API fields.
	 */
	@Override
	public void inject(GameStatisticsTabPresenter presenter) {
		injectGameStatisticsTabPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the game highlight presenter's context and API fields.
	 */
	@Override
	public void inject(GameHighlightPresenter presenter) {
		injectGameHighlightPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the game team presenter's context and API fields.
	 */
	@Override
	public void inject(GameTeamPresenter presenter) {
		injectGameTeamPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the timeline presenter's context and API fields.
	 */
	@Override
	public void inject(GameTimelinePresenter presenter) {
		injectGameTimelinePresenter(presenter);
	}

	/**
	 * Base presenter fields, then the game settings presenter's context and API fields.
	 */
	@Override
	public void inject(GameSettingPresenter presenter) {
		injectGameSettingPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the game stat presenter's context and API fields.
	 */
	@Override
	public void inject(GameStatPresenter presenter) {
		injectGameStatPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the game results presenter's context and API fields.
	 */
	@Override
	public void inject(GameResultsPresenter presenter) {
		injectGameResultsPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the bonus presenter's context and API fields.
	 */
	@Override
	public void inject(MBonusPresenter presenter) {
		injectMBonusPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the bonus shop presenter's context and API fields.
	 */
	@Override
	public void inject(MBonusShopPresenter presenter) {
		injectMBonusShopPresenter(presenter);
	}

	/**
	 * Writes only the shared preferences into the bonus operations fragment.
	 */
	@Override
	public void inject(MBonusOperationsFragment fragment) {
		injectMBonusOperationsFragment(fragment);
	}

	/**
	 * Base presenter fields, then the bonus operations presenter's context and API fields.
	 */
	@Override
	public void inject(MBonusOperationsPresenter presenter) {
		injectMBonusOperationsPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the on-air PPV presenter's context and API fields.
	 */
	@Override
	public void inject(OnAirPPVPresenter presenter) {
		injectOnAirPPVPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the schedule presenter's context and API fields.
	 */
	@Override
	public void inject(SchedulePresenter presenter) {
		injectSchedulePresenter(presenter);
	}

	/**
	 * Base presenter fields, then the devices presenter's context and API fields.
	 */
	@Override
	public void inject(ProfileDevicesPresenter presenter) {
		injectProfileDevicesPresenter(presenter);
	}

	/**
	 * Writes only the shared preferences into the devices fragment.
	 */
	@Override
	public void inject(ProfileDevicesFragment fragment) {
		injectProfileDevicesFragment(fragment);
	}

	/**
	 * Base presenter fields, then the TV programs presenter's context, preferences, auth
	 * interactor and API.
	 */
	@Override
	public void inject(TvProgramsPresenter presenter) {
		injectTvProgramsPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the month rating presenter's context and API fields.
	 */
	@Override
	public void inject(MonthRatingPresenter presenter) {
		injectMonthRatingPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the shop list presenter's context and API fields.
	 */
	@Override
	public void inject(ShopListPresenter presenter) {
		injectShopListPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the categories presenter's context and API fields.
	 */
	@Override
	public void inject(CategoriesPresenter presenter) {
		injectCategoriesPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the V1 products presenter's context and API fields.
	 */
	@Override
	public void inject(ProductsV1Presenter presenter) {
		injectProductsV1Presenter(presenter);
	}

	/**
	 * Base presenter fields, then the V1 product presenter's context and API fields.
	 */
	@Override
	public void inject(ProductV1Presenter presenter) {
		injectProductV1Presenter(presenter);
	}

	/**
	 * Base presenter fields, then the V1 cart presenter's context and API fields.
	 */
	@Override
	public void inject(CartPresenterV1 presenter) {
		injectCartPresenterV1(presenter);
	}

	/**
	 * Base presenter fields, then the V1 shop purchase presenter's context and API fields.
	 */
	@Override
	public void inject(ShopPurchaseV1Presenter presenter) {
		injectShopPurchaseV1Presenter(presenter);
	}

	/**
	 * Writes only the shared preferences into the V1 shop purchase fragment.
	 */
	@Override
	public void inject(ShopPurchaseV1Fragment fragment) {
		injectShopPurchaseV1Fragment(fragment);
	}

	/**
	 * Base presenter fields, then the pass media presenter's context, API and preference fields.
	 */
	@Override
	public void inject(PassMediaPresenter presenter) {
		injectPassMediaPresenter(presenter);
	}

	/**
	 * Writes only the shared preferences into the pass media fragment.
	 */
	@Override
	public void inject(PassMediaFragment fragment) {
		injectPassMediaFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the pass media start fragment.
	 */
	@Override
	public void inject(PassMediaStartFragment fragment) {
		injectPassMediaStartFragment(fragment);
	}

	/**
	 * Base presenter fields, then the pass media start presenter's context, API and preference
	 * fields.
	 */
	@Override
	public void inject(PassMediaStartPresenter presenter) {
		injectPassMediaStartPresenter(presenter);
	}

	/**
	 * Writes only the shared preferences into the MP profile fragment.
	 */
	@Override
	public void inject(ProfileMPFragment fragment) {
		injectProfileMPFragment(fragment);
	}

	/**
	 * Base presenter fields, then the MP web presenter's context, API and preference helper.
	 */
	@Override
	public void inject(ProfileMPWebPresenter presenter) {
		injectProfileMPWebPresenter(presenter);
	}

	/**
	 * Writes only the shared preferences into the MP web fragment.
	 */
	@Override
	public void inject(ProfileMPWebFragment fragment) {
		injectProfileMPWebFragment(fragment);
	}

	/**
	 * Base presenter fields, then the MP presenter's context, API, preference helper and auth
	 * interactor.
	 */
	@Override
	public void inject(ProfileMPPresenter presenter) {
		injectProfileMPPresenter(presenter);
	}

	/**
	 * Writes only the shared preferences into the second-screen fragment.
	 */
	@Override
	public void inject(SecondScreenFragment fragment) {
		injectSecondScreenFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the today programs fragment.
	 */
	@Override
	public void inject(TvProgramsTodayFragment fragment) {
		injectTvProgramsTodayFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the all programs fragment.
	 */
	@Override
	public void inject(TvProgramsAllFragment fragment) {
		injectTvProgramsAllFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the my programs fragment.
	 */
	@Override
	public void inject(TvProgramsMyFragment fragment) {
		injectTvProgramsMyFragment(fragment);
	}

	/**
	 * Gives the news item fragment preferences and the shared CallbackResults.
	 */
	@Override
	public void inject(NewsItemFragment fragment) {
		injectNewsItemFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the bonus fragment.
	 */
	@Override
	public void inject(MBonusFragment fragment) {
		injectMBonusFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the bonus shop fragment.
	 */
	@Override
	public void inject(MBonusShopFragment fragment) {
		injectMBonusShopFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the events fragment.
	 */
	@Override
	public void inject(EventsFragment fragment) {
		injectEventsFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the ticket places fragment.
	 */
	@Override
	public void inject(TicketPlacesFragment fragment) {
		injectTicketPlacesFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the product fragment.
	 */
	@Override
	public void inject(ProductFragment fragment) {
		injectProductFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the V1 product fragment.
	 */
	@Override
	public void inject(ProductV1Fragment fragment) {
		injectProductV1Fragment(fragment);
	}

	/**
	 * Base presenter fields, then the game points presenter's context and API fields.
	 */
	@Override
	public void inject(ProfileGamePointsPresenter fragment) {
		injectProfileGamePointsPresenter(fragment);
	}

	/**
	 * Base presenter fields, then the points detail presenter's context and API fields.
	 */
	@Override
	public void inject(ProfileGamePointsDetailPresenter presenter) {
		injectProfileGamePointsDetailPresenter(presenter);
	}

	/**
	 * Writes only the shared preferences into the RPL main fragment.
	 */
	@Override
	public void inject(RPLMainFragment fragment) {
		injectRPLMainFragment(fragment);
	}

	/**
	 * Base presenter fields, then the RPL main presenter's API and preferences; its injector
	 * writes no context field.
	 */
	@Override
	public void inject(RPLMainPresenter fragment) {
		injectRPLMainPresenter(fragment);
	}

	/**
	 * Writes only the shared preferences into the tour table fragment.
	 */
	@Override
	public void inject(RPLTourTableFragment fragment) {
		injectRPLTourTableFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the RPL schedule fragment.
	 */
	@Override
	public void inject(RPLScheduleFragment fragment) {
		injectRPLScheduleFragment(fragment);
	}

	/**
	 * Base presenter fields, then the RPL schedule presenter's API and preferences.
	 */
	@Override
	public void inject(RPLSchedulePresenter presenter) {
		injectRPLSchedulePresenter(presenter);
	}

	/**
	 * Base presenter fields, then only the tour table presenter's own API field.
	 */
	@Override
	public void inject(RPLTourTablePresenter fragment) {
		injectRPLTourTablePresenter(fragment);
	}

	/**
	 * Base presenter fields, then the RPL match presenter's API and auth interactor.
	 */
	@Override
	public void inject(RPLMatchPresenter fragment) {
		injectRPLMatchPresenter(fragment);
	}

	/**
	 * Writes only the shared preferences into the RPL match fragment.
	 */
	@Override
	public void inject(RPLMatchFragment fragment) {
		injectRPLMatchFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the RPL news fragment.
	 */
	@Override
	public void inject(RPLNewsFragment fragment) {
		injectRPLNewsFragment(fragment);
	}

	/**
	 * Base presenter fields, then the match timeline presenter's context and API fields.
	 */
	@Override
	public void inject(RPLMatchTimelinePresenter fragment) {
		injectRPLMatchTimelinePresenter(fragment);
	}

	/**
	 * Base presenter fields, then the match team presenter's context and API fields.
	 */
	@Override
	public void inject(RPLMatchTeamPresenter fragment) {
		injectRPLMatchTeamPresenter(fragment);
	}

	/**
	 * Base presenter fields, then the match highlight presenter's context, API and preference
	 * fields.
	 */
	@Override
	public void inject(RPLMatchHighlightPresenter fragment) {
		injectRPLMatchHighlightPresenter(fragment);
	}

	/**
	 * Base presenter fields, then the match stat presenter's context and API fields.
	 */
	@Override
	public void inject(RPLMatchStatPresenter fragment) {
		injectRPLMatchStatPresenter(fragment);
	}

	/**
	 * Base presenter fields, then the RPL news presenter's context, API and preference fields.
	 */
	@Override
	public void inject(RPLNewsPresenter fragment) {
		injectRPLNewsPresenter(fragment);
	}

	/**
	 * Writes only the shared preferences into the club fragment.
	 */
	@Override
	public void inject(RPLClubFragment fragment) {
		injectRPLClubFragment(fragment);
	}

	/**
	 * Base presenter fields, then only the club presenter's own API field.
	 */
	@Override
	public void inject(RPLClubPresenter fragment) {
		injectRPLClubPresenter(fragment);
	}

	/**
	 * Writes only the shared preferences into the club news fragment.
	 */
	@Override
	public void inject(RPLClubNewsFragment fragment) {
		injectRPLClubNewsFragment(fragment);
	}

	/**
	 * Base presenter fields, then the club players presenter's context and API fields.
	 */
	@Override
	public void inject(RPLClubPlayersPresenter fragment) {
		injectRPLClubPlayersPresenter(fragment);
	}

	/**
	 * Base presenter fields, then only the player presenter's own API field.
	 */
	@Override
	public void inject(RPLPlayerPresenter fragment) {
		injectRPLPlayerPresenter(fragment);
	}

	/**
	 * Writes only the shared preferences into the player fragment.
	 */
	@Override
	public void inject(RPLPlayerFragment fragment) {
		injectRPLPlayerFragment(fragment);
	}

	/**
	 * Base presenter fields, then the club matches presenter's context, API and preferences.
	 */
	@Override
	public void inject(RPLClubMatchesPresenter fragment) {
		injectRPLClubMatchesPresenter(fragment);
	}

	/**
	 * Base presenter fields, then the match form presenter's context and API fields.
	 */
	@Override
	public void inject(RPLMatchFormPresenter fragment) {
		injectRPLMatchFormPresenter(fragment);
	}

	/**
	 * Base presenter fields, then the purchase variants presenter's preferences and auth
	 * interactor.
	 */
	@Override
	public void inject(PurchaseVariantsPresenter fragment) {
		injectPurchaseVariantsPresenter(fragment);
	}

	/**
	 * Writes only the shared preferences into the purchase variants fragment.
	 */
	@Override
	public void inject(PurchaseVariantsFragment fragment) {
		injectPurchaseVariantsFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the RPL highlights fragment.
	 */
	@Override
	public void inject(RPLHighlightsFragment fragment) {
		injectRPLHighlightsFragment(fragment);
	}

	/**
	 * Base presenter fields, then the RPL highlights presenter's context, API and preference
	 * fields.
	 */
	@Override
	public void inject(RPLHighlightsPresenter fragment) {
		injectRPLHighlightsPresenter(fragment);
	}

	/**
	 * Writes only the shared preferences into the match highlight fragment.
	 */
	@Override
	public void inject(RPLMatchHighlightFragment fragment) {
		injectRPLMatchHighlightFragment(fragment);
	}

	/**
	 * Base presenter fields, then the tournaments presenter's context and API fields.
	 */
	@Override
	public void inject(TournamentsPresenter presenter) {
		injectTournamentsPresenter(presenter);
	}

	/**
	 * Base presenter fields, then the programs tab presenter's context, preferences, API and auth
	 * interactor.
	 */
	@Override
	public void inject(TvProgramsTabPresenter presenter) {
		injectTvProgramsTabPresenter(presenter);
	}

	/**
	 * Writes the shared preferences into the about fragment's preference helper field.
	 */
	@Override
	public void inject(AboutFragment fragment) {
		injectAboutFragment(fragment);
	}

	/**
	 * Gives the profile subscription fragment the shared CallbackResults as its purchase event.
	 */
	@Override
	public void inject(ProfileSubscribeFragment fragment) {
		injectProfileSubscribeFragment(fragment);
	}

	/**
	 * Gives the subscription product fragment only the shared CallbackResults.
	 */
	@Override
	public void inject(ProductSubscribeFragment fragment) {
		injectProductSubscribeFragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the programs fragment.
	 */
	@Override
	public void inject(TvProgramsFragment fragment) {
		injectTvProgramsFragment(fragment);
	}

	/**
	 * Base presenter fields, then the match center presenter's context, API and preferences.
	 */
	@Override
	public void inject(MatchCenterPresenter presenter) {
		injectMatchCenterPresenter(presenter);
	}

	/**
	 * Gives the settings fragment preferences and the shared CallbackEmpty.
	 */
	@Override
	public void inject(MatchCenterSettingsFragment fragment) {
		injectMatchCenterSettingsFragment(fragment);
	}

	/**
	 * Base presenter fields, then the match center settings presenter's context, API and
	 * preferences.
	 */
	@Override
	public void inject(MatchCenterSettingsPresenter presenter) {
		injectMatchCenterSettingsPresenter(presenter);
	}

	/**
	 * Gives the match center fragment only the shared CallbackEmpty.
	 */
	@Override
	public void inject(MatchCenterFragment fragment) {
		injectMatchCenterFragment(fragment);
	}

	/**
	 * Gives the match center page fragment only the shared CallbackEmpty.
	 */
	@Override
	public void inject(MatchCenterPageFragment fragment) {
		injectMatchCenterPageFragment(fragment);
	}

	/**
	 * Gives the V1 match center fragment only the shared CallbackEmpty.
	 */
	@Override
	public void inject(MatchCenterV1Fragment fragment) {
		injectMatchCenterV1Fragment(fragment);
	}

	/**
	 * Writes only the shared preferences into the V1 MP profile fragment.
	 */
	@Override
	public void inject(ProfileMPFragmentV1 fragment) {
		injectProfileMPFragmentV1(fragment);
	}

	/**
	 * The text edit dialog gets the main API plus the module's disposable container and scheduler
	 * provider, like the selector dialog.
	 */
	@Override
	public void inject(TextEditDialogFragment fragment) {
		injectTextEditDialogFragment(fragment);
	}

	/**
	 * Base presenter fields, then the match center page presenter's context, API and preferences.
	 */
	@Override
	public void inject(MatchCenterPagePresenter presenter) {
		injectMatchCenterPagePresenter(presenter);
	}

	/**
	 * Base presenter fields, then the navigate-to-shop presenter's context and API fields.
	 */
	@Override
	public void inject(NavigateToShopPresenter presenter) {
		injectNavigateToShopPresenter(presenter);
	}

	/**
	 * The purchase presenter receives the most fields of any requester here, including the
	 * purchase interactor and billing repository.
	 */
	@Override
	public void inject(PurchasePresenter presenter) {
		injectPurchasePresenter(presenter);
	}

	/**
	 * Writes only the shared preferences into the V5 player fragment.
	 */
	@Override
	public void inject(OnAirPlayerFragmentV5 fragment) {
		injectOnAirPlayerFragmentV5(fragment);
	}

	/**
	 * Gives the tab player fragment preferences and the shared CallbackResults as its purchase
	 * event.
	 */
	@Override
	public void inject(OnAirPlayerFragmentTabV3 fragment) {
		injectOnAirPlayerFragmentTabV3(fragment);
	}

	/**
	 * Fills only the six base presenter fields, because this presenter has no injector of its own
	 * here.
	 */
	@Override
	public void inject(NeedLoginPresenter presenter) {
		injectNeedLoginPresenter(presenter);
	}

    /**
     * Sets the interactor's preference field from the memoized helper and returns the same object.
     * The caller's object is changed in place, and the return value exists only so calls can be
     * chained.
     */
    private AuthInteractor injectAuthInteractor(AuthInteractor instance) {
        AuthInteractor_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());
        return instance;
    }

	/**
	 * Injects fields in a fixed order: preferences, API, disposable container, scheduler provider,
	 * auth interactor, context. Each memoized value is created on demand, so the first call may
	 * construct the Retrofit chain.
	 */
	private PurchaseInteractor injectPurchaseInteractor(PurchaseInteractor instance) {
		PurchaseInteractor_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());

		PurchaseInteractor_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

		// The container comes straight from the module's factory method and is not cached by this
		// component, so sharing with other requesters depends on CompositeDisposableModule.
		PurchaseInteractor_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory
				.provideCompositeDisposable(compositeDisposableModule));

		PurchaseInteractor_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory
				.provideSchedulerProvider(compositeDisposableModule));

		// The memoized auth interactor is passed in, so purchase and auth logic refer to the same
		// AuthInteractor as the presenters.
		PurchaseInteractor_MembersInjector.injectAuthInteractor(instance, provideAuthInteractorProvider.get());

		// Context is written last; it is the same object returned by getContext().
		PurchaseInteractor_MembersInjector.injectContext(instance, provideContextProvider.get());

		return instance;
	}

  /**
   * Writes the six BasePresenter fields first, then the subclass fields. The subclass receives the
   * very same memoized Context and ApiMainImpl that the base already holds.
   */
  private NavigationBottomPresenter injectNavigationBottomPresenter(NavigationBottomPresenter instance) {
    // BasePresenter fields precede subclass fields in every presenter method, so a subclass setter
    // that reads base state sees it already filled.
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    // Fetched per injection from the module rather than from a memoized provider.
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // Receives the same Context as the base field set at 1507, because the provider returns its
    // stored value.
    NavigationBottomPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    NavigationBottomPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * The only method that reads provideLocalNavigationHolderProvider, so this fragment holds the
   * one LocalCiceroneHolder of the component.
   */
  private NavigationBottomFragment injectNavigationBottomFragment(NavigationBottomFragment instance) {
    NavigationBottomFragment_MembersInjector.injectCiceroneHolder(instance, provideLocalNavigationHolderProvider.get());
    NavigationBottomFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * The subclass injector writes only apiMain, which receives the same ApiMainImpl as the base
   * field at 1530.
   */
  private OnAirPresenter injectOnAirPresenter(OnAirPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    OnAirPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * The base fields come first. The subclass then stores its own references to Context,
   * ApiMainImpl and PreferenceHelper, each identical to the base ones.
   */
  private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    NewsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    NewsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    NewsPresenter_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Same order as the news list presenter: base fields, then context, API and preference on the
   * subclass.
   */
  private NewsItemPresenter injectNewsItemPresenter(NewsItemPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    NewsItemPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    NewsItemPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    NewsItemPresenter_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields; no preference field of its own.
   */
  private OnAirSchedulePresenter injectOnAirSchedulePresenter(OnAirSchedulePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    OnAirSchedulePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    OnAirSchedulePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * The activity receives the NavigatorHolder from the same NavigationModule as the presenters'
   * router, plus preferences.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    MainActivity_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Only the navigator holder is written; the activity gets no preferences from this component.
   */
  private AuthActivity injectAuthActivity(AuthActivity instance) {
    AuthActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    return instance;
  }

  /**
   * Navigator holder only, like the auth activity.
   */
  private OnAirPLayerActivity injectOnAirPLayerActivity(OnAirPLayerActivity instance) {
    OnAirPLayerActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    return instance;
  }

  /**
   * Navigator holder only, the same object every activity receives.
   */
  private NewsPlayerActivity injectNewsPlayerActivity(NewsPlayerActivity instance) {
    NewsPlayerActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preference fields in that order.
   */
  private AuthEmailPresenter injectAuthEmailPresenter(AuthEmailPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    AuthEmailPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    AuthEmailPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    AuthEmailPresenter_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * A single write; the fragment's preferences field points to the shared helper.
   */
  private AuthEmailFragment injectAuthEmailFragment(AuthEmailFragment instance) {
    AuthEmailFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preference fields.
   */
  private AuthUserNamePresenter injectAuthUserNamePresenter(AuthUserNamePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    AuthUserNamePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    AuthUserNamePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    AuthUserNamePresenter_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private AuthUserNameFragment injectAuthUserNameFragment(AuthUserNameFragment instance) {
    AuthUserNameFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only, the same helper the pincode presenter receives below.
   */
  private AuthPincodeFragment injectAuthPincodeFragment(AuthPincodeFragment instance) {
    AuthPincodeFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preference fields.
   */
  private AuthPincodePresenter injectAuthPincodePresenter(AuthPincodePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    AuthPincodePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    AuthPincodePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    AuthPincodePresenter_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields first; the subclass then adds the shared auth interactor as its last field. The
   * first get() on that provider creates the interactor from Context.
   */
  private MenuPresenter injectMenuPresenter(MenuPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MenuPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    MenuPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MenuPresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    // The auth interactor given here is the one held by the purchase interactor and other
    // presenters.
    MenuPresenter_MembersInjector.injectAuthInteractor(instance, provideAuthInteractorProvider.get());
    return instance;
  }

  /**
   * The subclass writes its own preferenceHelper field with the helper the base already holds.
   */
  private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    ProfilePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ProfilePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    ProfilePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    AboutPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    AboutPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    MenuFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private SubscribesPresenter injectSubscribesPresenter(SubscribesPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    SubscribesPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    SubscribesPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private PurchaseFragment injectPurchaseFragment(PurchaseFragment instance) {
    PurchaseFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preferences.
   */
  private PurchaseFPresenter injectPurchaseFPresenter(PurchaseFPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    PurchaseFPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    PurchaseFPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    PurchaseFPresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private SecondScreenPresenter injectSecondScreenPresenter(SecondScreenPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        // Disposable container obtained from the module per call, not from a cached provider.
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        SecondScreenPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        SecondScreenPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context, API and preference helper.
     */
    private EventsPresenter injectEventsPresenter(EventsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        EventsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        EventsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        EventsPresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and main API, followed by tracking, preference and
     * auth interactor. The first get() on the tracking provider builds the separate tracking
     * Retrofit chain.
     */
    private OnAirPlayerFragmentPresenter injectOnAirPlayerFragmentPresenter(OnAirPlayerFragmentPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        OnAirPlayerFragmentPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        OnAirPlayerFragmentPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        // Tracking is taken from provideApiTrackingServiceImplProvider, the ApiTrackingImpl provider.
        // The ApiMainImpl provider used on the line above serves a different type.
        OnAirPlayerFragmentPresenter_MembersInjector.injectTracking(instance, provideApiTrackingServiceImplProvider.get());
        // The preference field written here is the same helper the base received at 1767.
        OnAirPlayerFragmentPresenter_MembersInjector.injectPreference(
                instance, providePreferenceHelperProvider.get());
        // Adds the memoized auth interactor, the last field written for this presenter.
        OnAirPlayerFragmentPresenter_MembersInjector.injectAuthInteractor(
                instance, provideAuthInteractorProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private PurchaseCoinsPresenter injectPurchaseCoinsPresenter(PurchaseCoinsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        PurchaseCoinsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        PurchaseCoinsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Preferences only.
     */
    private PurchaseCoinsFragment injectPurchaseCoinsFragment(PurchaseCoinsFragment instance) {
        PurchaseCoinsFragment_MembersInjector.injectPreferences(
                instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private ProductSubscribePresenter injectProductSubscribePresenter(ProductSubscribePresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ProductSubscribePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ProductSubscribePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private PurchaseVIPPresenter injectPurchaseVIPPresenter(PurchaseVIPPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        PurchaseVIPPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        PurchaseVIPPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Preferences first, then the shared CallbackResults.
     */
    private PurchaseVIPFragment injectPurchaseVIPFragment(PurchaseVIPFragment instance) {
        PurchaseVIPFragment_MembersInjector.injectPreferences(
                instance, providePreferenceHelperProvider.get());
        // The CallbackResults written here is the same instance other purchase and news fragments
        // receive.
        PurchaseVIPFragment_MembersInjector.injectCallbackResults(
                instance, provideCallbackResultsProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private ShopsFeedPresenter injectShopsFeedPresenter(ShopsFeedPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ShopsFeedPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ShopsFeedPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private ShopPresenter injectShopPresenter(ShopPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ShopPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ShopPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private ProductsPresenter injectProductsPresenter(ProductsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ProductsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ProductsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private ProductPresenter injectProductPresenter(ProductPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ProductPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ProductPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context, API and preferences.
     */
    private ProductOfferPresenter injectProductOfferPresenter(ProductOfferPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ProductOfferPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ProductOfferPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ProductOfferPresenter_MembersInjector.injectPreferences(
                instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context, API and preferences.
     */
    private ArenaPresenter injectArenaPresenter(ArenaPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ArenaPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ArenaPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ArenaPresenter_MembersInjector.injectPreferences(
                instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context, API and preferences.
     */
    private TicketEventsPresenter injectTicketEventsPresenter(TicketEventsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        TicketEventsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        TicketEventsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        TicketEventsPresenter_MembersInjector.injectPreferences(
                instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * No BasePresenter step: only the dialog's own API, disposable and scheduler fields are
     * written, and it gets no router or context.
     */
    private SelectorDialogFragment injectSelectorDialogFragment(SelectorDialogFragment instance) {
        SelectorDialogFragment_MembersInjector.injectApiMain(
                instance, provideApiMainServiceImplProvider.get());
        // Container obtained from the module on each call.
        SelectorDialogFragment_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        SelectorDialogFragment_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        return instance;
    }

    /**
     * Base fields, then context, API, preference helper and the shared auth interactor on the
     * subclass.
     */
    private MainActivityPresenter injectMainActivityPresenter(MainActivityPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        MainActivityPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        MainActivityPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        MainActivityPresenter_MembersInjector.injectPreferenceHelper(
                instance, providePreferenceHelperProvider.get());
        // The auth interactor is the last field written.
        MainActivityPresenter_MembersInjector.injectAuthInteractor(
                instance, provideAuthInteractorProvider.get());
        return instance;
    }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private CartPresenter injectCartPresenter(CartPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    // Container obtained from the module on each call.
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    CartPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    CartPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private ShopPurchasePresenter injectShopPurchasePresenter(ShopPurchasePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    ShopPurchasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    ShopPurchasePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preferences.
   */
  private TicketPlacesPresenter injectTicketPlacesPresenter(TicketPlacesPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    TicketPlacesPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    TicketPlacesPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    TicketPlacesPresenter_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private TicketCartPresenter injectTicketCartPresenter(TicketCartPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    TicketCartPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    TicketCartPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Preferences only.
   */
  private ShopPurchaseFragment injectShopPurchaseFragment(ShopPurchaseFragment instance) {
    ShopPurchaseFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preference helper.
   */
  private CreateOrderPresenter injectCreateOrderPresenter(CreateOrderPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    CreateOrderPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    CreateOrderPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    CreateOrderPresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    return instance;
  }

  /**
   * Preferences, then the shared router; the fragment uses the same router instance as every
   * presenter.
   */
  private WebFragment injectWebFragment(WebFragment instance) {
    WebFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());

    WebFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    return instance;
  }

  /**
   * Preferences, then the shared CallbackResults.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());

    NewsFragment_MembersInjector.injectCallbackResults(
        instance, provideCallbackResultsProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private TicketListPresenter injectTicketListPresenter(TicketListPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    TicketListPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    TicketListPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private TicketOrdersListPresenter injectTicketOrdersListPresenter(
      TicketOrdersListPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    TicketOrdersListPresenter_MembersInjector.injectMContext(
        instance, provideContextProvider.get());

    TicketOrdersListPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private TicketReservePresenter injectTicketReservePresenter(TicketReservePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    TicketReservePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    TicketReservePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private OrdersListPresenter injectOrdersListPresenter(OrdersListPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    OrdersListPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    OrdersListPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private OrderInfoPresenter injectOrderInfoPresenter(OrderInfoPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    OrderInfoPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    OrderInfoPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private ProfileSubscribePresenter injectProfileSubscribePresenter(
      ProfileSubscribePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    ProfileSubscribePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    ProfileSubscribePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private PrizesPresenter injectPrizesPresenter(PrizesPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    PrizesPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    PrizesPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Preferences only.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private ProfileSmartTVPresenter injectProfileSmartTVPresenter(ProfileSmartTVPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    ProfileSmartTVPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    ProfileSmartTVPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preference fields.
   */
  private AuthSuccessPresenter injectAuthSuccessPresenter(AuthSuccessPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    AuthSuccessPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    AuthSuccessPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    AuthSuccessPresenter_MembersInjector.injectPreference(
        instance, providePreferenceHelperProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private NewsVideoPlayerPresenter injectNewsVideoPlayerPresenter(NewsVideoPlayerPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    NewsVideoPlayerPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    NewsVideoPlayerPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private DailyBonusPresenter injectDailyBonusPresenter(DailyBonusPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    DailyBonusPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    DailyBonusPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Router only; this fragment receives no preferences.
   */
  private BarCodePreviewFragment injectBarCodePreviewFragment(BarCodePreviewFragment instance) {
    BarCodePreviewFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  /**
   * Preferences, then the shared router.
   */
  private WebTicketFragment injectWebTicketFragment(WebTicketFragment instance) {
    WebTicketFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    WebTicketFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    return instance;
  }

  /**
   * A service, so no BasePresenter step. It gets the API, preferences and the module's disposable
   * and scheduler objects, and no context or router.
   */
  private FCMRefreshTokenService injectFCMRefreshTokenService(FCMRefreshTokenService instance) {
    FCMRefreshTokenService_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FCMRefreshTokenService_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    // Container obtained from the module on each call.
    FCMRefreshTokenService_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    FCMRefreshTokenService_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    return instance;
  }

  /**
   * The same four fields as the token refresh service, written in the same order.
   */
  private FCMListenerService injectFCMListenerService(FCMListenerService instance) {
    FCMListenerService_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FCMListenerService_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    FCMListenerService_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    FCMListenerService_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    return instance;
  }

  /**
   * Preferences only.
   */
  private AuthSuccessFragment injectAuthSuccessFragment(AuthSuccessFragment instance) {
    AuthSuccessFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private NotificationSettingPresenter injectNotificationSettingPresenter(
      NotificationSettingPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    NotificationSettingPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    NotificationSettingPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private ProductOfferFragment injectProductOfferFragment(ProductOfferFragment instance) {
    ProductOfferFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private ChatChannelPresenter injectChatChannelPresenter(ChatChannelPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    ChatChannelPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ChatChannelPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preferences.
   */
  private PDFPresenter injectPDFPresenter(PDFPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    PDFPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    PDFPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    PDFPresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private ChatChannelFragment injectChatChannelFragment(ChatChannelFragment instance) {
    ChatChannelFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private WebActivityPresenter injectWebActivityPresenter(WebActivityPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    WebActivityPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    WebActivityPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Navigator holder, then preferences, the same pair the main activity receives.
   */
  private WebActivity injectWebActivity(WebActivity instance) {
    WebActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    WebActivity_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private FwcGroupsPresenter injectFwcGroupsPresenter(FwcGroupsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcGroupsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcGroupsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private FwcNewsFragment injectFwcNewsFragment(FwcNewsFragment instance) {
    FwcNewsFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private FwcNewsPresenter injectFwcNewsPresenter(FwcNewsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcNewsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcNewsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private FwcSchedulePresenter injectFwcSchedulePresenter(FwcSchedulePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcSchedulePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcSchedulePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private FwcGroupInfoTabPresenter injectFwcGroupInfoTabPresenter(
      FwcGroupInfoTabPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcGroupInfoTabPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcGroupInfoTabPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private FwcPlayersClubPresenter injectFwcPlayersClubPresenter(FwcPlayersClubPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcPlayersClubPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcPlayersClubPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private FwcClubGamesInfoTabPresenter injectFwcClubGamesInfoTabPresenter(
      FwcClubGamesInfoTabPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcClubGamesInfoTabPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcClubGamesInfoTabPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private FwcClubSchedulePresenter injectFwcClubSchedulePresenter(FwcClubSchedulePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcClubSchedulePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcClubSchedulePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private FwcMediaPresenter injectFwcMediaPresenter(FwcMediaPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    FwcMediaPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    FwcMediaPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

    /**
     * Preferences, then the shared router.
     */
    private WebHmeterFragment injectWebHmeterFragment(WebHmeterFragment instance) {
        WebHmeterFragment_MembersInjector.injectPreferences(instance,
                providePreferenceHelperProvider.get());
        WebHmeterFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    /**
     * Router only.
     */
    private FwcMainTabFragment injectFwcMainTabFragment(FwcMainTabFragment instance) {
        FwcMainTabFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields; this.compositeDisposableModule is
     * the same field other methods read without this.
     */
    private GamePresenter injectGamePresenter(GamePresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GamePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GamePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Preferences only.
     */
    private GameChatFragment injectGameChatFragment(GameChatFragment instance) {
        GameChatFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private GameRatingPresenter injectGameRatingPresenter(GameRatingPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameRatingPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameRatingPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private GameChatPresenter injectGameChatPresenter(GameChatPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameChatPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameChatPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Preferences, then the shared router.
     */
    private GameWebFragment injectGameWebFragment(GameWebFragment instance) {
        GameWebFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
        GameWebFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    /**
     * Preferences only.
     */
    private GamesTabFragment injectGamesTabFragment(GamesTabFragment instance) {
        GamesTabFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Router only.
     */
    private GamesTabWebFragment injectGamesTabWebFragment(GamesTabWebFragment instance) {
        GamesTabWebFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    /**
     * Preferences only.
     */
    private OnAirFragment injectOnAirFragment(OnAirFragment instance) {
        OnAirFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private GamesTabPresenter injectGamesTabPresenter(
            GamesTabPresenter instance) {
        BasePresenter_MembersInjector
                .injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        // Container obtained from the module on each call.
        BasePresenter_MembersInjector.injectCompositeDisposable(instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory
                        .provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory
                        .provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector
                .injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector
                .injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GamesTabPresenter_MembersInjector
                .injectMContext(instance, provideContextProvider.get());
        GamesTabPresenter_MembersInjector
                .injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Preferences, then the shared CallbackResults.
     */
    private PurchasePPVFragment injectPurchasePPVFragment(PurchasePPVFragment instance) {
        PurchasePPVFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
        PurchasePPVFragment_MembersInjector.injectCallbackResults(instance, provideCallbackResultsProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private PurchasePPVPresenter injectPurchasePPVPresenter(PurchasePPVPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        PurchasePPVPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        PurchasePPVPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private ProfilePPVPresenter injectProfilePPVPresenter(ProfilePPVPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ProfilePPVPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ProfilePPVPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private GameStatisticsTabPresenter injectGameStatisticsTabPresenter(GameStatisticsTabPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameStatisticsTabPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameStatisticsTabPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private GameHighlightPresenter injectGameHighlightPresenter(GameHighlightPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameHighlightPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameHighlightPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private GameTeamPresenter injectGameTeamPresenter(GameTeamPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameTeamPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameTeamPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private GameTimelinePresenter injectGameTimelinePresenter(GameTimelinePresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameTimelinePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameTimelinePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private GameSettingPresenter injectGameSettingPresenter(GameSettingPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameSettingPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameSettingPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private FwcHighlightPresenter injectFwcHighlightPresenter(
            FwcHighlightPresenter instance) {
        BasePresenter_MembersInjector
                .injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        // Container obtained from the module on each call.
        BasePresenter_MembersInjector.injectCompositeDisposable(instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory
                        .provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory
                        .provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector
                .injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector
                .injectApiMain(instance, provideApiMainServiceImplProvider.get());
        FwcHighlightPresenter_MembersInjector
                .injectMContext(instance, provideContextProvider.get());
        FwcHighlightPresenter_MembersInjector
                .injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private FwcStatPresenter injectFwcStatPresenter(FwcStatPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        FwcStatPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        FwcStatPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private FwcPlayersMatchPresenter injectFwcPlayersMatchPresenter(FwcPlayersMatchPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        FwcPlayersMatchPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        FwcPlayersMatchPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private ProfileDevicesPresenter injectProfileDevicesPresenter(ProfileDevicesPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    ProfileDevicesPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ProfileDevicesPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private GameStatPresenter injectGameStatPresenter(GameStatPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    GameStatPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    GameStatPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private GameResultsPresenter injectGameResultsPresenter(GameResultsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    GameResultsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    GameResultsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private MBonusPresenter injectMBonusPresenter(MBonusPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MBonusPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    MBonusPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private MBonusShopPresenter injectMBonusShopPresenter(MBonusShopPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MBonusShopPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    MBonusShopPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private MBonusOperationsFragment injectMBonusOperationsFragment(MBonusOperationsFragment instance) {
    MBonusOperationsFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private MBonusOperationsPresenter injectMBonusOperationsPresenter(MBonusOperationsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MBonusOperationsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    MBonusOperationsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private OnAirPPVPresenter injectOnAirPPVPresenter(OnAirPPVPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    OnAirPPVPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    OnAirPPVPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private SchedulePresenter injectSchedulePresenter(SchedulePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    SchedulePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    SchedulePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private ProfileDevicesFragment injectProfileDevicesFragment(ProfileDevicesFragment instance) {
    ProfileDevicesFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields first. The subclass fields then go in a different order from most presenters:
   * context, preferences, auth interactor and, last, API.
   */
  private TvProgramsPresenter injectTvProgramsPresenter(TvProgramsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    TvProgramsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    TvProgramsPresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    // The shared auth interactor; creating it on first use needs only Context.
    TvProgramsPresenter_MembersInjector.injectAuthInteractor(instance, provideAuthInteractorProvider.get());
    TvProgramsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private MonthRatingPresenter injectMonthRatingPresenter(MonthRatingPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MonthRatingPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    MonthRatingPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private ShopListPresenter injectShopListPresenter(ShopListPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    ShopListPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ShopListPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private CategoriesPresenter injectCategoriesPresenter(CategoriesPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    CategoriesPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    CategoriesPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private ProductsV1Presenter injectProductsV1Presenter(ProductsV1Presenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    ProductsV1Presenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ProductsV1Presenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private ProductV1Presenter injectProductV1Presenter(ProductV1Presenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    ProductV1Presenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ProductV1Presenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private CartPresenterV1 injectCartPresenterV1(CartPresenterV1 instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    CartPresenterV1_MembersInjector.injectMContext(instance, provideContextProvider.get());
    CartPresenterV1_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private ShopPurchaseV1Presenter injectShopPurchaseV1Presenter(ShopPurchaseV1Presenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    ShopPurchaseV1Presenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ShopPurchaseV1Presenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private PassMediaFragment injectPassMediaFragment(PassMediaFragment instance) {
    PassMediaFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private PassMediaStartFragment injectPassMediaStartFragment(
      PassMediaStartFragment instance) {
    PassMediaStartFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preference fields.
   */
  private PassMediaStartPresenter injectPassMediaStartPresenter(
      PassMediaStartPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    // Container obtained from the module on each call.
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    PassMediaStartPresenter_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    PassMediaStartPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    PassMediaStartPresenter_MembersInjector.injectPreference(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preference fields.
   */
  private PassMediaPresenter injectPassMediaPresenter(PassMediaPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    PassMediaPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    PassMediaPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    PassMediaPresenter_MembersInjector.injectPreference(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private ProfileMPFragment injectProfileMPFragment(ProfileMPFragment instance) {
    ProfileMPFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private ProfileMPWebFragment injectProfileMPWebFragment(ProfileMPWebFragment instance) {
    ProfileMPWebFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preference helper.
   */
  private ProfileMPWebPresenter injectProfileMPWebPresenter(ProfileMPWebPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    ProfileMPWebPresenter_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    ProfileMPWebPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    ProfileMPWebPresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then context, API, preference helper and the shared auth interactor on the
   * subclass.
   */
  private ProfileMPPresenter injectProfileMPPresenter(ProfileMPPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    ProfileMPPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ProfileMPPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    ProfileMPPresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    // The last write for this presenter: the memoized auth interactor.
    ProfileMPPresenter_MembersInjector.injectAuthInteractor(
        instance, provideAuthInteractorProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private SecondScreenFragment injectSecondScreenFragment(SecondScreenFragment instance) {
    SecondScreenFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private TvProgramsTodayFragment injectTvProgramsTodayFragment(TvProgramsTodayFragment instance) {
    TvProgramsTodayFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private TvProgramsAllFragment injectTvProgramsAllFragment(TvProgramsAllFragment instance) {
    TvProgramsAllFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private TvProgramsMyFragment injectTvProgramsMyFragment(TvProgramsMyFragment instance) {
    TvProgramsMyFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences, then the shared CallbackResults.
   */
  private NewsItemFragment injectNewsItemFragment(NewsItemFragment instance) {
    NewsItemFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    NewsItemFragment_MembersInjector.injectCallbackResults(
        instance, provideCallbackResultsProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private MBonusFragment injectMBonusFragment(MBonusFragment instance) {
    MBonusFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private MBonusShopFragment injectMBonusShopFragment(MBonusShopFragment instance) {
    MBonusShopFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private EventsFragment injectEventsFragment(EventsFragment instance) {
    EventsFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private TicketPlacesFragment injectTicketPlacesFragment(TicketPlacesFragment instance) {
    TicketPlacesFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private ProductFragment injectProductFragment(ProductFragment instance) {
    ProductFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private ProductV1Fragment injectProductV1Fragment(ProductV1Fragment instance) {
    ProductV1Fragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private ShopPurchaseV1Fragment injectShopPurchaseV1Fragment(ShopPurchaseV1Fragment instance) {
    ShopPurchaseV1Fragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private ProfileGamePointsPresenter injectProfileGamePointsPresenter(
      ProfileGamePointsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    ProfileGamePointsPresenter_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    ProfileGamePointsPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private ProfileGamePointsDetailPresenter injectProfileGamePointsDetailPresenter(
      ProfileGamePointsDetailPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    ProfileGamePointsDetailPresenter_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    ProfileGamePointsDetailPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private RPLMainFragment injectRPLMainFragment(RPLMainFragment instance) {
    RPLMainFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then API and preferences on the subclass; the only Context it receives is the
   * base one.
   */
  private RPLMainPresenter injectRPLMainPresenter(RPLMainPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    RPLMainPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    RPLMainPresenter_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private RPLTourTableFragment injectRPLTourTableFragment(
      RPLTourTableFragment instance) {
    RPLTourTableFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private RPLScheduleFragment injectRPLScheduleFragment(RPLScheduleFragment instance) {
    RPLScheduleFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then API and preferences on the subclass; no subclass context field.
   */
  private RPLSchedulePresenter injectRPLSchedulePresenter(RPLSchedulePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    RPLSchedulePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    RPLSchedulePresenter_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then only the subclass's API field.
   */
  private RPLTourTablePresenter injectRPLTourTablePresenter(
      RPLTourTablePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    RPLTourTablePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's API and the shared auth interactor.
   */
  private RPLMatchPresenter injectRPLMatchPresenter(RPLMatchPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    RPLMatchPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    RPLMatchPresenter_MembersInjector.injectAuthInteractor(
        instance, provideAuthInteractorProvider.get());
    return instance;
  }

    /**
     * Preferences only; the this qualifier reads the same provider field as elsewhere.
     */
    private RPLMatchFragment injectRPLMatchFragment(RPLMatchFragment instance) {
        RPLMatchFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Preferences only.
     */
    private RPLNewsFragment injectRPLNewsFragment(RPLNewsFragment instance) {
        RPLNewsFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private RPLMatchTimelinePresenter injectRPLMatchTimelinePresenter(RPLMatchTimelinePresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLMatchTimelinePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLMatchTimelinePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private RPLMatchTeamPresenter injectRPLMatchTeamPresenter(RPLMatchTeamPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLMatchTeamPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLMatchTeamPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context, API and preference fields.
     */
    private RPLMatchHighlightPresenter injectRPLMatchHighlightPresenter(RPLMatchHighlightPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLMatchHighlightPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLMatchHighlightPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLMatchHighlightPresenter_MembersInjector.injectPreference(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private RPLMatchStatPresenter injectRPLMatchStatPresenter(RPLMatchStatPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLMatchStatPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLMatchStatPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context, API and preference fields.
     */
    private RPLNewsPresenter injectRPLNewsPresenter(RPLNewsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLNewsPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLNewsPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLNewsPresenter_MembersInjector.injectPreference(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Preferences only.
     */
    private RPLClubFragment injectRPLClubFragment(RPLClubFragment instance) {
        RPLClubFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then only the subclass's API field.
     */
    private RPLClubPresenter injectRPLClubPresenter(RPLClubPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLClubPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Preferences only.
     */
    private RPLClubNewsFragment injectRPLClubNewsFragment(RPLClubNewsFragment instance) {
        RPLClubNewsFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private RPLClubPlayersPresenter injectRPLClubPlayersPresenter(RPLClubPlayersPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLClubPlayersPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLClubPlayersPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then only the subclass's API field.
     */
    private RPLPlayerPresenter injectRPLPlayerPresenter(RPLPlayerPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLPlayerPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Preferences only.
     */
    private RPLPlayerFragment injectRPLPlayerFragment(RPLPlayerFragment instance) {
        RPLPlayerFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context, API and preferences.
     */
    private RPLClubMatchesPresenter injectRPLClubMatchesPresenter(RPLClubMatchesPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLClubMatchesPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLClubMatchesPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLClubMatchesPresenter_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private RPLMatchFormPresenter injectRPLMatchFormPresenter(RPLMatchFormPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLMatchFormPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLMatchFormPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Base fields, then only preferences and the auth interactor on the subclass; it has no
     * subclass context or API field.
     */
    private PurchaseVariantsPresenter injectPurchaseVariantsPresenter(PurchaseVariantsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        PurchaseVariantsPresenter_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        PurchaseVariantsPresenter_MembersInjector.injectAuthInteractor(instance, this.provideAuthInteractorProvider.get());
        return instance;
    }

    /**
     * Preferences only.
     */
    private PurchaseVariantsFragment injectPurchaseVariantsFragment(PurchaseVariantsFragment instance) {
        PurchaseVariantsFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Preferences only.
     */
    private RPLHighlightsFragment injectRPLHighlightsFragment(RPLHighlightsFragment instance) {
        RPLHighlightsFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context, API and preference fields.
     */
    private RPLHighlightsPresenter injectRPLHighlightsPresenter(RPLHighlightsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLHighlightsPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLHighlightsPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLHighlightsPresenter_MembersInjector.injectPreference(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * A single write through the injector's singular injectPreference method.
     */
    private RPLMatchHighlightFragment injectRPLMatchHighlightFragment(RPLMatchHighlightFragment instance) {
        RPLMatchHighlightFragment_MembersInjector.injectPreference(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base fields, then the subclass's context and API fields.
     */
    private TournamentsPresenter injectTournamentsPresenter(TournamentsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        TournamentsPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        TournamentsPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

  /**
   * Base fields, then the subclass's context, preferences, API and auth interactor, in that order.
   */
  private TvProgramsTabPresenter injectTvProgramsTabPresenter(TvProgramsTabPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    TvProgramsTabPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    TvProgramsTabPresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    TvProgramsTabPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    TvProgramsTabPresenter_MembersInjector.injectAuthInteractor(instance, provideAuthInteractorProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private TvProgramsFragment injectTvProgramsFragment(TvProgramsFragment instance) {
    TvProgramsFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * The shared helper goes into a field the injector names preferenceHelper.
   */
  private AboutFragment injectAboutFragment(AboutFragment instance) {
    AboutFragment_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Only the shared CallbackResults; no preferences are written.
   */
  private ProductSubscribeFragment injectProductSubscribeFragment(
      ProductSubscribeFragment instance) {
    ProductSubscribeFragment_MembersInjector.injectCallbackResults(instance, provideCallbackResultsProvider.get());
    return instance;
  }

  /**
   * The shared CallbackResults is written into a field named purchaseEvent.
   */
  private ProfileSubscribeFragment injectProfileSubscribeFragment(
      ProfileSubscribeFragment instance) {
    ProfileSubscribeFragment_MembersInjector.injectPurchaseEvent(instance, provideCallbackResultsProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preferences.
   */
  private MatchCenterPresenter injectMatchCenterPresenter(MatchCenterPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MatchCenterPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    MatchCenterPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MatchCenterPresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preferences.
   */
  private MatchCenterSettingsPresenter injectMatchCenterSettingsPresenter(
      MatchCenterSettingsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MatchCenterSettingsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    MatchCenterSettingsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MatchCenterSettingsPresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences, then the shared CallbackEmpty that the three match center fragments below also
   * receive.
   */
  private MatchCenterSettingsFragment injectMatchCenterSettingsFragment(
      MatchCenterSettingsFragment instance) {
    MatchCenterSettingsFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    MatchCenterSettingsFragment_MembersInjector.injectCallbackEmpty(instance, provideCallbackEmptyProvider.get());
    return instance;
  }

  /**
   * CallbackEmpty only.
   */
  private MatchCenterFragment injectMatchCenterFragment(MatchCenterFragment instance) {
    MatchCenterFragment_MembersInjector.injectCallbackEmpty(instance, provideCallbackEmptyProvider.get());
    return instance;
  }

  /**
   * CallbackEmpty only.
   */
  private MatchCenterPageFragment injectMatchCenterPageFragment(MatchCenterPageFragment instance) {
    MatchCenterPageFragment_MembersInjector.injectCallbackEmpty(instance, provideCallbackEmptyProvider.get());
    return instance;
  }

  /**
   * CallbackEmpty only.
   */
  private MatchCenterV1Fragment injectMatchCenterV1Fragment(MatchCenterV1Fragment instance) {
    MatchCenterV1Fragment_MembersInjector.injectCallbackEmpty(instance, provideCallbackEmptyProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private ProfileMPFragmentV1 injectProfileMPFragmentV1(ProfileMPFragmentV1 instance) {
    ProfileMPFragmentV1_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * The same three fields as the selector dialog: API, disposable container and scheduler
   * provider.
   */
  private TextEditDialogFragment injectTextEditDialogFragment(TextEditDialogFragment instance) {
    TextEditDialogFragment_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    TextEditDialogFragment_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    TextEditDialogFragment_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    return instance;
  }

  /**
   * Base fields, then the subclass's context, API and preferences.
   */
  private MatchCenterPagePresenter injectMatchCenterPagePresenter(
      MatchCenterPagePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MatchCenterPagePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    MatchCenterPagePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MatchCenterPagePresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Base fields, then the subclass's context and API fields.
   */
  private NavigateToShopPresenter injectNavigateToShopPresenter(NavigateToShopPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    NavigateToShopPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    NavigateToShopPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Base fields, then context, API, preferences, auth interactor, purchase interactor and billing
   * repository. The first call may therefore build the Retrofit chain, both interactors and the
   * billing repository.
   */
  private PurchasePresenter injectPurchasePresenter(PurchasePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    PurchasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    PurchasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    PurchasePresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    PurchasePresenter_MembersInjector.injectAuthInteractor(instance, provideAuthInteractorProvider.get());
    // The memoized PurchaseInteractor. This method does not fill its fields, which happens only
    // through inject(PurchaseInteractor).
    PurchasePresenter_MembersInjector.injectPurchaseInteractor(instance, providePurchaseInteractorProvider.get());
    // The memoized BillingRepository, built from Context on first use.
    PurchasePresenter_MembersInjector.injectBillingRepository(instance, provideBillingRepositoryProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private OnAirPlayerFragmentV5 injectOnAirPlayerFragmentV5(OnAirPlayerFragmentV5 instance) {
    OnAirPlayerFragmentV5_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Preferences, then the shared CallbackResults as purchaseEvent.
   */
  private OnAirPlayerFragmentTabV3 injectOnAirPlayerFragmentTabV3(
      OnAirPlayerFragmentTabV3 instance) {
    OnAirPlayerFragmentTabV3_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    OnAirPlayerFragmentTabV3_MembersInjector.injectPurchaseEvent(instance, provideCallbackResultsProvider.get());
    return instance;
  }

  /**
   * Only the six BasePresenter fields are written; no subclass injector is called.
   */
  private NeedLoginPresenter injectNeedLoginPresenter(NeedLoginPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Body is empty, so this overload returns without writing any field of the fragment passed in.
   */
  @Override
  public void inject(NavigateToShopFragment navigateToShopFragment) {
  }

  /**
   * Body is empty; the fragment passed in is returned to the caller untouched.
   */
  @Override
  public void inject(GameStatisticsTabFragment gameStatisticsTabFragment) {
  }

  /**
   * Body is empty; no field of the fragment passed in is written.
   */
  @Override
  public void inject(RPLClubMatchesFragment RPLClubMatchesFragment) {
  }

  /**
   * Body is empty; the repository passed in keeps whatever fields it already had.
   */
  @Override
  public void inject(BillingRepository billingRepository) {
  }

  /**
   * Collects module instances before the component exists. Each setter rejects null with a
   * NullPointerException from Preconditions.checkNotNull and returns this for chaining; calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    /**
     * The only module without a default; build() fails if it is still null.
     */
    private ContextModule contextModule;

    /**
     * Null until set; build() replaces null with a new CompositeDisposableModule, which the
     * component then keeps as its field.
     */
    private CompositeDisposableModule compositeDisposableModule;

    /**
     * Null until set; build() supplies a new ApiModule if absent.
     */
    private ApiModule apiModule;

    /**
     * Null until set; build() supplies a new ApiServicesModule if absent.
     */
    private ApiServicesModule apiServicesModule;

    /**
     * Null until set; build() supplies a new RetrofitModule if absent.
     */
    private RetrofitModule retrofitModule;

    /**
     * Null until set; build() supplies a new NavigationModule, which then provides both the router
     * and the navigator holder.
     */
    private NavigationModule navigationModule;

    /**
     * Null until set; build() supplies a new LocalNavigationModule if absent.
     */
    private LocalNavigationModule localNavigationModule;

    /**
     * Null until set; build() supplies a new PreferenceHelperModule if absent.
     */
    private PreferenceHelperModule preferenceHelperModule;

    /**
     * Null until set; build() supplies a new AuthInteractorModule if absent.
     */
    private AuthInteractorModule authInteractorModule;

    /**
     * Null until set; build() supplies a new PurchaseInteractorModule if absent.
     */
    private PurchaseInteractorModule purchaseInteractorModule;

    /**
     * Null until set; build() supplies a new CallbackResultsModule if absent.
     */
    private CallbackResultsModule callbackResultsModule;

    /**
     * Null until set; build() supplies a new CallbackEmptyModule if absent.
     */
    private CallbackEmptyModule callbackEmptyModule;

    /**
     * Null until set; build() supplies a new BillingRepositoryModule if absent.
     */
    private BillingRepositoryModule billingRepositoryModule;

    /**
     * Private, so the builder can be obtained only through DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Required before build(); a null argument throws here rather than at build time.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Optional; the module supplied here is called on every injection for disposable and scheduler
     * objects.
     */
    public Builder compositeDisposableModule(CompositeDisposableModule compositeDisposableModule) {
      this.compositeDisposableModule = Preconditions.checkNotNull(compositeDisposableModule);
      return this;
    }

    /**
     * Optional; the module builds the ApiMainImpl and ApiTrackingImpl from their service
     * providers.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Optional; the module turns each Retrofit into its API interface.
     */
    public Builder apiServicesModule(ApiServicesModule apiServicesModule) {
      this.apiServicesModule = Preconditions.checkNotNull(apiServicesModule);
      return this;
    }

    /**
     * Optional; the module supplies both the main and the tracking Retrofit.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Optional; one module instance supplies both the router and the navigator holder.
     */
    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * Optional; the module supplies the LocalCiceroneHolder.
     */
    public Builder localNavigationModule(LocalNavigationModule localNavigationModule) {
      this.localNavigationModule = Preconditions.checkNotNull(localNavigationModule);
      return this;
    }

    /**
     * Optional; the module builds the PreferenceHelper from Context.
     */
    public Builder preferenceHelperModule(PreferenceHelperModule preferenceHelperModule) {
      this.preferenceHelperModule = Preconditions.checkNotNull(preferenceHelperModule);
      return this;
    }

    /**
     * Optional; the module builds the AuthInteractor from Context.
     */
    public Builder authInteractorModule(AuthInteractorModule authInteractorModule) {
      this.authInteractorModule = Preconditions.checkNotNull(authInteractorModule);
      return this;
    }

    /**
     * Optional; the module builds the PurchaseInteractor from Context.
     */
    public Builder purchaseInteractorModule(PurchaseInteractorModule purchaseInteractorModule) {
      this.purchaseInteractorModule = Preconditions.checkNotNull(purchaseInteractorModule);
      return this;
    }

    /**
     * Optional; the module supplies the shared CallbackResults.
     */
    public Builder callbackResultsModule(CallbackResultsModule callbackResultsModule) {
      this.callbackResultsModule = Preconditions.checkNotNull(callbackResultsModule);
      return this;
    }

    /**
     * Optional; the module supplies the shared CallbackEmpty.
     */
    public Builder callbackEmptyModule(CallbackEmptyModule callbackEmptyModule) {
      this.callbackEmptyModule = Preconditions.checkNotNull(callbackEmptyModule);
      return this;
    }

    /**
     * Optional; the module builds the BillingRepository from Context.
     */
    public Builder billingRepositoryModule(BillingRepositoryModule billingRepositoryModule) {
      this.billingRepositoryModule = Preconditions.checkNotNull(billingRepositoryModule);
      return this;
    }

    /**
     * Checks the required module, fills every other missing one with a default, then constructs
     * the component. For example, builder().contextModule(m).build() creates twelve default
     * modules. Defaults are written back into this builder, so a second build() reuses those
     * module objects, but each component still has its own memoized providers.
     */
    public AppComponent build() {
      // Throws an IllegalStateException naming ContextModule if contextModule was never set; no
      // other module is required.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // Assigning the default into the builder field, not a local, makes it visible to any later
      // build() on the same builder.
      if (compositeDisposableModule == null) {
        this.compositeDisposableModule = new CompositeDisposableModule();
      }
      // Default ApiModule when none was supplied.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Default ApiServicesModule when none was supplied.
      if (apiServicesModule == null) {
        this.apiServicesModule = new ApiServicesModule();
      }
      // Default RetrofitModule when none was supplied.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      // Default NavigationModule when none was supplied.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      // Default LocalNavigationModule when none was supplied.
      if (localNavigationModule == null) {
        this.localNavigationModule = new LocalNavigationModule();
      }
      // Default PreferenceHelperModule when none was supplied.
      if (preferenceHelperModule == null) {
        this.preferenceHelperModule = new PreferenceHelperModule();
      }
      // Default AuthInteractorModule when none was supplied.
      if (authInteractorModule == null) {
        this.authInteractorModule = new AuthInteractorModule();
      }
      // Default PurchaseInteractorModule when none was supplied.
      if (purchaseInteractorModule == null) {
        this.purchaseInteractorModule = new PurchaseInteractorModule();
      }
      // Default CallbackResultsModule when none was supplied.
      if (callbackResultsModule == null) {
        this.callbackResultsModule = new CallbackResultsModule();
      }
      // Default CallbackEmptyModule when none was supplied.
      if (callbackEmptyModule == null) {
        this.callbackEmptyModule = new CallbackEmptyModule();
      }
      // Default BillingRepositoryModule when none was supplied.
      if (billingRepositoryModule == null) {
        this.billingRepositoryModule = new BillingRepositoryModule();
      }
      // Every argument is non-null at this point, which the constructor and initialize rely on
      // when wiring providers.
      return new DaggerAppComponent(contextModule, compositeDisposableModule, apiModule, apiServicesModule, retrofitModule, navigationModule, localNavigationModule, preferenceHelperModule, authInteractorModule, purchaseInteractorModule, callbackResultsModule, callbackEmptyModule, billingRepositoryModule);
    }
  }
}
