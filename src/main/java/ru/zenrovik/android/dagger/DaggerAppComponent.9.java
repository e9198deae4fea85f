package ru.zenrovik.android.dagger;

import android.content.Context;

import javax.inject.Provider;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.shop.ui.product.ProductFragment;
import ru.zenrovik.android.shop.ui.product.ProductFragment_MembersInjector;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Fragment;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Fragment_MembersInjector;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Fragment;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Fragment_MembersInjector;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesFragment;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartFragment;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartPresenter;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartPresenter_MembersInjector;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaFragment;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaPresenter;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaPresenter_MembersInjector;
import ru.zenrovik.android.ui.events.EventsFragment;
import ru.zenrovik.android.ui.events.EventsFragment_MembersInjector;
import ru.zenrovik.android.ui.mbonus.MBonusFragment;
import ru.zenrovik.android.ui.mbonus.MBonusFragment_MembersInjector;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopFragment;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopFragment_MembersInjector;
import ru.zenrovik.android.ui.news_item.NewsItemFragment;
import ru.zenrovik.android.ui.news_item.NewsItemFragment_MembersInjector;
import ru.zenrovik.android.ui.profile_game_points.ProfileGamePointsPresenter;
import ru.zenrovik.android.ui.profile_game_points.ProfileGamePointsPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamePointsDetailPresenter;
import ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamePointsDetailPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragment;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragment_MembersInjector;
import ru.zenrovik.android.ui.profile_mp.ProfileMPPresenter;
import ru.zenrovik.android.ui.profile_mp.ProfileMPPresenter_MembersInjector;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebFragment;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebFragment_MembersInjector;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebPresenter;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainFragment;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLScheduleFragment;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLScheduleFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLSchedulePresenter;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLSchedulePresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableFragment;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTablePresenter;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTablePresenter_MembersInjector;
import ru.zenrovik.android.ui.second_screen.SecondScreenFragment;
import ru.zenrovik.android.ui.second_screen.SecondScreenFragment_MembersInjector;
import ru.zenrovik.android.ui.tv_programs.TvProgramsAllFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsAllFragment_MembersInjector;
import ru.zenrovik.android.ui.tv_programs.TvProgramsMyFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsMyFragment_MembersInjector;
import ru.zenrovik.android.ui.tv_programs.TvProgramsTodayFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsTodayFragment_MembersInjector;

/*
 * Private injection helpers that push shared dependencies (preferences, context,
 * router, API client, auth and callback providers) into a set of screen fragments
 * and presenters.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * This module instance is the only source of the composite disposable and scheduler provider for
   * every presenter. It is final and passed as an argument on each factory call, so all presenters
   * draw from one module object.
   */
  private final CompositeDisposableModule compositeDisposableModule;

  /**
   * These provider fields are not final and are never assigned in the methods here. Each must be
   * set before any inject method runs, because calling get() on a null field throws a
   * NullPointerException partway through injection and leaves the instance half-filled.
   */
  private Provider<Context> provideContextProvider;
  private Provider<RouterEx> provideRouterProvider;
  private Provider<ApiMainImpl> provideApiMainServiceImplProvider;
  private Provider<PreferenceHelper> providePreferenceHelperProvider;
  /**
   * Only ProfileMPPresenter and RPLMatchPresenter read this provider. Leave it unset only if both
   * of those are dropped.
   */
  private Provider<AuthInteractor> provideAuthInteractorProvider;
  /**
   * Only NewsItemFragment reads this provider.
   */
  private Provider<CallbackResults> provideCallbackResultsProvider;

  /**
   * Fragments receive only the preference helper, with NewsItemFragment as the one exception. The
   * same instance is returned so callers can inject and use it in one expression.
   */
  private PassMediaFragment injectPassMediaFragment(PassMediaFragment instance) {
    PassMediaFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private PassMediaStartFragment injectPassMediaStartFragment(
      PassMediaStartFragment instance) {
    PassMediaStartFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Every presenter method follows the same order: the six base presenter fields first, then the
   * presenter's own fields. Both sets are filled before the instance is returned, so the presenter
   * must not be used before this method finishes.
   */
  private PassMediaStartPresenter injectPassMediaStartPresenter(
      PassMediaStartPresenter instance) {
    // Each get() call is a separate request to the provider. Whether the base field and the
    // presenter's own field of the same type hold one object depends on how the provider is
    // scoped, and this code does not ensure it.
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    // The factory is called once for each presenter injected. A presenter therefore shares a
    // disposable container with others only if the module hands back the same object on every
    // call.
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
    // This injects context, API client and preferences a second time, into fields declared on this
    // presenter rather than on the base class. A change to one provider affects both copies.
    PassMediaStartPresenter_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    PassMediaStartPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    PassMediaStartPresenter_MembersInjector.injectPreference(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * This uses the same base-then-own order as PassMediaStartPresenter. It has the same three own
   * fields: context, API client and preference helper.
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
    // This injector writes to fields of this presenter that are separate from the base presenter
    // fields set above.
    PassMediaPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    PassMediaPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    PassMediaPresenter_MembersInjector.injectPreference(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private ProfileMPFragment injectProfileMPFragment(ProfileMPFragment instance) {
    ProfileMPFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private ProfileMPWebFragment injectProfileMPWebFragment(ProfileMPWebFragment instance) {
    ProfileMPWebFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * The own field here is named preference helper, while the pass media presenters use preference.
   * Both are still fed from the same provider.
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
    // These three own fields repeat the base context, API client and preference injections with
    // separate get() calls.
    ProfileMPWebPresenter_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    ProfileMPWebPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    ProfileMPWebPresenter_MembersInjector.injectPreferenceHelper(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * This is the only profile presenter that also takes the auth interactor. Its injection needs
   * all six providers and the module to be ready.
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
    // The auth interactor is injected last. Any setter-side logic in the earlier fields cannot
    // rely on it already being present.
    ProfileMPPresenter_MembersInjector.injectAuthInteractor(
        instance, provideAuthInteractorProvider.get());
    return instance;
  }

  private SecondScreenFragment injectSecondScreenFragment(SecondScreenFragment instance) {
    SecondScreenFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private TvProgramsTodayFragment injectTvProgramsTodayFragment(TvProgramsTodayFragment instance) {
    TvProgramsTodayFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private TvProgramsAllFragment injectTvProgramsAllFragment(TvProgramsAllFragment instance) {
    TvProgramsAllFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private TvProgramsMyFragment injectTvProgramsMyFragment(TvProgramsMyFragment instance) {
    TvProgramsMyFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * This is the one fragment with a second dependency. Both providers must be set before it can be
   * injected.
   */
  private NewsItemFragment injectNewsItemFragment(NewsItemFragment instance) {
    NewsItemFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    // The callback results come from their own provider and are not derived from preferences.
    NewsItemFragment_MembersInjector.injectCallbackResults(
        instance, provideCallbackResultsProvider.get());
    return instance;
  }

  private MBonusFragment injectMBonusFragment(MBonusFragment instance) {
    MBonusFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private MBonusShopFragment injectMBonusShopFragment(MBonusShopFragment instance) {
    MBonusShopFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private EventsFragment injectEventsFragment(EventsFragment instance) {
    EventsFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private TicketPlacesFragment injectTicketPlacesFragment(TicketPlacesFragment instance) {
    TicketPlacesFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private ProductFragment injectProductFragment(ProductFragment instance) {
    ProductFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private ProductV1Fragment injectProductV1Fragment(ProductV1Fragment instance) {
    ProductV1Fragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private ShopPurchaseV1Fragment injectShopPurchaseV1Fragment(ShopPurchaseV1Fragment instance) {
    ShopPurchaseV1Fragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * This presenter's own fields are only context and API client. Preferences reach it solely
   * through the base presenter field.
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
    // This duplicates the base context and API client injections into presenter-declared fields.
    ProfileGamePointsPresenter_MembersInjector.injectMContext(
        instance, provideContextProvider.get());
    ProfileGamePointsPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * This has the same field set as ProfileGamePointsPresenter: base fields plus its own context
   * and API client, with no own preference field.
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
   * This fragment, like the other RPL fragments, needs only the preference provider.
   */
  private RPLMainFragment injectRPLMainFragment(RPLMainFragment instance) {
    RPLMainFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * This presenter has no own context field. Context is available only through the base presenter
   * field injected first.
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
    // The presenter's own fields are the API client and preferences. The injector calls them
    // preferences, unlike the profile presenters' preference helper.
    RPLMainPresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    RPLMainPresenter_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * This fragment needs only the preference provider, like the schedule and main fragments.
   */
  private RPLTourTableFragment injectRPLTourTableFragment(
      RPLTourTableFragment instance) {
    RPLTourTableFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private RPLScheduleFragment injectRPLScheduleFragment(RPLScheduleFragment instance) {
    RPLScheduleFragment_MembersInjector.injectPreferences(
        instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * This mirrors RPLMainPresenter exactly: the base fields, then its own API client and
   * preferences.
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
   * This has the smallest own-field set of the presenters: only the API client beyond the six base
   * fields.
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
    // This API client request is separate from the base one above. Whether the two are the same
    // object depends on the provider.
    RPLTourTablePresenter_MembersInjector.injectApiMain(
        instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * This is the only RPL presenter needing the auth interactor. Its provider must be set before a
   * match screen presenter is injected.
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
    // The auth interactor is injected after the API client. This matches the order used for
    // ProfileMPPresenter.
    RPLMatchPresenter_MembersInjector.injectAuthInteractor(
        instance, provideAuthInteractorProvider.get());
    return instance;
  }
}
