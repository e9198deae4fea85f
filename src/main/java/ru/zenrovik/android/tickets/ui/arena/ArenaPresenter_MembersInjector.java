/*
 * Fills the injectable fields of an ArenaPresenter from nine providers. The constructor or create
 * stores the providers. injectMembers then pulls one value from each: the first six go through
 * BasePresenter_MembersInjector into the base-presenter fields, and the last three are written
 * straight into the presenter's own mContext, apiMain and preferences fields. Context and
 * ApiMainImpl each have two providers, so the base and subclass fields get separate get() calls.
 * Whether they end up with the same object depends on how those providers are bound.
 */
package ru.zenrovik.android.tickets.ui.arena;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ArenaPresenter_MembersInjector implements MembersInjector<ArenaPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Second Context provider; it feeds the presenter's own mContext field, while mContextProvider
   * feeds the base one.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Feeds the presenter's own apiMain field, separately from apiMainProvider, which feeds the base
   * class.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Feeds the presenter's preferences field; preferenceHelperProvider fills the base class's
   * preference helper with its own get() call.
   */
  private final Provider<PreferenceHelper> preferencesProvider;

  public ArenaPresenter_MembersInjector(Provider<Context> mContextProvider,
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
   * Takes the same argument order as the constructor. Several parameters share a type, so swapping
   * two Context or ApiMainImpl providers would still compile but wire the wrong field.
   */
  public static MembersInjector<ArenaPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    return new ArenaPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2, preferencesProvider);
  }

  @Override
  public void injectMembers(ArenaPresenter instance) {
    // Base-class fields are filled first and the subclass's own fields last; every provider's
    // get() runs once per injectMembers call.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the field directly, so ArenaPresenter.mContext must be visible from this package; it
   * can also set that one field without the other eight providers.
   */
  public static void injectMContext(ArenaPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ArenaPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferences(ArenaPresenter instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
