/*
 * Dagger members injector for MatchCenterPagePresenter: it keeps nine providers, and when
 * injectMembers runs it takes a value from each and writes it into the presenter. Base-class
 * fields are filled first through BasePresenter_MembersInjector, then the presenter's own
 * mContext, apiMain and preferences fields, each from its own provider.
 */
package ru.zenrovik.android.ui.match_center;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class MatchCenterPagePresenter_MembersInjector implements MembersInjector<MatchCenterPagePresenter> {
  /**
   * The first six providers serve the base presenter's fields; the providers ending in 2 and
   * preferencesProvider serve fields declared in the presenter itself.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * A second provider of the same type, used only for the presenter's own field.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<PreferenceHelper> preferencesProvider;

  public MatchCenterPagePresenter_MembersInjector(
      Provider<Context> mContextProvider,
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

  /**
   * Static factory equivalent to the constructor; the argument order must match it, because both
   * Context providers share a type, as do both ApiMainImpl providers, so swapping them would still
   * compile.
   */
  public static MembersInjector<MatchCenterPagePresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    return new MatchCenterPagePresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        mContextProvider2,
        apiMainProvider2,
        preferencesProvider);
  }

  @Override
  public void injectMembers(MatchCenterPagePresenter instance) {
    // Base fields are injected first; all nine get calls happen on every injection, so each
    // provider's scope decides whether the two Context values are the same object.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * instance.mContext resolves to the field declared in MatchCenterPagePresenter; the base
   * injector call above writes the base class's own field.
   */
  public static void injectMContext(MatchCenterPagePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Same-package access lets this write the presenter's protected and package-private fields
   * directly, as the other two static methods also do.
   */
  public static void injectApiMain(MatchCenterPagePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferences(
      MatchCenterPagePresenter instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
