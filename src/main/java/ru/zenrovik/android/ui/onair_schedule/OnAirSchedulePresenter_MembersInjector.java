/*
 * Dagger member injector that fills an OnAirSchedulePresenter after construction. injectMembers
 * first sets six base-class members through BasePresenter_MembersInjector. It then sets the
 * mContext and apiMain fields declared on the presenter class itself. Each value is taken from its
 * Provider when injectMembers runs, so the providers' scoping decides whether instances are
 * shared.
 */
package ru.zenrovik.android.ui.onair_schedule;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class OnAirSchedulePresenter_MembersInjector implements MembersInjector<OnAirSchedulePresenter> {
  /**
   * mContextProvider feeds the base-class injection, while mContextProvider2 feeds the presenter's
   * own field; apiMainProvider and apiMainProvider2 are split the same way.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public OnAirSchedulePresenter_MembersInjector(Provider<Context> mContextProvider,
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

  /**
   * Forwards its arguments unchanged to the constructor. Two Context and two ApiMainImpl providers
   * share types, so swapped arguments would still compile.
   */
  public static MembersInjector<OnAirSchedulePresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new OnAirSchedulePresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider,
        mContextProvider2, apiMainProvider2);
  }

  /**
   * The presenter's own fields are set last, after all base-class injections.
   */
  @Override
  public void injectMembers(OnAirSchedulePresenter instance) {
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
   * Static so the field can be set without an injector instance; mContext must stay visible from
   * this package for the assignment to compile.
   */
  public static void injectMContext(OnAirSchedulePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(OnAirSchedulePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
