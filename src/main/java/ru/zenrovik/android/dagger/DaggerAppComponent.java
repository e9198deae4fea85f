package ru.zenrovik.android.dagger;

import android.content.Context;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.zenrovik.android.billing.BillingRepository;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.interactor.PurchaseInteractor;
import ru.zenrovik.android.mvp.CallbackEmpty;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.navigation.LocalCiceroneHolder;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMain;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.rest.ApiTracking;
import ru.zenrovik.android.rest.ApiTrackingImpl;
import ru.zenrovik.android.services.FCMListenerService;
import ru.zenrovik.android.services.FCMRefreshTokenService;
import ru.zenrovik.android.shop.ui.cart.CartPresenter;
import ru.zenrovik.android.shop.ui.product.ProductPresenter;
import ru.zenrovik.android.shop.ui.products.ProductsPresenter;
import ru.zenrovik.android.shop.ui.shop.ShopPresenter;
import ru.zenrovik.android.shop.ui.shopsFeed.ShopsFeedPresenter;
import ru.zenrovik.android.shop.ui.web.ShopPurchaseFragment;
import ru.zenrovik.android.shop.ui.web.ShopPurchasePresenter;
import ru.zenrovik.android.tickets.ui.arena.ArenaPresenter;
import ru.zenrovik.android.tickets.ui.cart.TicketCartPresenter;
import ru.zenrovik.android.tickets.ui.createOrder.CreateOrderPresenter;
import ru.zenrovik.android.tickets.ui.events.TicketEventsPresenter;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesPresenter;
import ru.zenrovik.android.tickets.ui.reserve.TicketReservePresenter;
import ru.zenrovik.android.tickets.ui.web.WebTicketFragment;
import ru.zenrovik.android.ui.about.AboutPresenter;
import ru.zenrovik.android.ui.auth.AuthActivity;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessFragment;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessPresenter;
import ru.zenrovik.android.ui.auth.email.AuthEmailFragment;
import ru.zenrovik.android.ui.auth.email.AuthEmailPresenter;
import ru.zenrovik.android.ui.auth.nick.AuthUserNameFragment;
import ru.zenrovik.android.ui.auth.nick.AuthUserNamePresenter;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodeFragment;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodePresenter;
import ru.zenrovik.android.ui.base.SelectorDialogFragment;
import ru.zenrovik.android.ui.chat_channel.ChatChannelFragment;
import ru.zenrovik.android.ui.chat_channel.ChatChannelPresenter;
import ru.zenrovik.android.ui.daily_bonus.DailyBonusPresenter;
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
import ru.zenrovik.android.ui.game_chat.GameChatFragment;
import ru.zenrovik.android.ui.main.MainActivity;
import ru.zenrovik.android.ui.main.MainActivityPresenter;
import ru.zenrovik.android.ui.menu.MenuFragment;
import ru.zenrovik.android.ui.menu.MenuPresenter;
import ru.zenrovik.android.ui.news_item.NewsItemPresenter;
import ru.zenrovik.android.ui.news_list.NewsFragment;
import ru.zenrovik.android.ui.news_list.NewsPresenter;
import ru.zenrovik.android.ui.news_video_player.NewsPlayerActivity;
import ru.zenrovik.android.ui.news_video_player.NewsVideoPlayerPresenter;
import ru.zenrovik.android.ui.onair.OnAirPresenter;
import ru.zenrovik.android.ui.onair_player.OnAirPLayerActivity;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentPresenter;
import ru.zenrovik.android.ui.onair_schedule.OnAirSchedulePresenter;
import ru.zenrovik.android.ui.pdf.PDFPresenter;
import ru.zenrovik.android.ui.prizes.PrizesPresenter;
import ru.zenrovik.android.ui.product_offer.ProductOfferFragment;
import ru.zenrovik.android.ui.product_offer.ProductOfferPresenter;
import ru.zenrovik.android.ui.profile.ProfileFragment;
import ru.zenrovik.android.ui.profile.ProfilePresenter;
import ru.zenrovik.android.ui.profile_orders.OrdersListPresenter;
import ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoPresenter;
import ru.zenrovik.android.ui.profile_smartTV.ProfileSmartTVPresenter;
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
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribePresenter;
import ru.zenrovik.android.ui.second_screen.SecondScreenPresenter;
import ru.zenrovik.android.ui.settings.NotificationSettingPresenter;
import ru.zenrovik.android.ui.subscribes.SubscribesPresenter;
import ru.zenrovik.android.ui.tabs.NavigationBottomFragment;
import ru.zenrovik.android.ui.tabs.NavigationBottomPresenter;
import ru.zenrovik.android.web.WebFragment;
import ru.zenrovik.android.web.activity.WebActivity;
import ru.zenrovik.android.web.activity.WebActivityPresenter;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Each field holds one cached provider per binding. Instances are shared only among requesters of
 * the same component instance. A second component made through builder() builds its own copies of
 * everything.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PreferenceHelper> providePreferenceHelperProvider;

  private Provider<ApiMainImpl> provideApiMainServiceImplProvider;

  private Provider<AuthInteractor> provideAuthInteractorProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiMain> provideApiMainServiceProvider;

  private Provider<RouterEx> provideRouterProvider;

  private Provider<LocalCiceroneHolder> provideLocalNavigationHolderProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private Provider<ApiTrackingImpl> provideApiMain1ServiceImplProvider;

  private Provider<Retrofit> provideRetrofit1Provider;

  private Provider<ApiTracking> provideApiMain1ServiceProvider;

  private Provider<CallbackResults> provideCallbackResultsProvider;

  private Provider<CallbackEmpty> provideCallbackEmptyProvider;

  private Provider<PurchaseInteractor> providePurchaseInteractorProvider;

  private Provider<BillingRepository> provideBillingRepositoryProvider;

  /**
   * This is the only module kept on the instance after construction. The other modules are reached
   * only through the factories created in initialize.
   */
  private final CompositeDisposableModule compositeDisposableModule;

  /**
   * The constructor is private, so instances come only from builder(). The modules are handed
   * straight to initialize and none is checked here.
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
    this.compositeDisposableModule = compositeDisposableModuleParam;
    initialize(contextModuleParam, compositeDisposableModuleParam, apiModuleParam, apiServicesModuleParam, retrofitModuleParam, navigationModuleParam, localNavigationModuleParam, preferenceHelperModuleParam, authInteractorModuleParam, purchaseInteractorModuleParam, callbackResultsModuleParam, callbackEmptyModuleParam, billingRepositoryModuleParam);

  }

  /**
   * This is the only way to create the component from outside, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every binding is wrapped in DoubleCheck. Each module method then runs at most once, on the
   * first get(), and the same instance is returned for the life of this component. Concurrent
   * first calls still yield one instance. No module method runs while this method runs.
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

    // Each factory receives the provider fields as they stand at the moment of its create call. A
    // field must therefore be assigned before any line that passes it on. If a dependent line
    // moves above its dependency, the factory gets a null provider, and the failure only shows up
    // at that binding's first get(). Context goes first because six other bindings read it.
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));

    // Nothing else assigned in this method takes the preference helper provider. Reordering it
    // only has to respect Context.
    this.providePreferenceHelperProvider = DoubleCheck.provider(PreferenceHelperModule_ProvidePreferenceHelperFactory.create(preferenceHelperModuleParam, provideContextProvider));

    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideContextProvider));

    // This reads provideRetrofitProvider, so it must stay below the first Retrofit line. The chain
    // runs Context → Retrofit → ApiMain → ApiMainImpl, and each step needs the one before it
    // already assigned.
    this.provideApiMainServiceProvider = DoubleCheck.provider(ApiServicesModule_ProvideApiMainServiceFactory.create(apiServicesModuleParam, provideRetrofitProvider));

    // The field is declared earlier than the ApiMain service it wraps, but only assignment order
    // counts here. The service line must come first.
    this.provideApiMainServiceImplProvider = DoubleCheck.provider(ApiModule_ProvideApiMainServiceImplFactory.create(apiModuleParam, provideApiMainServiceProvider));

    // This needs only Context, so it may sit anywhere after the Context line.
    this.provideAuthInteractorProvider = DoubleCheck.provider(AuthInteractorModule_ProvideAuthInteractorFactory.create(authInteractorModuleParam, provideContextProvider));

    // Router and NavigatorHolder come from the same NavigationModule instance through separate
    // providers. Each is cached on its own.
    this.provideRouterProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(navigationModuleParam));

    // This holder has no dependencies, so its position is free. One holder is shared by every
    // requester of this component.
    this.provideLocalNavigationHolderProvider = DoubleCheck.provider(LocalNavigationModule_ProvideLocalNavigationHolderFactory.create(localNavigationModuleParam));

    this.provideNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create(navigationModuleParam));

    // This is a second Retrofit, distinct from provideRetrofitProvider. Within this component it
    // feeds only the ApiTracking chain below, and the first one feeds only ApiMain. Swapping the
    // providers passed in the next two lines would send each API through the other Retrofit.
    this.provideRetrofit1Provider = DoubleCheck.provider(RetrofitModule_ProvideRetrofit1Factory.create(retrofitModuleParam, provideContextProvider));

    this.provideApiMain1ServiceProvider = DoubleCheck.provider(ApiServicesModule_ProvideApiMain1ServiceFactory.create(apiServicesModuleParam, provideRetrofit1Provider));

    // This yields ApiTrackingImpl, built on the ApiTracking service from the line above. It must
    // follow that line for the same ordering reason.
    this.provideApiMain1ServiceImplProvider = DoubleCheck.provider(ApiModule_ProvideApiMain1ServiceImplFactory.create(apiModuleParam, provideApiMain1ServiceProvider));

    // The two callback bindings take no dependencies, so their order is free. Each is still a
    // single shared instance.
    this.provideCallbackResultsProvider = DoubleCheck.provider(CallbackResultsModule_ProvideCallbackResultsFactory.create(callbackResultsModuleParam));

    this.provideCallbackEmptyProvider = DoubleCheck.provider(CallbackEmptyModule_ProvideCallbackEmptyFactory.create(callbackEmptyModuleParam));

    // Purchase and billing bindings depend only on Context. Both must stay after the Context line
    // and are otherwise independent of each other.
    this.providePurchaseInteractorProvider = DoubleCheck.provider(PurchaseInteractorModule_ProvidePurchaseInteractorFactory.create(purchaseInteractorModuleParam, provideContextProvider));

    this.provideBillingRepositoryProvider = DoubleCheck.provider(BillingRepositoryModule_ProvideBillingRepositoryFactory.create(billingRepositoryModuleParam, provideContextProvider));
  }

  @Override
  public Context getContext() {
    // This returns the cached Context. Every call, and every binding built on Context, sees the
    // same object.
    return provideContextProvider.get();
  }

  /**
   * Each overload passes the requester to the method for that exact type. Java picks the overload
   * by the argument's declared type. An object held in a variable of a listed supertype reaches
   * that supertype's overload, not the one for its runtime class.
   */
  @Override
  public void inject(AuthInteractor requester) {
    injectAuthInteractor(requester);
  }

  @Override
  public void inject(PurchaseInteractor requester) {
    injectPurchaseInteractor(requester);
  }

  @Override
  public void inject(NavigationBottomPresenter requester) {
    injectNavigationBottomPresenter(requester);
  }

  @Override
  public void inject(NavigationBottomFragment requester) {
    injectNavigationBottomFragment(requester);
  }

  @Override
  public void inject(OnAirPresenter requester) {
    injectOnAirPresenter(requester);
  }

  @Override
  public void inject(NewsPresenter requester) {
    injectNewsPresenter(requester);
  }

  @Override
  public void inject(NewsItemPresenter requester) {
    injectNewsItemPresenter(requester);
  }

  @Override
  public void inject(OnAirSchedulePresenter requester) {
    injectOnAirSchedulePresenter(requester);
  }

  @Override
  public void inject(MainActivity requester) {
    injectMainActivity(requester);
  }

  @Override
  public void inject(AuthActivity requester) {
    injectAuthActivity(requester);
  }

  @Override
  public void inject(OnAirPLayerActivity requester) {
    injectOnAirPLayerActivity(requester);
  }

  @Override
  public void inject(NewsPlayerActivity requester) {
    injectNewsPlayerActivity(requester);
  }

  @Override
  public void inject(AuthEmailPresenter requester) {
    injectAuthEmailPresenter(requester);
  }

  @Override
  public void inject(AuthEmailFragment requester) {
    injectAuthEmailFragment(requester);
  }

  @Override
  public void inject(AuthUserNamePresenter requester) {
    injectAuthUserNamePresenter(requester);
  }

  @Override
  public void inject(AuthUserNameFragment requester) {
    injectAuthUserNameFragment(requester);
  }

  @Override
  public void inject(AuthPincodeFragment requester) {
    injectAuthPincodeFragment(requester);
  }

  @Override
  public void inject(AuthPincodePresenter requester) {
    injectAuthPincodePresenter(requester);
  }

  @Override
  public void inject(MenuPresenter requester) {
    injectMenuPresenter(requester);
  }

  @Override
  public void inject(ProfilePresenter requester) {
    injectProfilePresenter(requester);
  }

  @Override
  public void inject(AboutPresenter requester) {
    injectAboutPresenter(requester);
  }

  @Override
  public void inject(MenuFragment requester) {
    injectMenuFragment(requester);
  }

  @Override
  public void inject(SubscribesPresenter requester) {
    injectSubscribesPresenter(requester);
  }

  @Override
  public void inject(PurchaseFragment requester) {
    injectPurchaseFragment(requester);
  }

  @Override
  public void inject(PurchaseFPresenter requester) {
    injectPurchaseFPresenter(requester);
  }

  @Override
  public void inject(SecondScreenPresenter requester) {
    injectSecondScreenPresenter(requester);
  }

  @Override
  public void inject(EventsPresenter requester) {
    injectEventsPresenter(requester);
  }

  @Override
  public void inject(OnAirPlayerFragmentPresenter requester) {
    injectOnAirPlayerFragmentPresenter(requester);
  }

  @Override
  public void inject(PurchaseCoinsPresenter requester) {
    injectPurchaseCoinsPresenter(requester);
  }

  @Override
  public void inject(PurchaseCoinsFragment requester) {
    injectPurchaseCoinsFragment(requester);
  }

  @Override
  public void inject(ProductSubscribePresenter requester) {
    injectProductSubscribePresenter(requester);
  }

  @Override
  public void inject(PurchaseVIPPresenter requester) {
    injectPurchaseVIPPresenter(requester);
  }

  @Override
  public void inject(PurchaseVIPFragment requester) {
    injectPurchaseVIPFragment(requester);
  }

  @Override
  public void inject(ShopsFeedPresenter requester) {
    injectShopsFeedPresenter(requester);
  }

  @Override
  public void inject(ShopPresenter requester) {
    injectShopPresenter(requester);
  }

  @Override
  public void inject(ProductsPresenter requester) {
    injectProductsPresenter(requester);
  }

  @Override
  public void inject(ProductPresenter requester) {
    injectProductPresenter(requester);
  }

  @Override
  public void inject(ProductOfferPresenter requester) {
    injectProductOfferPresenter(requester);
  }

  @Override
  public void inject(ArenaPresenter requester) {
    injectArenaPresenter(requester);
  }

  @Override
  public void inject(TicketEventsPresenter requester) {
    injectTicketEventsPresenter(requester);
  }

  @Override
  public void inject(SelectorDialogFragment requester) {
    injectSelectorDialogFragment(requester);
  }

  @Override
  public void inject(MainActivityPresenter requester) {
    injectMainActivityPresenter(requester);
  }

  @Override
  public void inject(CartPresenter requester) {
    injectCartPresenter(requester);
  }

  @Override
  public void inject(ShopPurchasePresenter requester) {
    injectShopPurchasePresenter(requester);
  }

  @Override
  public void inject(TicketPlacesPresenter requester) {
    injectTicketPlacesPresenter(requester);
  }

  @Override
  public void inject(TicketCartPresenter requester) {
    injectTicketCartPresenter(requester);
  }

  @Override
  public void inject(ShopPurchaseFragment requester) {
    injectShopPurchaseFragment(requester);
  }

  @Override
  public void inject(CreateOrderPresenter requester) {
    injectCreateOrderPresenter(requester);
  }

  @Override
  public void inject(WebFragment requester) {
    injectWebFragment(requester);
  }

  @Override
  public void inject(NewsFragment requester) {
    injectNewsFragment(requester);
  }

  @Override
  public void inject(TicketListPresenter requester) {
    injectTicketListPresenter(requester);
  }

  @Override
  public void inject(TicketOrdersListPresenter requester) {
    injectTicketOrdersListPresenter(requester);
  }

  @Override
  public void inject(TicketReservePresenter requester) {
    injectTicketReservePresenter(requester);
  }

  @Override
  public void inject(OrdersListPresenter requester) {
    injectOrdersListPresenter(requester);
  }

  @Override
  public void inject(OrderInfoPresenter requester) {
    injectOrderInfoPresenter(requester);
  }

  @Override
  public void inject(ProfileSubscribePresenter requester) {
    injectProfileSubscribePresenter(requester);
  }

  @Override
  public void inject(PrizesPresenter requester) {
    injectPrizesPresenter(requester);
  }

  @Override
  public void inject(ProfileFragment requester) {
    injectProfileFragment(requester);
  }

  @Override
  public void inject(ProfileSmartTVPresenter requester) {
    injectProfileSmartTVPresenter(requester);
  }

  @Override
  public void inject(AuthSuccessPresenter requester) {
    injectAuthSuccessPresenter(requester);
  }

  @Override
  public void inject(NewsVideoPlayerPresenter requester) {
    injectNewsVideoPlayerPresenter(requester);
  }

  @Override
  public void inject(DailyBonusPresenter requester) {
    injectDailyBonusPresenter(requester);
  }

  @Override
  public void inject(BarCodePreviewFragment requester) {
    injectBarCodePreviewFragment(requester);
  }

  @Override
  public void inject(WebTicketFragment requester) {
    injectWebTicketFragment(requester);
  }

  @Override
  public void inject(FCMRefreshTokenService requester) {
    injectFCMRefreshTokenService(requester);
  }

  @Override
  public void inject(FCMListenerService requester) {
    injectFCMListenerService(requester);
  }

  @Override
  public void inject(AuthSuccessFragment requester) {
    injectAuthSuccessFragment(requester);
  }

  @Override
  public void inject(NotificationSettingPresenter requester) {
    injectNotificationSettingPresenter(requester);
  }

  @Override
  public void inject(ProductOfferFragment requester) {
    injectProductOfferFragment(requester);
  }

  @Override
  public void inject(ChatChannelPresenter requester) {
    injectChatChannelPresenter(requester);
  }

  @Override
  public void inject(PDFPresenter requester) {
    injectPDFPresenter(requester);
  }

  @Override
  public void inject(ChatChannelFragment requester) {
    injectChatChannelFragment(requester);
  }

  @Override
  public void inject(WebActivityPresenter requester) {
    injectWebActivityPresenter(requester);
  }

  @Override
  public void inject(WebActivity requester) {
    injectWebActivity(requester);
  }

  @Override
  public void inject(FwcGroupsPresenter requester) {
    injectFwcGroupsPresenter(requester);
  }

  @Override
  public void inject(FwcNewsFragment requester) {
    injectFwcNewsFragment(requester);
  }

  @Override
  public void inject(FwcNewsPresenter requester) {
    injectFwcNewsPresenter(requester);
  }

  @Override
  public void inject(FwcSchedulePresenter requester) {
    injectFwcSchedulePresenter(requester);
  }

  @Override
  public void inject(FwcGroupInfoTabPresenter requester) {
    injectFwcGroupInfoTabPresenter(requester);
  }

  @Override
  public void inject(FwcPlayersClubPresenter requester) {
    injectFwcPlayersClubPresenter(requester);
  }

  @Override
  public void inject(FwcClubGamesInfoTabPresenter requester) {
    injectFwcClubGamesInfoTabPresenter(requester);
  }

  @Override
  public void inject(FwcClubSchedulePresenter requester) {
    injectFwcClubSchedulePresenter(requester);
  }

  @Override
  public void inject(FwcMediaPresenter requester) {
    injectFwcMediaPresenter(requester);
  }

  @Override
  public void inject(FwcPlayersMatchPresenter requester) {
    injectFwcPlayersMatchPresenter(requester);
  }

  @Override
  public void inject(FwcStatPresenter requester) {
    injectFwcStatPresenter(requester);
  }

  @Override
  public void inject(FwcHighlightPresenter requester) {
    injectFwcHighlightPresenter(requester);
  }

  @Override
  public void inject(WebHmeterFragment requester) {
    injectWebHmeterFragment(requester);
  }

  @Override
  public void inject(FwcMainTabFragment requester) {
    injectFwcMainTabFragment(requester);
  }

  @Override
  public void inject(GamePresenter requester) {
    injectGamePresenter(requester);
  }

  @Override
  public void inject(GameChatFragment requester) {
    injectGameChatFragment(requester);
  }
}
