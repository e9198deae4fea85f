package ru.zenrovik.android.dagger;

import android.content.Context;

import javax.inject.Provider;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.shop.ui.cart_v1.CartPresenterV1;
import ru.zenrovik.android.shop.ui.cart_v1.CartPresenterV1_MembersInjector;
import ru.zenrovik.android.shop.ui.categories.CategoriesPresenter;
import ru.zenrovik.android.shop.ui.categories.CategoriesPresenter_MembersInjector;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Presenter;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Presenter_MembersInjector;
import ru.zenrovik.android.shop.ui.products_v1.ProductsV1Presenter;
import ru.zenrovik.android.shop.ui.products_v1.ProductsV1Presenter_MembersInjector;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Presenter;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Presenter_MembersInjector;
import ru.zenrovik.android.shop.ui.shopList.ShopListPresenter;
import ru.zenrovik.android.shop.ui.shopList.ShopListPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_statistic_result.GameResultsPresenter;
import ru.zenrovik.android.ui.game_statistic_result.GameResultsPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_statistic_statistic.GameStatPresenter;
import ru.zenrovik.android.ui.game_statistic_statistic.GameStatPresenter_MembersInjector;
import ru.zenrovik.android.ui.mbonus.MBonusPresenter;
import ru.zenrovik.android.ui.mbonus.MBonusPresenter_MembersInjector;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsFragment;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsFragment_MembersInjector;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsPresenter;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsPresenter_MembersInjector;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopPresenter;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopPresenter_MembersInjector;
import ru.zenrovik.android.ui.onair_ppv.OnAirPPVPresenter;
import ru.zenrovik.android.ui.onair_ppv.OnAirPPVPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesFragment;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesFragment_MembersInjector;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesPresenter;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_month_rating.MonthRatingPresenter;
import ru.zenrovik.android.ui.profile_month_rating.MonthRatingPresenter_MembersInjector;
import ru.zenrovik.android.ui.schedule.SchedulePresenter;
import ru.zenrovik.android.ui.schedule.SchedulePresenter_MembersInjector;
import ru.zenrovik.android.ui.tv_programs.TvProgramsPresenter;
import ru.zenrovik.android.ui.tv_programs.TvProgramsPresenter_MembersInjector;

/**
 * Component that fills the fields of presenters and fragments from the providers held below. Every
 * presenter method sets the same six BasePresenter fields first and its own fields after, so a new
 * BasePresenter dependency has to be added to each presenter method, not just one.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The provider fields are not final, and every inject method calls get() on them without a null
   * check. They must all be assigned before the first inject call, or that call throws a
   * NullPointerException.
   */
  private Provider<PreferenceHelper> providePreferenceHelperProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AuthInteractor> provideAuthInteractorProvider;

  private Provider<ApiMainImpl> provideApiMainServiceImplProvider;

  private Provider<RouterEx> provideRouterProvider;

  /**
   * Used directly by the composite-disposable and scheduler-provider module calls, not through a
   * Provider. Nothing in this class caches what those calls return.
   */
  private final CompositeDisposableModule compositeDisposableModule;

  /**
   * Sets the BasePresenter fields first, then the ProfileDevicesPresenter fields, and returns the
   * same instance. If a subclass setter writes state that a base setter also wrote, the later
   * subclass call wins, so keep this order.
   */
  private ProfileDevicesPresenter injectProfileDevicesPresenter(ProfileDevicesPresenter instance) {
    // Every get() is a separate provider call. Whether the base and subclass context are the same
    // object depends on how the provider is scoped, not on this method.
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    // The module method runs once per injected presenter. Any sharing of the disposable container
    // between presenters is decided by the module, not by this component.
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    // Like the disposable, the scheduler provider comes from a direct module call made at
    // injection time.
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // The subclass receives the context and API client again through a second get() on each
    // provider. Removing these lines leaves the subclass's own fields unset even though the base
    // fields are filled.
    ProfileDevicesPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ProfileDevicesPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Same shape as the other presenter methods: six base fields, then the context and API client
   * for this subclass.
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
   * Fragment injection fills only the preference helper. No BasePresenter fields are set, and the
   * context, router and API providers are never touched on this path.
   */
  private MBonusOperationsFragment injectMBonusOperationsFragment(MBonusOperationsFragment instance) {
    // Each fragment injection calls get() again, so a fragment injected twice can receive a
    // different helper unless the provider returns one shared instance.
    MBonusOperationsFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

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
   * Fragment path, the same as the bonus-operations fragment: only the preference helper is
   * injected.
   */
  private ProfileDevicesFragment injectProfileDevicesFragment(ProfileDevicesFragment instance) {
    ProfileDevicesFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * The only method here that reads the auth interactor provider, and the only presenter that gets
   * the preference helper twice: once as the base field and once as its own preferences field.
   */
  private TvProgramsPresenter injectTvProgramsPresenter(TvProgramsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    TvProgramsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    // A second get() on the preference helper provider. It is a separate provider call, so the
    // base field and this field are the same object only if the provider returns a shared
    // instance.
    TvProgramsPresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    // Only this presenter depends on the auth interactor. If that provider fails to build,
    // injection of TV programs fails while the other presenters here still inject.
    TvProgramsPresenter_MembersInjector.injectAuthInteractor(instance, provideAuthInteractorProvider.get());
    // The API client is set last for this presenter, after the auth interactor, so a setter that
    // reads the interactor cannot rely on this field already being set.
    TvProgramsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Same base-then-subclass order. The subclass gets only the context and API client.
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
   * The shop presenters below all follow this same base-then-subclass order with only the context
   * and API client as their own fields. A shop presenter that gains another field needs its own
   * setter call added after the base calls.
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
   * The cart presenter is filled the same way as the product presenters. It has no extra fields,
   * so it gets nothing beyond the context and API client.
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
   * The purchase presenter follows the same pattern. Its base fields are set before its own, and
   * the same instance is returned so callers can use the result directly.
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
}
