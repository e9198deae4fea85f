/*
 * Performs Dagger field injection for SchedulePresenter: it holds one Provider per injected field,
 * and injectMembers takes a value from each and writes it into the instance. The first six values
 * go through the base presenter's injector, and the last two fill the mContext and apiMain fields
 * that SchedulePresenter declares itself.
 */
package ru.zenrovik.android.ui.schedule;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class SchedulePresenter_MembersInjector implements MembersInjector<SchedulePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Second Context and ApiMainImpl providers, for the same-named fields SchedulePresenter declares
   * next to those the base presenter's injector fills.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * The two Context and the two ApiMainImpl providers are told apart only by position, so the
   * argument order here and in create must stay the same.
   */
  public SchedulePresenter_MembersInjector(Provider<Context> mContextProvider,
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

  public static MembersInjector<SchedulePresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
    return new SchedulePresenter_MembersInjector( mContextProvider, routerProvider,
    compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider,
    mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(SchedulePresenter instance) {
    // Each get() is called at injection time; whether two providers of one type return the same
    // object depends on their bindings.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These assign SchedulePresenter's own fields directly, which needs them to be non-private, as
    // mContext and apiMain are.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Static, so one field can be set without a MembersInjector instance.
   */
  public static void injectMContext(SchedulePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(SchedulePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
