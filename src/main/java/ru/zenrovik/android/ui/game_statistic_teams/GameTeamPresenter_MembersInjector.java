/*
 * Sets up a GameTeamPresenter's injected fields from eight providers. Six base-presenter
 * dependencies are set through BasePresenter_MembersInjector. Then mContext and apiMain are
 * written again through this class's own static setters, from a second pair of providers. The
 * create factory only wraps the constructor. The providers are stored, not their values, so each
 * get() runs when injectMembers is called and not when the injector is built.
 */
package ru.zenrovik.android.ui.game_statistic_teams;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class GameTeamPresenter_MembersInjector implements MembersInjector<GameTeamPresenter> {
  /**
   * Used by the base-presenter step, which is the first of the two context writes.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * A second context provider. Only the last injectMContext step, after all base injectors, reads
   * it.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * A second API provider. Only the final injectApiMain step reads it.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Stores the providers exactly as given, with no null checks, so a null provider only fails
   * later, when injectMembers calls get() on it.
   */
  public GameTeamPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
  }

  public static MembersInjector<GameTeamPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
    return new GameTeamPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        mContextProvider2,
        apiMainProvider2);
  }

  @Override
  public void injectMembers(GameTeamPresenter instance) {
    // Base-presenter fields are set first and this class's own setters run last, so these six
    // writes come before the later mContext and apiMain writes.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Each get() here is a separate call from the base step's call, so whether both context writes
    // see the same object depends on the provider's scoping.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * A static setter, so it can be used without building an injector. It assigns directly and
   * accepts null.
   */
  public static void injectMContext(GameTeamPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(GameTeamPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
