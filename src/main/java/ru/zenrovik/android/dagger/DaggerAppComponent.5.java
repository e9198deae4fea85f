package ru.zenrovik.android.dagger;

import android.content.Context;

import javax.inject.Provider;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.shop.ui.cart.CartPresenter;
import ru.zenrovik.android.shop.ui.cart.CartPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.web.ShopPurchaseFragment;
import ru.zenrovik.android.shop.ui.web.ShopPurchaseFragment_MembersInjector;
import ru.zenrovik.android.shop.ui.web.ShopPurchasePresenter;
import ru.zenrovik.android.shop.ui.web.ShopPurchasePresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.cart.TicketCartPresenter;
import ru.zenrovik.android.tickets.ui.cart.TicketCartPresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.createOrder.CreateOrderPresenter;
import ru.zenrovik.android.tickets.ui.createOrder.CreateOrderPresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesPresenter;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesPresenter_MembersInjector;
import ru.zenrovik.android.tickets.ui.reserve.TicketReservePresenter;
import ru.zenrovik.android.tickets.ui.reserve.TicketReservePresenter_MembersInjector;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessPresenter;
import ru.zenrovik.android.ui.auth.auth_success.AuthSuccessPresenter_MembersInjector;
import ru.zenrovik.android.ui.news_list.NewsFragment;
import ru.zenrovik.android.ui.news_list.NewsFragment_MembersInjector;
import ru.zenrovik.android.ui.news_video_player.NewsVideoPlayerPresenter;
import ru.zenrovik.android.ui.news_video_player.NewsVideoPlayerPresenter_MembersInjector;
import ru.zenrovik.android.ui.prizes.PrizesPresenter;
import ru.zenrovik.android.ui.prizes.PrizesPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile.ProfileFragment;
import ru.zenrovik.android.ui.profile.ProfileFragment_MembersInjector;
import ru.zenrovik.android.ui.profile_orders.OrdersListPresenter;
import ru.zenrovik.android.ui.profile_orders.OrdersListPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoPresenter;
import ru.zenrovik.android.ui.profile_orders.order_info.OrderInfoPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_smartTV.ProfileSmartTVPresenter;
import ru.zenrovik.android.ui.profile_smartTV.ProfileSmartTVPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribePresenter;
import ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribePresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListPresenter;
import ru.zenrovik.android.ui.profile_ticket_orders.TicketOrdersListPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.TicketListPresenter;
import ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info.TicketListPresenter_MembersInjector;
import ru.zenrovik.android.web.WebFragment;
import ru.zenrovik.android.web.WebFragment_MembersInjector;

/**
 * Dagger component that fills injected fields on presenters and fragments after they are created
 * elsewhere. Each inject method takes an existing instance, sets its fields in place and returns
 * the same object. Every field is set through a generated MembersInjector helper, never by a
 * constructor.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are read with get() on every injection, so whether two injections share an
   * instance depends on each provider's scoping, not on this class.
   */
  private Provider<Context> provideContextProvider;

  private Provider<RouterEx> provideRouterProvider;

  private Provider<ApiMainImpl> provideApiMainServiceImplProvider;

  private Provider<PreferenceHelper> providePreferenceHelperProvider;

  private Provider<CallbackResults> provideCallbackResultsProvider;

  /**
   * Final, so the disposable and scheduler factories always read the one module passed in when the
   * component is built.
   */
  private final CompositeDisposableModule compositeDisposableModule;

  /**
   * Presenter injection sets the BasePresenter members first, then the fields declared on the
   * concrete class. This is the superclass-first order Dagger uses. A field set here is not read
   * by this method, so the order matters only if a setter itself reads other fields.
   */
  private CartPresenter injectCartPresenter(CartPresenter instance) {
    // Each get() is a separate call. Nothing is cached in this method, so the base and subclass
    // context fields may get different objects if the provider is unscoped.
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    // The module factory method is called once per injected presenter and is not stored on the
    // component. Whether each presenter gets its own disposable container depends on that module
    // method.
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance,
        CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            compositeDisposableModule));

    // Like the disposable, this is fetched from the module on each injection rather than from a
    // Provider field.
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance,
        CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            compositeDisposableModule));

    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    // CartPresenter declares its own context and API fields apart from the base ones, so both sets
    // must be filled. Leaving these out would leave the subclass fields unset even though the base
    // ones are set.
    CartPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());

    CartPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

    return instance;
  }

  /**
   * Same base-then-own order as the cart presenter, with the concrete class taking its own context
   * and API fields.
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
   * This presenter takes a third concrete field, preferences, in addition to the usual context and
   * API pair.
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

    // PreferenceHelper is fetched again here after the base injection. The subclass field may
    // differ from the base one when the provider is unscoped.
    TicketPlacesPresenter_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());

    return instance;
  }

  /**
   * Base members first, then the ticket cart presenter's own context and API fields.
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
   * This fragment gets only preferences. No base presenter members are set, so it has no router,
   * API or disposable from this component.
   */
  private ShopPurchaseFragment injectShopPurchaseFragment(ShopPurchaseFragment instance) {
    ShopPurchaseFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());

    return instance;
  }

  /**
   * Along with context and API, this presenter receives a PreferenceHelper under its own field,
   * separate from the base preferenceHelper.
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

    // A second PreferenceHelper fetch, independent of the base one set above.
    CreateOrderPresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());

    return instance;
  }

  /**
   * Fragment injection: preferences and router only. The router comes from the same provider the
   * presenters use.
   */
  private WebFragment injectWebFragment(WebFragment instance) {
    WebFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());

    WebFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());

    return instance;
  }

  /**
   * In the methods shown here, this is the only injection that reads the CallbackResults provider.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());

    // CallbackResults is set after preferences. Neither setter depends on the other, so swapping
    // them changes nothing here.
    NewsFragment_MembersInjector.injectCallbackResults(
        instance, provideCallbackResultsProvider.get());

    return instance;
  }

  /**
   * Base members first, then the ticket list presenter's own context and API fields.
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
   * Base members first, then the ticket orders list presenter's own context and API fields.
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
   * Base members first, then the ticket reserve presenter's own context and API fields.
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
   * Base members first, then the orders list presenter's own context and API fields.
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
   * Base members first, then the order info presenter's own context and API fields.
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
   * Base members first, then the subscription presenter's own context and API fields.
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
   * Base members first, then the prizes presenter's own context and API fields.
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
   * Fragment that receives only preferences, with no router or callback results.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());

    return instance;
  }

  /**
   * Base members first, then the smart TV presenter's own context and API fields.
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
   * Like the ticket places and create order presenters, this one takes an extra preferences field
   * besides context and API.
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

    // Its setter is named injectPreference, singular. It is a separate field from the base
    // preferenceHelper and is filled by its own get() call.
    AuthSuccessPresenter_MembersInjector.injectPreference(
        instance, providePreferenceHelperProvider.get());

    return instance;
  }

  /**
   * Base members first, then the video player presenter's own context and API fields.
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
}
