/*
 * Fills an injected GameTimelinePresenter. It first sets six fields through
 * BasePresenter_MembersInjector, then sets the presenter's own mContext and apiMain from a second
 * pair of providers. Each provider is read once per injectMembers call. Whether those reads return
 * shared or new objects depends on how the providers are bound. The static inject helpers write
 * the protected fields directly, so they work without an injector instance.
 */
package ru.zenrovik.android.ui.game_statistic_timeline;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class GameTimelinePresenter_MembersInjector
    implements MembersInjector<GameTimelinePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * A second pair of Context and ApiMainImpl providers feeds the fields that GameTimelinePresenter
   * declares itself, separate from the base ones set earlier.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public GameTimelinePresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
  }

  /**
   * Static factory that only forwards to the constructor; the providers must be passed in the same
   * order as the fields.
   */
  public static MembersInjector<GameTimelinePresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new GameTimelinePresenter_MembersInjector(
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
  public void injectMembers(GameTimelinePresenter instance) {
    // Base-class fields are set first; the two calls at the end then set the presenter's own
    // mContext and apiMain.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Direct assignment, reachable because the field is protected and this class shares the
   * presenter's package.
   */
  public static void injectMContext(GameTimelinePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(GameTimelinePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
