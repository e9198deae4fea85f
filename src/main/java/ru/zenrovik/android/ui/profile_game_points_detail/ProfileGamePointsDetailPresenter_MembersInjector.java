/*
 * Fills a ProfileGamePointsDetailPresenter's injected fields from eight providers, held in the
 * order the constructor receives them. injectMembers first hands the six shared presenter
 * dependencies to the BasePresenter_MembersInjector setters. It then writes mContext and apiMain a
 * second time through this class's own static setters, using the separate providers kept as
 * mContextProvider2 and apiMainProvider2. Each provider's get() is called once per injectMembers
 * call, and nothing here checks the values for null.
 */
package ru.zenrovik.android.ui.profile_game_points_detail;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ProfileGamePointsDetailPresenter_MembersInjector implements MembersInjector<ProfileGamePointsDetailPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Supplies the value for the presenter's own mContext write, kept apart from mContextProvider,
   * which feeds the base-class setter.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until
   * injectMembers runs.
   */
  public ProfileGamePointsDetailPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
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

  public static MembersInjector<ProfileGamePointsDetailPresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new ProfileGamePointsDetailPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  /**
   * The base-class setters run first and the two direct field writes run last; wherever both reach
   * the same field, the value from the second provider is what remains.
   */
  @Override
  public void injectMembers(ProfileGamePointsDetailPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Assigns the field directly with no check on the value, so the field must be reachable from
   * this package.
   */
  public static void injectMContext(ProfileGamePointsDetailPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Same direct assignment as injectMContext, applied to apiMain.
   */
  public static void injectApiMain(ProfileGamePointsDetailPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
