/*
 * Assigns the four injected fields of an FCMRefreshTokenService from Dagger providers.
 * injectMembers takes one value from each provider per call and sets apiMain, preferenceHelper,
 * compositeDisposable and schedulerProvider in that order, overwriting any earlier values. create
 * wraps the constructor. Each static inject method sets a single field directly, which relies on
 * sharing the service's package because none of the fields is private.
 */
package ru.zenrovik.android.services;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class FCMRefreshTokenService_MembersInjector
    implements MembersInjector<FCMRefreshTokenService> {
  /**
   * Only providers are kept; each injection calls get() again, so instance sharing follows each
   * provider's binding.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FCMRefreshTokenService_MembersInjector(Provider<ApiMainImpl> apiMainProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiMainProvider = apiMainProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static factory returning the same injector the public constructor builds.
   */
  public static MembersInjector<FCMRefreshTokenService> create(
      Provider<ApiMainImpl> apiMainProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FCMRefreshTokenService_MembersInjector(apiMainProvider, preferenceHelperProvider, compositeDisposableProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(FCMRefreshTokenService instance) {
    injectApiMain(instance, apiMainProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectApiMain(FCMRefreshTokenService instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferenceHelper(FCMRefreshTokenService instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectCompositeDisposable(FCMRefreshTokenService instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  /**
   * Straight assignment with no checks; the value is stored as given, including null.
   */
  public static void injectSchedulerProvider(FCMRefreshTokenService instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
