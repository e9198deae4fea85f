/*
 * Fills a FwcStatPresenter's injected fields from eight providers. injectMembers first sets the
 * six fields that BasePresenter_MembersInjector handles, then the presenter's own mContext and
 * apiMain from two separate providers. Because FwcStatPresenter declares fields with those names
 * itself, Java treats them as distinct from the base class fields, and the presenter's own code
 * reads them. Each call asks every provider again, so whether objects are shared depends on the
 * providers.
 */
package ru.zenrovik.android.ui.fwc2018.stat;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class FwcStatPresenter_MembersInjector implements MembersInjector<FwcStatPresenter> {
  /**
   * Supplies the context for the base class field.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Supplies the context for FwcStatPresenter's own mContext field.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Supplies FwcStatPresenter's own apiMain, the field getPlayersClub calls.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * The argument order must match the one create passes: the six base providers first, then the
   * presenter's two.
   */
  public FwcStatPresenter_MembersInjector(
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
   * Static factory that forwards all eight providers in the same order to the constructor.
   */
  public static MembersInjector<FwcStatPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new FwcStatPresenter_MembersInjector(
    		mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(FwcStatPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());;
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());;
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());;
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());;
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());;
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());;
    // These two calls fill the fields that the presenter's request code uses.
    injectMContext(instance, mContextProvider2.get());;
    injectApiMain(instance, apiMainProvider2.get());;
  }

  /**
   * Writes the field directly, which works because the field is protected and in the same package.
   */
  public static void injectMContext(FwcStatPresenter instance, Context mContext) {
    instance.mContext = mContext;;
  }

  public static void injectApiMain(FwcStatPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;;
  }
}
