/*
 * Dagger members injector that fills an RPLMainPresenter from eight providers. injectMembers first
 * sets the six fields inherited from the base presenter through the base injector, then the
 * presenter's own apiMain and preferences through the static helpers below. Each provider is asked
 * for a value on every injectMembers call, so values are drawn at injection time rather than at
 * construction.
 */
package ru.zenrovik.android.ui.rpl.rpl_main;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLMainPresenter_MembersInjector implements MembersInjector<RPLMainPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Of the two ApiMainImpl providers, this one is handed to the base injector, and the second is
   * written to the apiMain field declared in RPLMainPresenter.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Feeds the preferences field declared in RPLMainPresenter. It is kept apart from
   * preferenceHelperProvider, which goes through the base injector.
   */
  private final Provider<PreferenceHelper> preferencesProvider;

  public RPLMainPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.apiMainProvider2 = apiMainProvider2;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that matches the constructor and takes the providers in the same order.
   */
  public static MembersInjector<RPLMainPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
        return new RPLMainPresenter_MembersInjector(
            mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, apiMainProvider2, preferencesProvider);
  }

  /**
   * Base fields are set first, then the two fields declared in RPLMainPresenter.
   */
  @Override
  public void injectMembers(RPLMainPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly, which compiles because apiMain is protected and this class is in
   * the same package as the presenter.
   */
  public static void injectApiMain(RPLMainPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  /**
   * preferences has package access, so this helper must stay in the presenter's package.
   */
  public static void injectPreferences(RPLMainPresenter instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
