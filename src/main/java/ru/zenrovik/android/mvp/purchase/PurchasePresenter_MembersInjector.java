/*
 * Fills the dependency fields of a PurchasePresenter through Dagger's MembersInjector contract.
 * The constructor, or the static create factory, captures twelve javax.inject providers.
 * injectMembers then pulls one value from each provider and writes it into the presenter. It sets
 * the fields handled by BasePresenter_MembersInjector first, then the presenter's own fields
 * through the static inject methods below. Each static setter can also be called alone to set a
 * single field.
 */
package ru.zenrovik.android.mvp.purchase;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.billing.BillingRepository;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.interactor.PurchaseInteractor;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class PurchasePresenter_MembersInjector implements MembersInjector<PurchasePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * A second Context source, used only for PurchasePresenter's own injectMContext. It is separate
   * from mContextProvider, so the two fields get the same object only if the binding behind both
   * returns one.
   */
  private final Provider<Context> ownContextProvider;

  /**
   * Also separate from apiMainProvider: that one feeds
   * BasePresenter_MembersInjector.injectApiMain, and this one feeds this class's injectApiMain.
   */
  private final Provider<ApiMainImpl> ownApiMainProvider;

  /**
   * Written to the presenter's preferences field, while preferenceHelperProvider feeds the
   * base-class injector.
   */
  private final Provider<PreferenceHelper> preferencesProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<PurchaseInteractor> purchaseInteractorProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * Only stores the providers and never calls get(), so no dependency is created until
   * injectMembers runs. Arguments are matched by position. Swapping the two Context or the two
   * ApiMainImpl arguments still compiles but sends each value to the other field.
   */
  public PurchasePresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> ownContextProvider,
      Provider<ApiMainImpl> ownApiMainProvider,
      Provider<PreferenceHelper> preferencesProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.ownContextProvider = ownContextProvider;
    this.ownApiMainProvider = ownApiMainProvider;
    this.preferencesProvider = preferencesProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.purchaseInteractorProvider = purchaseInteractorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  /**
   * Takes the same twelve parameters in the same order and passes them unchanged to the
   * constructor.
   */
  public static MembersInjector<PurchasePresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> ownContextProvider,
      Provider<ApiMainImpl> ownApiMainProvider,
      Provider<PreferenceHelper> preferencesProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new PurchasePresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        ownContextProvider,
        ownApiMainProvider,
        preferencesProvider,
        authInteractorProvider,
        purchaseInteractorProvider,
        billingRepositoryProvider);
  }

  /**
   * Calls get() on each provider once per injection; whether that yields a fresh or a shared
   * object depends on the binding's scope. Base-class fields are written before the presenter's
   * own fields, so if a field is written at both steps, the later value is the one that stays.
   */
  @Override
  public void injectMembers(PurchasePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, ownContextProvider.get());
    injectApiMain(instance, ownApiMainProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectPurchaseInteractor(instance, purchaseInteractorProvider.get());
    injectBillingRepository(instance, billingRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package. There is no null
   * check, so a null argument is stored as is.
   */
  public static void injectMContext(PurchasePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(PurchasePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  /**
   * Works like the other setters: called alone, it sets only this field and touches none of the
   * base-class fields.
   */
  public static void injectPreferences(PurchasePresenter instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectAuthInteractor(PurchasePresenter instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectPurchaseInteractor(PurchasePresenter instance,
      PurchaseInteractor purchaseInteractor) {
    instance.purchaseInteractor = purchaseInteractor;
  }

  public static void injectBillingRepository(PurchasePresenter instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }
}
