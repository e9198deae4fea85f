/*
 * Dagger-side injector that fills a TournamentsPresenter's fields from eight providers. create
 * wraps the providers in a new injector. injectMembers then pulls one value from each provider and
 * writes it into the instance. It first uses the BasePresenter_MembersInjector helpers for the
 * base-class fields, then this class's own static helpers for the two fields declared on
 * TournamentsPresenter. Those static helpers can also be called alone to set a single field.
 */
package ru.zenrovik.android.ui.tournaments;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class TournamentsPresenter_MembersInjector implements MembersInjector<TournamentsPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Kept apart from mContextProvider because it feeds the Context that injectMContext below
   * writes, not the base-class one, so the two can be bound to different providers.
   */
  private final Provider<Context> presenterContextProvider;

  private final Provider<ApiMainImpl> presenterApiMainProvider;

  public TournamentsPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> presenterContextProvider,
      Provider<ApiMainImpl> presenterApiMainProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.presenterContextProvider = presenterContextProvider;
    this.presenterApiMainProvider = presenterApiMainProvider;
  }

  public static MembersInjector<TournamentsPresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> presenterContextProvider,
      Provider<ApiMainImpl> presenterApiMainProvider) {
    return new TournamentsPresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, presenterContextProvider, presenterApiMainProvider);
  }

  /**
   * The base-class writes run first and the two presenter-level writes come last, so where both
   * levels reach the same storage the presenter providers' values are the ones left. Each get()
   * runs once per call, so an unscoped binding yields a new object on every injection.
   */
  @Override
  public void injectMembers(TournamentsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, presenterContextProvider.get());
    injectApiMain(instance, presenterApiMainProvider.get());
  }

  /**
   * Writes straight to the field with no null check, so a null from the provider is stored as is.
   */
  public static void injectMContext(TournamentsPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(TournamentsPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
