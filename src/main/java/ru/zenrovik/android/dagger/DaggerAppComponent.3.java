package ru.zenrovik.android.dagger;

import android.content.Context;

import javax.inject.Provider;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.LocalCiceroneHolder;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.ui.about.AboutPresenter;
import ru.zenrovik.android.ui.about.AboutPresenter_MembersInjector;
import ru.zenrovik.android.ui.auth.AuthActivity;
import ru.zenrovik.android.ui.auth.AuthActivity_MembersInjector;
import ru.zenrovik.android.ui.auth.email.AuthEmailFragment;
import ru.zenrovik.android.ui.auth.email.AuthEmailFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.email.AuthEmailPresenter;
import ru.zenrovik.android.ui.auth.email.AuthEmailPresenter_MembersInjector;
import ru.zenrovik.android.ui.auth.nick.AuthUserNameFragment;
import ru.zenrovik.android.ui.auth.nick.AuthUserNameFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.nick.AuthUserNamePresenter;
import ru.zenrovik.android.ui.auth.nick.AuthUserNamePresenter_MembersInjector;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodeFragment;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodeFragment_MembersInjector;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodePresenter;
import ru.zenrovik.android.ui.auth.pincode.AuthPincodePresenter_MembersInjector;
import ru.zenrovik.android.ui.main.MainActivity;
import ru.zenrovik.android.ui.main.MainActivity_MembersInjector;
import ru.zenrovik.android.ui.menu.MenuFragment;
import ru.zenrovik.android.ui.menu.MenuFragment_MembersInjector;
import ru.zenrovik.android.ui.menu.MenuPresenter;
import ru.zenrovik.android.ui.menu.MenuPresenter_MembersInjector;
import ru.zenrovik.android.ui.news_item.NewsItemPresenter;
import ru.zenrovik.android.ui.news_item.NewsItemPresenter_MembersInjector;
import ru.zenrovik.android.ui.news_list.NewsPresenter;
import ru.zenrovik.android.ui.news_list.NewsPresenter_MembersInjector;
import ru.zenrovik.android.ui.news_video_player.NewsPlayerActivity;
import ru.zenrovik.android.ui.news_video_player.NewsPlayerActivity_MembersInjector;
import ru.zenrovik.android.ui.onair.OnAirPresenter;
import ru.zenrovik.android.ui.onair.OnAirPresenter_MembersInjector;
import ru.zenrovik.android.ui.onair_player.OnAirPLayerActivity;
import ru.zenrovik.android.ui.onair_player.OnAirPLayerActivity_MembersInjector;
import ru.zenrovik.android.ui.onair_schedule.OnAirSchedulePresenter;
import ru.zenrovik.android.ui.onair_schedule.OnAirSchedulePresenter_MembersInjector;
import ru.zenrovik.android.ui.profile.ProfilePresenter;
import ru.zenrovik.android.ui.profile.ProfilePresenter_MembersInjector;
import ru.zenrovik.android.ui.purchase.PurchaseFPresenter;
import ru.zenrovik.android.ui.purchase.PurchaseFPresenter_MembersInjector;
import ru.zenrovik.android.ui.purchase.PurchaseFragment;
import ru.zenrovik.android.ui.purchase.PurchaseFragment_MembersInjector;
import ru.zenrovik.android.ui.subscribes.SubscribesPresenter;
import ru.zenrovik.android.ui.subscribes.SubscribesPresenter_MembersInjector;
import ru.zenrovik.android.ui.tabs.NavigationBottomFragment;
import ru.zenrovik.android.ui.tabs.NavigationBottomFragment_MembersInjector;
import ru.zenrovik.android.ui.tabs.NavigationBottomPresenter;
import ru.zenrovik.android.ui.tabs.NavigationBottomPresenter_MembersInjector;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Fills the dependency fields of objects the app constructs itself (activities, fragments and
 * presenters) through each class's MembersInjector helper. Each inject method changes the instance
 * it is given and returns that same instance, never a new one.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The provider fields are read on every inject call, so they must be assigned before the first
   * injection. A null provider here throws NullPointerException at get().
   */
  private Provider<ApiMainImpl> provideApiMainServiceImplProvider;
  private Provider<AuthInteractor> provideAuthInteractorProvider;
  private Provider<Context> provideContextProvider;
  private Provider<LocalCiceroneHolder> provideLocalNavigationHolderProvider;
  private Provider<NavigatorHolder> provideNavigatorHolderProvider;
  private Provider<PreferenceHelper> providePreferenceHelperProvider;
  private Provider<RouterEx> provideRouterProvider;
  /**
   * This module backs the composite-disposable and scheduler bindings. The field is final, so one
   * module instance serves every injection for the component's lifetime.
   */
  private final CompositeDisposableModule compositeDisposableModule;

  private NavigationBottomPresenter injectNavigationBottomPresenter(NavigationBottomPresenter instance) {
    // Every presenter method injects the six BasePresenter fields first, always in this order, and
    // only then its own class's fields. A field added to BasePresenter needs a matching call in
    // every presenter method here, or that presenter keeps it unset.
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    // The composite disposable and the scheduler provider do not go through a Provider field. They
    // come from the module's factory methods on every injection, so each presenter receives
    // whatever those methods return for that call.
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // NavigationBottomPresenter declares its own context and API fields apart from the
    // BasePresenter ones. Each is filled from a separate get() call after the base block, and
    // dropping either block leaves one level of fields unset.
    NavigationBottomPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    NavigationBottomPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  private NavigationBottomFragment injectNavigationBottomFragment(NavigationBottomFragment instance) {
    // This fragment gets the LocalCiceroneHolder, not the NavigatorHolder that the activities
    // receive.
    NavigationBottomFragment_MembersInjector.injectCiceroneHolder(instance, provideLocalNavigationHolderProvider.get());
    NavigationBottomFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private OnAirPresenter injectOnAirPresenter(OnAirPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // At subclass level OnAirPresenter receives only the API field. Its context comes from
    // BasePresenter alone.
    OnAirPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // The NewsPresenter fields are set after the base ones. Its preference field is separate from
    // BasePresenter's preferenceHelper and gets its own get() call.
    NewsPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    NewsPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    NewsPresenter_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private NewsItemPresenter injectNewsItemPresenter(NewsItemPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // Same pattern as NewsPresenter: the subclass context, API and preference fields are set after
    // the base block.
    NewsItemPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    NewsItemPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    NewsItemPresenter_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private OnAirSchedulePresenter injectOnAirSchedulePresenter(OnAirSchedulePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // The subclass context and API fields are set after the base block. This presenter takes no
    // preference field of its own.
    OnAirSchedulePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    OnAirSchedulePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  /**
   * Activities receive the NavigatorHolder. MainActivity also takes preferences, which the other
   * activities do not.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    MainActivity_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private AuthActivity injectAuthActivity(AuthActivity instance) {
    // AuthActivity, like the two player activities below, receives only the NavigatorHolder.
    AuthActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    return instance;
  }

  private OnAirPLayerActivity injectOnAirPLayerActivity(OnAirPLayerActivity instance) {
    OnAirPLayerActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    return instance;
  }

  private NewsPlayerActivity injectNewsPlayerActivity(NewsPlayerActivity instance) {
    NewsPlayerActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    return instance;
  }

  private AuthEmailPresenter injectAuthEmailPresenter(AuthEmailPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // The auth email presenter fields are set after the base block, including its own preference
    // field.
    AuthEmailPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    AuthEmailPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    AuthEmailPresenter_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private AuthEmailFragment injectAuthEmailFragment(AuthEmailFragment instance) {
    // Fragments other than the bottom navigation one receive only the PreferenceHelper.
    AuthEmailFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private AuthUserNamePresenter injectAuthUserNamePresenter(AuthUserNamePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // The subclass context, API and preference fields are set after the base block.
    AuthUserNamePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    AuthUserNamePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    AuthUserNamePresenter_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private AuthUserNameFragment injectAuthUserNameFragment(AuthUserNameFragment instance) {
    AuthUserNameFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private AuthPincodeFragment injectAuthPincodeFragment(AuthPincodeFragment instance) {
    AuthPincodeFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private AuthPincodePresenter injectAuthPincodePresenter(AuthPincodePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // The subclass context, API and preference fields are set after the base block.
    AuthPincodePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    AuthPincodePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    AuthPincodePresenter_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private MenuPresenter injectMenuPresenter(MenuPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // MenuPresenter's preference field is named preferences. Like the others it is filled after
    // the base preferenceHelper, from a separate get() call.
    MenuPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    MenuPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    MenuPresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    // MenuPresenter is the only class here that receives the AuthInteractor. Any other class that
    // needs it must get a call like this one.
    MenuPresenter_MembersInjector.injectAuthInteractor(instance, provideAuthInteractorProvider.get());
    return instance;
  }

  private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    ProfilePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    ProfilePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // ProfilePresenter names its preference field preferenceHelper, the same as BasePresenter. It
    // is still a separate injection target, set after the base one.
    ProfilePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // At subclass level this presenter receives only context and API, with no preference field.
    AboutPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    AboutPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  private MenuFragment injectMenuFragment(MenuFragment instance) {
    MenuFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private SubscribesPresenter injectSubscribesPresenter(SubscribesPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // At subclass level this presenter receives only context and API, with no preference field.
    SubscribesPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    SubscribesPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    return instance;
  }

  private PurchaseFragment injectPurchaseFragment(PurchaseFragment instance) {
    PurchaseFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private PurchaseFPresenter injectPurchaseFPresenter(PurchaseFPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    // PurchaseFPresenter's own context, API and preferences fields are filled after the base
    // block.
    PurchaseFPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    PurchaseFPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    PurchaseFPresenter_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }
}
