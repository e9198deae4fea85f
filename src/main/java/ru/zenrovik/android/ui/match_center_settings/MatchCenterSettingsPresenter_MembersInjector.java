/*
 * Fills a MatchCenterSettingsPresenter's injected fields from Dagger providers. injectMembers
 * first sets the base presenter's fields through BasePresenter_MembersInjector, then sets this
 * class's own context, API and preference fields. The constructor and create only store the nine
 * providers; nothing is fetched until injectMembers runs. Context, ApiMainImpl and
 * PreferenceHelper each have two providers because the base presenter and the subclass each
 * declare a field for them.
 */
package ru.zenrovik.android.ui.match_center_settings;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class MatchCenterSettingsPresenter_MembersInjector implements MembersInjector<MatchCenterSettingsPresenter> {
  /**
   * This and the next five providers feed the BasePresenter_MembersInjector calls.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Second providers for the subclass's own fields of the same types; whether they return the same
   * instance as the base ones depends on how each binding is scoped.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<PreferenceHelper> preferencesProvider;

  public MatchCenterSettingsPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2,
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
   * Takes the providers in the same order as the constructor and passes them on by position; both
   * Context providers share a type, as do both ApiMainImpl providers, so reordering either
   * signature would swap them without a compile error.
   */
  public static MembersInjector<MatchCenterSettingsPresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    return new MatchCenterSettingsPresenter_MembersInjector(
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
  public void injectMembers(MatchCenterSettingsPresenter instance) {
    // Each get() runs at injection time, so an unscoped binding yields a fresh instance for each
    // field.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // The subclass fields are set after the base ones; these three are the fields
    // getTournamentList reads.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * These static setters write the fields directly, which works because the injector is in the
   * presenter's package and the fields are not private.
   */
  public static void injectMContext(MatchCenterSettingsPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(MatchCenterSettingsPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferences(
      MatchCenterSettingsPresenter instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
