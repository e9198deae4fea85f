package ru.zenrovik.android.dagger;

import android.content.Context;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenrovik.android.billing.BillingRepository;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.interactor.PurchaseInteractor;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.mvp.CallbackEmpty;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.mvp.purchase.PurchasePresenter;
import ru.zenrovik.android.mvp.purchase.PurchasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopFragment;
import ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopPresenter;
import ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopPresenter_MembersInjector;
import ru.zenrovik.android.ui.about.AboutFragment;
import ru.zenrovik.android.ui.about.AboutFragment_MembersInjector;
import ru.zenrovik.android.ui.dialogs.TextEditDialogFragment;
import ru.zenrovik.android.ui.dialogs.TextEditDialogFragment_MembersInjector;
import ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginPresenter;
import ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabFragment;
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
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentTabV3;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentTabV3_MembersInjector;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentV5;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentV5_MembersInjector;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragmentV1;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragmentV1_MembersInjector;
import ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribeFragment;
import ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribeFragment_MembersInjector;
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribeFragment;
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribeFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsFragment_MembersInjector;
import ru.zenrovik.android.ui.tv_programs.TvProgramsTabPresenter;
import ru.zenrovik.android.ui.tv_programs.TvProgramsTabPresenter_MembersInjector;

/**
 * Component behind AppComponent. Each private inject method writes dependencies straight into the
 * fields of an object that already exists and returns that same object. Nothing here creates the
 * presenters or fragments themselves.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Kept as a module instance rather than a Provider because its two factory methods are called on
   * it at every injection. Every injected object triggers fresh calls to
   * provideCompositeDisposable and provideSchedulerProvider.
   */
  private final CompositeDisposableModule compositeDisposableModule;

  /**
   * All Provider fields are read by the inject methods, so they must be assigned before the first
   * inject call or it fails with a NullPointerException.
   */
  private Provider<Context> provideContextProvider;

  private Provider<RouterEx> provideRouterProvider;

  private Provider<ApiMainImpl> provideApiMainServiceImplProvider;

  private Provider<PreferenceHelper> providePreferenceHelperProvider;

  private Provider<AuthInteractor> provideAuthInteractorProvider;

  private Provider<PurchaseInteractor> providePurchaseInteractorProvider;

  private Provider<BillingRepository> provideBillingRepositoryProvider;

  private Provider<CallbackResults> provideCallbackResultsProvider;

  private Provider<CallbackEmpty> provideCallbackEmptyProvider;

  /**
   * Base-class fields are filled first, then the subclass ones. Context, preferences and ApiMain
   * are fetched again with a separate get() for the subclass fields. The two copies hold the same
   * object only if the provider returns one shared instance.
   */
  private TvProgramsTabPresenter injectTvProgramsTabPresenter(TvProgramsTabPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    // Called through the module on each injection, with no caching in this class. Whether two
    // presenters share one disposable container depends only on what the module method returns.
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

  private TvProgramsFragment injectTvProgramsFragment(TvProgramsFragment instance) {
    TvProgramsFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private AboutFragment injectAboutFragment(AboutFragment instance) {
    AboutFragment_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * The same CallbackResults provider also feeds ProfileSubscribeFragment and
   * OnAirPlayerFragmentTabV3, where the field is named purchaseEvent. These screens see one shared
   * object only if that provider always returns the same instance.
   */
  private ProductSubscribeFragment injectProductSubscribeFragment(
      ProductSubscribeFragment instance) {
    ProductSubscribeFragment_MembersInjector.injectCallbackResults(instance, provideCallbackResultsProvider.get());
    return instance;
  }

  private ProfileSubscribeFragment injectProfileSubscribeFragment(
      ProfileSubscribeFragment instance) {
    ProfileSubscribeFragment_MembersInjector.injectPurchaseEvent(instance, provideCallbackResultsProvider.get());
    return instance;
  }

  /**
   * Same base-then-subclass order as the other presenters. This one gets no AuthInteractor.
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
   * CallbackEmpty is injected here and into the three match-center fragments below. This is the
   * link between the settings screen and those screens, provided the provider returns one shared
   * object.
   */
  private MatchCenterSettingsFragment injectMatchCenterSettingsFragment(
      MatchCenterSettingsFragment instance) {
    MatchCenterSettingsFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    MatchCenterSettingsFragment_MembersInjector.injectCallbackEmpty(instance, provideCallbackEmptyProvider.get());
    return instance;
  }

  private MatchCenterFragment injectMatchCenterFragment(MatchCenterFragment instance) {
    MatchCenterFragment_MembersInjector.injectCallbackEmpty(instance, provideCallbackEmptyProvider.get());
    return instance;
  }

  private MatchCenterPageFragment injectMatchCenterPageFragment(MatchCenterPageFragment instance) {
    MatchCenterPageFragment_MembersInjector.injectCallbackEmpty(instance, provideCallbackEmptyProvider.get());
    return instance;
  }

  private MatchCenterV1Fragment injectMatchCenterV1Fragment(MatchCenterV1Fragment instance) {
    MatchCenterV1Fragment_MembersInjector.injectCallbackEmpty(instance, provideCallbackEmptyProvider.get());
    return instance;
  }

  private ProfileMPFragmentV1 injectProfileMPFragmentV1(ProfileMPFragmentV1 instance) {
    ProfileMPFragmentV1_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Not a presenter, so it gets no base-presenter fields. It receives its own disposable container
   * and scheduler provider from fresh module calls.
   */
  private TextEditDialogFragment injectTextEditDialogFragment(TextEditDialogFragment instance) {
    TextEditDialogFragment_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
    TextEditDialogFragment_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
    TextEditDialogFragment_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
    return instance;
  }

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
   * Preferences are set only through the base-presenter field. The subclass receives context and
   * ApiMain only.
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
   * Widest set of dependencies in this component. Auth, purchase and billing objects are added on
   * top of the base presenter fields, each taken with its own get() call.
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
    PurchasePresenter_MembersInjector.injectPurchaseInteractor(instance, providePurchaseInteractorProvider.get());
    PurchasePresenter_MembersInjector.injectBillingRepository(instance, provideBillingRepositoryProvider.get());
    return instance;
  }

  private OnAirPlayerFragmentV5 injectOnAirPlayerFragmentV5(OnAirPlayerFragmentV5 instance) {
    OnAirPlayerFragmentV5_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  private OnAirPlayerFragmentTabV3 injectOnAirPlayerFragmentTabV3(
      OnAirPlayerFragmentTabV3 instance) {
    OnAirPlayerFragmentTabV3_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
    OnAirPlayerFragmentTabV3_MembersInjector.injectPurchaseEvent(instance, provideCallbackResultsProvider.get());
    return instance;
  }

  /**
   * Only base-presenter fields are set. A NeedLoginPresenter_MembersInjector step is never invoked
   * here.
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
   * This and the next three inject methods set nothing and return without touching their argument.
   * Any field on these types must be filled some other way.
   */
  @Override
  public void inject(NavigateToShopFragment navigateToShopFragment) {
  }

  @Override
  public void inject(GameStatisticsTabFragment gameStatisticsTabFragment) {
  }

  @Override
  public void inject(RPLClubMatchesFragment RPLClubMatchesFragment) {
  }

  @Override
  public void inject(BillingRepository billingRepository) {
  }

  /**
   * Collects module instances before build(). Only ContextModule must be supplied; every other
   * module falls back to its no-argument constructor.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private CompositeDisposableModule compositeDisposableModule;

    private ApiModule apiModule;

    private ApiServicesModule apiServicesModule;

    private RetrofitModule retrofitModule;

    private NavigationModule navigationModule;

    private LocalNavigationModule localNavigationModule;

    private PreferenceHelperModule preferenceHelperModule;

    private AuthInteractorModule authInteractorModule;

    private PurchaseInteractorModule purchaseInteractorModule;

    private CallbackResultsModule callbackResultsModule;

    private CallbackEmptyModule callbackEmptyModule;

    private BillingRepositoryModule billingRepositoryModule;

    /**
     * Private, so builders can be created only from inside DaggerAppComponent.
     */
    private Builder() {
    }

    /**
     * Passing null throws a NullPointerException immediately instead of failing later in build().
     * Calling a setter twice keeps the last module.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder compositeDisposableModule(CompositeDisposableModule compositeDisposableModule) {
      this.compositeDisposableModule = Preconditions.checkNotNull(compositeDisposableModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder apiServicesModule(ApiServicesModule apiServicesModule) {
      this.apiServicesModule = Preconditions.checkNotNull(apiServicesModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder localNavigationModule(LocalNavigationModule localNavigationModule) {
      this.localNavigationModule = Preconditions.checkNotNull(localNavigationModule);
      return this;
    }

    public Builder preferenceHelperModule(PreferenceHelperModule preferenceHelperModule) {
      this.preferenceHelperModule = Preconditions.checkNotNull(preferenceHelperModule);
      return this;
    }

    public Builder authInteractorModule(AuthInteractorModule authInteractorModule) {
      this.authInteractorModule = Preconditions.checkNotNull(authInteractorModule);
      return this;
    }

    public Builder purchaseInteractorModule(PurchaseInteractorModule purchaseInteractorModule) {
      this.purchaseInteractorModule = Preconditions.checkNotNull(purchaseInteractorModule);
      return this;
    }

    public Builder callbackResultsModule(CallbackResultsModule callbackResultsModule) {
      this.callbackResultsModule = Preconditions.checkNotNull(callbackResultsModule);
      return this;
    }

    public Builder callbackEmptyModule(CallbackEmptyModule callbackEmptyModule) {
      this.callbackEmptyModule = Preconditions.checkNotNull(callbackEmptyModule);
      return this;
    }

    public Builder billingRepositoryModule(BillingRepositoryModule billingRepositoryModule) {
      this.billingRepositoryModule = Preconditions.checkNotNull(billingRepositoryModule);
      return this;
    }

    /**
     * Throws IllegalStateException when contextModule was never set, before any default module is
     * created. The defaults are stored back into this builder, so a second build() call reuses
     * those same module instances.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (compositeDisposableModule == null) {
        this.compositeDisposableModule = new CompositeDisposableModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (apiServicesModule == null) {
        this.apiServicesModule = new ApiServicesModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (localNavigationModule == null) {
        this.localNavigationModule = new LocalNavigationModule();
      }
      if (preferenceHelperModule == null) {
        this.preferenceHelperModule = new PreferenceHelperModule();
      }
      if (authInteractorModule == null) {
        this.authInteractorModule = new AuthInteractorModule();
      }
      if (purchaseInteractorModule == null) {
        this.purchaseInteractorModule = new PurchaseInteractorModule();
      }
      if (callbackResultsModule == null) {
        this.callbackResultsModule = new CallbackResultsModule();
      }
      if (callbackEmptyModule == null) {
        this.callbackEmptyModule = new CallbackEmptyModule();
      }
      if (billingRepositoryModule == null) {
        this.billingRepositoryModule = new BillingRepositoryModule();
      }
      // The argument order must match the constructor's parameter order. Several parameters share
      // no type, but swapping two modules of the same type would compile and wire the wrong one.
      return new DaggerAppComponent(contextModule, compositeDisposableModule, apiModule, apiServicesModule, retrofitModule, navigationModule, localNavigationModule, preferenceHelperModule, authInteractorModule, purchaseInteractorModule, callbackResultsModule, callbackEmptyModule, billingRepositoryModule);
    }
  }
}
