/*
 * Fills a PurchaseVariantsPresenter's injected fields from eight providers supplied at
 * construction. injectMembers first sets the six base-presenter fields through
 * BasePresenter_MembersInjector, then this class's own preferences and authInteractor through the
 * two static helpers. Each provider's get() is called exactly once per injectMembers call, so
 * whether instances are shared between presenters depends on the providers. The static helpers can
 * also be called on their own to set one field, for example in tests.
 */
package ru.zenrovik.android.ui.purchase_variants;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class PurchaseVariantsPresenter_MembersInjector implements MembersInjector<PurchaseVariantsPresenter> {
  /**
   * The first six providers feed fields declared in BasePresenter; the last two feed fields
   * declared in PurchaseVariantsPresenter itself.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * This provider is for the base class's preferenceHelper field; preferencesProvider below is a
   * separate provider of the same type for the subclass's own preferences field.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<PreferenceHelper> preferencesProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * Argument order must match create and the field list, because the two PreferenceHelper
   * providers share a type and would not be caught if swapped.
   */
  public PurchaseVariantsPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<PreferenceHelper> preferencesProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.preferencesProvider = preferencesProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Static factory that forwards all eight providers in the same order to the constructor.
   */
  public static MembersInjector<PurchaseVariantsPresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<PreferenceHelper> preferencesProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new PurchaseVariantsPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, preferencesProvider, authInteractorProvider);
  }

  /**
   * Base-class fields are set before the subclass fields, so by the time preferences and
   * authInteractor are assigned the BasePresenter part is already complete.
   */
  @Override
  public void injectMembers(PurchaseVariantsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // preferences and authInteractor are package-private in the presenter, which is what lets
    // these same-package helpers assign them directly.
    injectPreferences(instance, preferencesProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a provider that returns null leaves the
   * field null.
   */
  public static void injectPreferences(PurchaseVariantsPresenter instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectAuthInteractor(PurchaseVariantsPresenter instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
