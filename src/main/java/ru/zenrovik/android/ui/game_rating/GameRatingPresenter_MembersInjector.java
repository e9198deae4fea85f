/*
 * Fills a GameRatingPresenter's dependencies from eight Provider objects. The constructor and
 * create only store the providers, and nothing is fetched until injectMembers runs. Each
 * injectMembers call calls get() on every provider again, so whether values are shared depends on
 * the providers themselves. Six values go through BasePresenter_MembersInjector's static setters.
 * A second Context and ApiMainImpl are then written into the presenter's mContext and apiMain
 * fields through the two static setters at the bottom.
 */
package ru.zenrovik.android.ui.game_rating;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class GameRatingPresenter_MembersInjector implements MembersInjector<GameRatingPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * This second Context provider feeds only the local injectMContext setter; mContextProvider
   * feeds the base-class setter instead.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public GameRatingPresenter_MembersInjector(Provider<Context> mContextProvider,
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

  /**
   * Does the same as the constructor. Two argument pairs share a type (Context and ApiMainImpl),
   * so swapping them still compiles and quietly sends each value to the other setter.
   */
  public static MembersInjector<GameRatingPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
    return new GameRatingPresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider,
        apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(GameRatingPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // The local setters run after the six base ones. If either touches the same field as a base
    // setter, this later value is the one that stays.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * A plain field write with no null check, so a null from a provider is stored as is. It can be
   * called without building the injector.
   */
  public static void injectMContext(GameRatingPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(GameRatingPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
