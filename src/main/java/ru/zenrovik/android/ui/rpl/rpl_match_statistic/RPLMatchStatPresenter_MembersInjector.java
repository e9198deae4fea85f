/*
 * Fills the dependency fields of an RPLMatchStatPresenter from eight providers. injectMembers
 * first passes six values to BasePresenter_MembersInjector for the inherited fields. It then sets
 * the presenter's own mContext and apiMain, which share their names with base-class fields and so
 * need separate providers. The static create method builds an injector, and the inject setters set
 * a single field.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_statistic;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLMatchStatPresenter_MembersInjector implements MembersInjector<RPLMatchStatPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * This second pair of Context and ApiMainImpl providers serves the subclass's own fields; the
   * first pair serves the base class's.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public RPLMatchStatPresenter_MembersInjector(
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
   * Takes the same arguments as the constructor in the same order. Two pairs share a type, so
   * swapping them would still compile but would fill the wrong fields.
   */
  public static MembersInjector<RPLMatchStatPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new RPLMatchStatPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        mContextProvider2,
        apiMainProvider2);
  }

  /**
   * Base-class fields are set first, then the subclass's. Each get() call asks its provider
   * separately, so the two Context values come from two separate requests.
   */
  @Override
  public void injectMembers(RPLMatchStatPresenter instance) {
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
   * Writes the subclass field, which is reachable because it is protected and this class is in the
   * same package.
   */
  public static void injectMContext(RPLMatchStatPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Works like injectMContext, but for apiMain.
   */
  public static void injectApiMain(RPLMatchStatPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
