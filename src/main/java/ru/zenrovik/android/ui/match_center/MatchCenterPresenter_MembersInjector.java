/*
 * Sets MatchCenterPresenter's injected fields for Dagger. An instance is built through create from
 * nine providers. injectMembers first sets the six BasePresenter fields through
 * BasePresenter_MembersInjector, then the three fields the presenter declares itself. Context,
 * ApiMainImpl and PreferenceHelper each have two providers, one for the base-class field and one
 * for the subclass field, so each level receives its own get() result. Every injectMembers call
 * asks each provider for a value again.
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

public final class MatchCenterPresenter_MembersInjector
    implements MembersInjector<MatchCenterPresenter> {
  /**
   * The first six providers feed BasePresenter fields; mContextProvider2, apiMainProvider2 and
   * preferencesProvider feed the presenter's own fields.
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
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public MatchCenterPresenter_MembersInjector(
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

  public static MembersInjector<MatchCenterPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    return new MatchCenterPresenter_MembersInjector(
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
  public void injectMembers(MatchCenterPresenter instance) {
    // Base-class fields are set first, then the presenter's own mContext, apiMain and preferences
    // from the second set of providers.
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
   * Writes the field directly; mContext is protected and preferences has package access, which
   * this class can reach because it is in the same package.
   */
  public static void injectMContext(MatchCenterPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(MatchCenterPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferences(MatchCenterPresenter instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
