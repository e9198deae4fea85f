/*
 * Dagger members injector that fills a PurchaseFPresenter's injected fields from nine providers.
 * injectMembers first sets the six fields handled by BasePresenter_MembersInjector, then the
 * presenter's own context, API and preference fields. Each provider's get is called once per
 * injection. Context, ApiMainImpl and PreferenceHelper each have two providers because the base
 * setters and the presenter's own setters are fed separately.
 */
package ru.zenrovik.android.ui.purchase;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class PurchaseFPresenter_MembersInjector implements MembersInjector<PurchaseFPresenter> {
  /**
   * Feeds the base presenter's context setter; mContextProvider2 feeds the presenter's own
   * mContext field.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<PreferenceHelper> preferencesProvider;

  /**
   * Parameter order matches the order in which injectMembers uses the providers; create passes
   * them through in the same order.
   */
  public PurchaseFPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PurchaseFPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    return new PurchaseFPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2, preferencesProvider);
  }

  @Override
  public void injectMembers(PurchaseFPresenter instance) {
    // Base-class fields are written first, and the presenter's own fields are written after them.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Whether this context is the same instance the base setter received depends on the provider's
    // scope.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * These setters write package-visible fields directly, which works because this class is in the
   * presenter's package; each can also be called on its own.
   */
  public static void injectMContext(PurchaseFPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(PurchaseFPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferences(PurchaseFPresenter instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
