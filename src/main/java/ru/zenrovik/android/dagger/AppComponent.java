/*
 * Declares the Dagger component that combines the eleven listed modules into one object graph and
 * hands its bindings to objects Dagger does not construct itself. Dagger generates the
 * implementation at compile time. Each instance of that implementation keeps its own copies of
 * @Singleton-scoped bindings, so sharing them across the app depends on creating one instance and
 * keeping it. Activities, fragments, services, presenters and interactors call the inject overload
 * for their own type on that instance, which fills their @Inject fields and methods from the
 * graph. The component also exposes the Context binding directly.
 */
package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import ru.zenrovik.android.billing.BillingRepository;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.interactor.PurchaseInteractor;
import ru.zenrovik.android.mvp.purchase.PurchasePresenter;
import ru.zenrovik.android.services.FCMListenerService;
import ru.zenrovik.android.services.FCMRefreshTokenService;
import ru.zenrovik.android.shop.ui.cart.CartPresenter;
import ru.zenrovik.android.shop.ui.cart_v1.CartPresenterV1;
import ru.zenrovik.android.shop.ui.categories.CategoriesPresenter;
import ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopFragment;
import ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopPresenter;
import ru.zenrovik.android.shop.ui.product.ProductFragment;
import ru.zenrovik.android.shop.ui.product.ProductPresenter;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Fragment;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Presenter;
import ru.zenrovik.android.shop.ui.products.ProductsPresenter;
import ru.zenrovik.android.shop.ui.products_v1.ProductsV1Presenter;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Fragment;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Presenter;
import ru.zenrovik.android.shop.ui.shop.ShopPresenter;
import ru.zenrovik.android.shop.ui.shopList.ShopListPresenter;
import ru.zenrovik.android.shop.ui.shopsFeed.ShopsFeedPresenter;
import ru.zenrovik.android.shop.ui.web.ShopPurchaseFragment;
import ru.zenrovik.android.shop.ui.web.ShopPurchasePresenter;
import ru.zenrovik.android.tickets.ui.arena.ArenaPresenter;
import ru.zenrovik.android.tickets.ui.cart.TicketCartPresenter;
import ru.zenrovik.android.tickets.ui.createOrder.CreateOrderPresenter;
import ru.zenrovik.android.tickets.ui.events.TicketEventsPresenter;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesFragment;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesPresenter;
import ru.zenrovik.android.tickets.ui.reserve.TicketReservePresenter;
import ru.zenrovik.android.tickets.ui.web.WebTicketFragment;
import ru.zenrovik.android.ui.about.AboutFragment;
import ru.zenrovik.android.ui.about.AboutPresenter;
import ru.zenrovik.android.ui.auth.AuthActivity;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessFragment;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessPresenter;
import ru.zenrovik.android.ui.auth.email.AuthEmailFragment;
import ru.zenrovik.android.ui.auth.email.AuthEmailPresenter;
import ru.zenrovik.android.ui.auth.nick.AuthUserNameFragment;
import ru.zenrovik.android.ui.auth.nick.AuthUserNamePresenter;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartFragment;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartPresenter;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaFragment;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaPresenter;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodeFragment;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodePresenter;
import ru.zenrovik.android.ui.base.SelectorDialogFragment;
import ru.zenrovik.android.ui.chat_channel.ChatChannelFragment;
import ru.zenrovik.android.ui.chat_channel.ChatChannelPresenter;
import ru.zenrovik.android.ui.daily_bonus.DailyBonusPresenter;
import ru.zenrovik.android.ui.dialogs.TextEditDialogFragment;
import ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginPresenter;
import ru.zenrovik.android.ui.events.EventsFragment;
import ru.zenrovik.android.ui.events.EventsPresenter;
import ru.zenrovik.android.ui.fwc2018.clubGames.FwcClubGamesInfoTabPresenter;
import ru.zenrovik.android.ui.fwc2018.clubSchedule.FwcClubSchedulePresenter;
import ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabPresenter;
import ru.zenrovik.android.ui.fwc2018.groups.FwcGroupsPresenter;
import ru.zenrovik.android.ui.fwc2018.highlight.FwcHighlightPresenter;
import ru.zenrovik.android.ui.fwc2018.hmeter.WebHmeterFragment;
import ru.zenrovik.android.ui.fwc2018.main.FwcMainTabFragment;
import ru.zenrovik.android.ui.fwc2018.media.FwcMediaPresenter;
import ru.zenrovik.android.ui.fwc2018.news.FwcNewsFragment;
import ru.zenrovik.android.ui.fwc2018.news.FwcNewsPresenter;
import ru.zenrovik.android.ui.fwc2018.playersClub.FwcPlayersClubPresenter;
import ru.zenrovik.android.ui.fwc2018.playersMatch.FwcPlayersMatchPresenter;
import ru.zenrovik.android.ui.fwc2018.schedule.FwcSchedulePresenter;
import ru.zenrovik.android.ui.fwc2018.stat.FwcStatPresenter;
import ru.zenrovik.android.ui.game.GamePresenter;
import ru.zenrovik.android.ui.game.GameWebFragment;
import ru.zenrovik.android.ui.game_chat.GameChatFragment;
import ru.zenrovik.android.ui.game_chat.GameChatPresenter;
import ru.zenrovik.android.ui.game_rating.GameRatingPresenter;
import ru.zenrovik.android.ui.game_settings.GameSettingPresenter;
import ru.zenrovik.android.ui.game_statistic_highlights.GameHighlightPresenter;
import ru.zenrovik.android.ui.game_statistic_result.GameResultsPresenter;
import ru.zenrovik.android.ui.game_statistic_statistic.GameStatPresenter;
import ru.zenrovik.android.ui.game_statistic_teams.GameTeamPresenter;
import ru.zenrovik.android.ui.game_statistic_timeline.GameTimelinePresenter;
import ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabFragment;
import ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabPresenter;
import ru.zenrovik.android.ui.games_tab.GamesTabFragment;
import ru.zenrovik.android.ui.games_tab.GamesTabPresenter;
import ru.zenrovik.android.ui.games_tab.GamesTabWebFragment;
import ru.zenrovik.android.ui.main.MainActivity;
import ru.zenrovik.android.ui.main.MainActivityPresenter;
import ru.zenrovik.android.ui.match_center.MatchCenterFragment;
import ru.zenrovik.android.ui.match_center.MatchCenterPageFragment;
import ru.zenrovik.android.ui.match_center.MatchCenterPagePresenter;
import ru.zenrovik.android.ui.match_center.MatchCenterPresenter;
import ru.zenrovik.android.ui.match_center.MatchCenterV1Fragment;
import ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsFragment;
import ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsPresenter;
import ru.zenrovik.android.ui.mbonus.MBonusFragment;
import ru.zenrovik.android.ui.mbonus.MBonusPresenter;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsFragment;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsPresenter;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopFragment;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopPresenter;
import ru.zenrovik.android.ui.menu.MenuFragment;
import ru.zenrovik.android.ui.menu.MenuPresenter;
import ru.zenrovik.android.ui.news_item.NewsItemFragment;
import ru.zenrovik.android.ui.news_item.NewsItemPresenter;
import ru.zenrovik.android.ui.news_list.NewsFragment;
import ru.zenrovik.android.ui.news_list.NewsPresenter;
import ru.zenrovik.android.ui.news_video_player.NewsPlayerActivity;
import ru.zenrovik.android.ui.news_video_player.NewsVideoPlayerPresenter;
import ru.zenrovik.android.ui.onair.OnAirFragment;
import ru.zenrovik.android.ui.onair.OnAirPresenter;
import ru.zenrovik.android.ui.onair_player.OnAirPLayerActivity;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentPresenter;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentTabV3;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentV5;
import ru.zenrovik.android.ui.onair_ppv.OnAirPPVPresenter;
import ru.zenrovik.android.ui.onair_schedule.OnAirSchedulePresenter;
import ru.zenrovik.android.ui.pdf.PDFPresenter;
import ru.zenrovik.android.ui.prizes.PrizesPresenter;
import ru.zenrovik.android.ui.product_offer.ProductOfferFragment;
import ru.zenrovik.android.ui.product_offer.ProductOfferPresenter;
import ru.zenrovik.android.ui.profile.ProfileFragment;
import ru.zenrovik.android.ui.profile.ProfilePresenter;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesFragment;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesPresenter;
import ru.zenrovik.android.ui.profile_game_points.ProfileGamePointsPresenter;
import ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamePointsDetailPresenter;
import ru.zenrovik.android.ui.profile_month_rating.MonthRatingPresenter;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragment;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragmentV1;
import ru.zenrovik.android.ui.profile_mp.ProfileMPPresenter;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebFragment;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebPresenter;
import ru.zenrovik.android.ui.profile_orders.OrdersListPresenter;
import ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoPresenter;
import ru.zenrovik.android.ui.profile_ppv.ProfilePPVPresenter;
import ru.zenrovik.android.ui.profile_smartTV.ProfileSmartTVPresenter;
import ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribeFragment;
import ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribePresenter;
import ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListPresenter;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.BarCodePreviewFragment;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.TicketListPresenter;
import ru.zenrovik.android.ui.purchase.PurchaseFPresenter;
import ru.zenrovik.android.ui.purchase.PurchaseFragment;
import ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPFragment;
import ru.zenrovik.android.ui.purchase_VIP.PurchaseVIPPresenter;
import ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsFragment;
import ru.zenrovik.android.ui.purchase_coins.PurchaseCoinsPresenter;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVPresenter;
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribeFragment;
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribePresenter;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsFragment;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsPresenter;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubFragment;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubPresenter;
import ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesFragment;
import ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesPresenter;
import ru.zenrovik.android.ui.rpl.rpl_club_news.RPLClubNewsFragment;
import ru.zenrovik.android.ui.rpl.rpl_club_players.RPLClubPlayersPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainFragment;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsFragment;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_form.RPLMatchFormPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_statistic.RPLMatchStatPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelinePresenter;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerFragment;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerPresenter;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLScheduleFragment;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLSchedulePresenter;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableFragment;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTablePresenter;
import ru.zenrovik.android.ui.schedule.SchedulePresenter;
import ru.zenrovik.android.ui.second_screen.SecondScreenFragment;
import ru.zenrovik.android.ui.second_screen.SecondScreenPresenter;
import ru.zenrovik.android.ui.settings.NotificationSettingPresenter;
import ru.zenrovik.android.ui.subscribes.SubscribesPresenter;
import ru.zenrovik.android.ui.tabs.NavigationBottomFragment;
import ru.zenrovik.android.ui.tabs.NavigationBottomPresenter;
import ru.zenrovik.android.ui.tournaments.TournamentsPresenter;
import ru.zenrovik.android.ui.tv_programs.TvProgramsAllFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsMyFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsPresenter;
import ru.zenrovik.android.ui.tv_programs.TvProgramsTabPresenter;
import ru.zenrovik.android.ui.tv_programs.TvProgramsTodayFragment;
import ru.zenrovik.android.web.WebFragment;
import ru.zenrovik.android.web.activity.WebActivity;
import ru.zenrovik.android.web.activity.WebActivityPresenter;

@Component(modules = {
        ContextModule.class,
        CompositeDisposableModule.class,
        ApiModule.class,
        NavigationModule.class,
        LocalNavigationModule.class,
        PreferenceHelperModule.class,
        AuthInteractorModule.class,
        PurchaseInteractorModule.class,
        CallbackResultsModule.class,
        CallbackEmptyModule.class,
        BillingRepositoryModule.class
})
@Singleton
public interface AppComponent {
    // Provision method: it returns the unqualified Context binding supplied by the listed modules.
    // If that binding is scoped, every call on the same component instance returns the same
    // object. If it is unscoped, the providing method runs again on each call.
    Context getContext();

    // Members-injection methods: a call fills the @Inject-annotated fields and methods of an
    // instance that already exists, using this graph's bindings. Any injected field read before
    // that call is still null. Dagger picks the overload by parameter type alone, and the
    // parameter name has no effect.
    void inject(BillingRepository interactor);
    void inject(AuthInteractor interactor);
    void inject(PurchaseInteractor interactor);

    // Dagger injects the members declared on the parameter's type and on its superclasses. If a
    // subclass of PurchasePresenter were passed here, @Inject members declared only in that
    // subclass would be left null. Such a subclass needs its own overload in this interface.
    void inject(PurchasePresenter interactor);

    // The Android system instantiates services, not Dagger. FCMListenerService and
    // FCMRefreshTokenService receive their bindings only once they pass themselves to these
    // overloads. Any injected field used before that point is null.
    void inject(FCMListenerService interactor);
    void inject(FCMRefreshTokenService interactor);

    // Java chooses among these overloads at compile time from the static type of the argument. A
    // call such as inject(this) binds to the entry for the most specific listed type the class is
    // assignable to. If an entry is removed, the call may move silently to a superclass overload
    // and inject fewer members, or it may stop compiling if no listed supertype remains.
    void inject(CartPresenter presenter);
    void inject(CartPresenterV1 presenter);
    void inject(CategoriesPresenter presenter);
    // Members injection works per type. Injecting NavigateToShopFragment does nothing to
    // NavigateToShopPresenter, so each needs its own overload and its own call.
    void inject(NavigateToShopFragment activity);
    void inject(NavigateToShopPresenter activity);
    // ProductFragment and ProductV1Fragment are distinct types, and so are their presenters, so
    // each one has a separate entry. An entry for a shared base class alone would reach only the
    // members declared in that base class.
    void inject(ProductFragment fragment);
    void inject(ProductPresenter presenter);
    void inject(ProductV1Fragment fragment);
    void inject(ProductV1Presenter presenter);
    void inject(ProductsPresenter presenter);
    void inject(ProductsV1Presenter presenter);
    // The two shop purchase fragments, ShopPurchaseV1Fragment and ShopPurchaseFragment, each pair
    // with their own presenter entry. Injecting a fragment does not reach the presenter it may
    // hold, and the reverse is also true.
    void inject(ShopPurchaseV1Fragment fragment);
    void inject(ShopPurchaseV1Presenter presenter);
    void inject(ShopPresenter presenter);
    void inject(ShopListPresenter presenter);
    void inject(ShopsFeedPresenter presenter);
    void inject(ShopPurchaseFragment fragment);
    void inject(ShopPurchasePresenter presenter);
    // Entries are grouped by package. Adding a screen means adding an overload here for each type
    // that has @Inject members. Dagger then checks at build time that every type those members
    // request can be resolved from the modules listed above.
    void inject(ArenaPresenter presenter);
    void inject(TicketCartPresenter presenter);
    void inject(CreateOrderPresenter presenter);
    void inject(TicketEventsPresenter presenter);
    // The parameter name activity has no bearing on injection. The declared type
    // TicketPlacesFragment alone decides which members are filled.
    void inject(TicketPlacesFragment activity);
    void inject(TicketPlacesPresenter presenter);
    void inject(TicketReservePresenter presenter);
    void inject(WebTicketFragment fragment);
    void inject(AboutFragment fragment);
    void inject(AboutPresenter presenter);
    // AuthActivity is created by the system. Its injected members stay null until it passes itself
    // to this overload.
    void inject(AuthActivity activity);
    // Each step of the auth flow has a fragment entry and a presenter entry. A new step needs both
    // entries if both types declare @Inject members.
    void inject(AuthSuccessFragment fragment);
    void inject(AuthSuccessPresenter presenter);
    void inject(AuthEmailFragment fragment);
    void inject(AuthEmailPresenter presenter);
    void inject(AuthUserNameFragment fragment);
    void inject(AuthUserNamePresenter presenter);
    void inject(PassMediaStartFragment fragment);
    void inject(PassMediaStartPresenter presenter);
    void inject(PassMediaFragment fragment);
    void inject(PassMediaPresenter presenter);
    void inject(AuthPincodeFragment fragment);
    void inject(AuthPincodePresenter presenter);
    // The framework can recreate dialog fragments as new instances, for example after a
    // configuration change. A recreated SelectorDialogFragment or TextEditDialogFragment has empty
    // injected fields until it calls this overload again.
    void inject(SelectorDialogFragment fragment);
    void inject(ChatChannelFragment fragment);
    void inject(ChatChannelPresenter fragment);
    void inject(DailyBonusPresenter presenter);
    void inject(TextEditDialogFragment fragment);
    // NeedLoginPresenter has a presenter entry and no matching view entry. Only the presenter's
    // members are filled through this component.
    void inject(NeedLoginPresenter presenter);
    void inject(EventsFragment fragment);
    void inject(EventsPresenter presenter);
    // Each Fwc type gets its own overload. These are separate types, so one entry does not cover
    // another, even where their names are alike.
    void inject(FwcClubGamesInfoTabPresenter presenter);
    void inject(FwcClubSchedulePresenter presenter);
    void inject(FwcGroupInfoTabPresenter presenter);
    void inject(FwcGroupsPresenter presenter);
    void inject(FwcHighlightPresenter presenter);
    void inject(WebHmeterFragment fragment);
    void inject(FwcMainTabFragment fragment);
    void inject(FwcMediaPresenter presenter);
    void inject(FwcNewsFragment fragment);
    void inject(FwcNewsPresenter presenter);
    void inject(FwcPlayersClubPresenter presenter);
    void inject(FwcPlayersMatchPresenter presenter);
    void inject(FwcSchedulePresenter presenter);
    void inject(FwcStatPresenter presenter);
    // GamePresenter and GameWebFragment are injected separately. Bindings they both request
    // resolve to the same instance only when those bindings are @Singleton-scoped and both calls
    // go to the same component instance.
    void inject(GamePresenter presenter);
    void inject(GameWebFragment fragment);
    void inject(GameChatFragment fragment);
    void inject(GameChatPresenter presenter);
    // Dagger ignores the parameter name fragment on this presenter overload and on the next one.
    // GameRatingPresenter and GameSettingPresenter are selected by type only.
    void inject(GameRatingPresenter fragment);
    void inject(GameSettingPresenter fragment);
    void inject(GameHighlightPresenter presenter);
    void inject(GameResultsPresenter presenter);
    void inject(GameStatPresenter presenter);
    void inject(GameTeamPresenter presenter);
    void inject(GameTimelinePresenter presenter);
    void inject(GameStatisticsTabFragment fragment);
    void inject(GameStatisticsTabPresenter presenter);
    void inject(GamesTabFragment fragment);
    void inject(GamesTabPresenter presenter);
    void inject(GamesTabWebFragment fragment);
    // Injecting MainActivity does not inject MainActivityPresenter. Any @Singleton binding
    // requested by both resolves to one shared instance, provided both use the same component
    // instance.
    void inject(MainActivity activity);
    void inject(MainActivityPresenter presenter);
    void inject(MatchCenterFragment fragment);
    void inject(MatchCenterPageFragment fragment);
    void inject(MatchCenterPagePresenter presenter);
    void inject(MatchCenterPresenter presenter);
    // MatchCenterV1Fragment has its own entry next to MatchCenterFragment. The class that calls
    // inject(this) decides which of the two overloads is used.
    void inject(MatchCenterV1Fragment fragment);
    // Here too, the parameter is named activity while its type is a fragment. Only the type
    // MatchCenterSettingsFragment matters to Dagger.
    void inject(MatchCenterSettingsFragment activity);
    void inject(MatchCenterSettingsPresenter presenter);
    void inject(MBonusFragment fragment);
    void inject(MBonusPresenter presenter);
    void inject(MBonusOperationsFragment fragment);
    void inject(MBonusOperationsPresenter presenter);
    void inject(MBonusShopFragment fragment);
    void inject(MBonusShopPresenter presenter);
    void inject(MenuFragment fragment);
    void inject(MenuPresenter presenter);
    void inject(NewsItemFragment fragment);
    void inject(NewsItemPresenter presenter);
    void inject(NewsFragment fragment);
    void inject(NewsPresenter presenter);
    void inject(NewsPlayerActivity activity);
    void inject(NewsVideoPlayerPresenter presenter);
    void inject(OnAirFragment fragment);
    void inject(OnAirPresenter presenter);
    // OnAirPLayerActivity keeps this exact spelling. The overload must name the class as declared,
    // or the file will not compile.
    void inject(OnAirPLayerActivity activity);
    void inject(OnAirPlayerFragmentPresenter presenter);
    // OnAirPlayerFragmentTabV3 and OnAirPlayerFragmentV5 are listed separately. Each needs its own
    // entry for its @Inject members to be filled.
    void inject(OnAirPlayerFragmentTabV3 fragment);
    void inject(OnAirPlayerFragmentV5 fragment);
    void inject(OnAirPPVPresenter presenter);
    void inject(OnAirSchedulePresenter presenter);
    void inject(PDFPresenter presenter);
    void inject(PrizesPresenter presenter);
    void inject(ProductOfferFragment fragment);
    void inject(ProductOfferPresenter presenter);
    void inject(ProfileFragment fragment);
    void inject(ProfilePresenter presenter);
    void inject(ProfileDevicesFragment fragment);
    void inject(ProfileDevicesPresenter presenter);
    void inject(ProfileGamePointsPresenter presenter);
    void inject(ProfileGamePointsDetailPresenter presenter);
    void inject(MonthRatingPresenter presenter);
    // ProfileMPFragment and ProfileMPFragmentV1 each have an overload. If one extends the other,
    // calling inject(this) in the subclass still selects the subclass entry, because that type is
    // the more specific match.
    void inject(ProfileMPFragment fragment);
    void inject(ProfileMPFragmentV1 fragment);
    void inject(ProfileMPPresenter presenter);
    void inject(ProfileMPWebFragment fragment);
    void inject(ProfileMPWebPresenter presenter);
    void inject(OrdersListPresenter presenter);
    void inject(OrderInfoPresenter presenter);
    void inject(ProfilePPVPresenter presenter);
    void inject(ProfileSmartTVPresenter presenter);
    void inject(ProfileSubscribeFragment fragment);
    void inject(ProfileSubscribePresenter presenter);
    void inject(TicketOrdersListPresenter presenter);
    // BarCodePreviewFragment is the only non-presenter entry in the ticket-orders group.
    // TicketOrdersListPresenter and TicketListPresenter are injected through their own calls.
    void inject(BarCodePreviewFragment fragment);
    void inject(TicketListPresenter presenter);
    // PurchaseFPresenter is a different type from the PurchasePresenter listed earlier in this
    // interface. Each needs its own entry, and neither overload injects the other.
    void inject(PurchaseFPresenter presenter);
    void inject(PurchaseFragment fragment);
    void inject(PurchaseVIPFragment fragment);
    void inject(PurchaseVIPPresenter presenter);
    void inject(PurchaseCoinsFragment fragment);
    void inject(PurchaseCoinsPresenter presenter);
    void inject(PurchasePPVFragment fragment);
    void inject(PurchasePPVPresenter presenter);
    void inject(ProductSubscribeFragment fragment);
    void inject(ProductSubscribePresenter presenter);
    void inject(PurchaseVariantsFragment fragment);
    void inject(PurchaseVariantsPresenter presenter);
    // In the RPL group, most screens pair a fragment with a presenter. RPLClubNewsFragment and
    // RPLClubPlayersPresenter appear without a partner, so only the listed type of each is
    // injected.
    void inject(RPLClubFragment fragment);
    void inject(RPLClubPresenter presenter);
    void inject(RPLClubMatchesFragment fragment);
    void inject(RPLClubMatchesPresenter presenter);
    void inject(RPLClubNewsFragment fragment);
    void inject(RPLClubPlayersPresenter presenter);
    void inject(RPLMainFragment fragment);
    void inject(RPLMainPresenter presenter);
    void inject(RPLHighlightsFragment fragment);
    void inject(RPLHighlightsPresenter presenter);
    void inject(RPLNewsFragment fragment);
    void inject(RPLNewsPresenter presenter);
    void inject(RPLMatchFormPresenter presenter);
    void inject(RPLMatchHighlightFragment fragment);
    void inject(RPLMatchHighlightPresenter presenter);
    void inject(RPLMatchStatPresenter presenter);
    void inject(RPLMatchFragment fragment);
    void inject(RPLMatchPresenter presenter);
    void inject(RPLMatchTeamPresenter presenter);
    void inject(RPLMatchTimelinePresenter presenter);
    void inject(RPLPlayerFragment fragment);
    void inject(RPLPlayerPresenter presenter);
    void inject(RPLScheduleFragment fragment);
    void inject(RPLSchedulePresenter presenter);
    void inject(RPLTourTableFragment fragment);
    void inject(RPLTourTablePresenter presenter);
    void inject(SchedulePresenter presenter);
    // The parameter name presenter on SecondScreenFragment has no effect. The overload matches by
    // its fragment type.
    void inject(SecondScreenFragment presenter);
    void inject(SecondScreenPresenter presenter);
    void inject(NotificationSettingPresenter presenter);
    void inject(SubscribesPresenter presenter);
    void inject(NavigationBottomFragment fragment);
    void inject(NavigationBottomPresenter presenter);
    void inject(TournamentsPresenter presenter);
    // Each of the four TvPrograms fragment types and both presenters have their own overload. An
    // entry for a shared superclass would not fill @Inject members declared in these subclasses.
    void inject(TvProgramsAllFragment fragment);
    void inject(TvProgramsFragment fragment);
    void inject(TvProgramsMyFragment fragment);
    void inject(TvProgramsPresenter presenter);
    void inject(TvProgramsTabPresenter presenter);
    void inject(TvProgramsTodayFragment fragment);
    // WebFragment and WebActivity are injected independently. Both are framework-created, so each
    // must call its overload before it uses any injected field.
    void inject(WebFragment fragment);
    void inject(WebActivity activity);
    // Last entry. A new injectable type must be added as another overload in this interface.
    // Without that entry, its inject(this) call has no overload for its own type.
    void inject(WebActivityPresenter presenter);
}
