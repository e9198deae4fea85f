/*
 * Dagger-generated member injector for the players presenter. injectMembers first sets the
 * base-class fields through BasePresenter's injector, then sets the presenter's own mContext and
 * apiMain. The presenter declares fields with the same names as base-class fields it also
 * receives. That is why there are two Context providers and two ApiMainImpl providers, one for
 * each field. create and the constructor only store the providers; nothing is fetched until
 * injectMembers runs.
 */
package ru.zenrovik.android.ui.fwc2018.playersMatch;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class FwcPlayersMatchPresenter_MembersInjector implements MembersInjector<FwcPlayersMatchPresenter> {
  private final Provider<Context> mContextProvider;
  private final Provider<RouterEx> routerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<ApiMainImpl> apiMainProvider;
  /**
   * These two feed the presenter's own fields, which its load code reads, not the base-class
   * copies.
   */
  private final Provider<Context> mContextProvider2;
  private final Provider<ApiMainImpl> apiMainProvider2;

  public FwcPlayersMatchPresenter_MembersInjector(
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
   * Static factory used by the generated component; its argument order must match the
   * constructor's.
   */
  public static MembersInjector<FwcPlayersMatchPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new FwcPlayersMatchPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(FwcPlayersMatchPresenter instance) {
    // Each provider's get() is called once per injection, so whether the two copies of a type
    // point to the same object depends on how the graph binds it.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Runs after the base setters, because the presenter's own fields are separate from the base
    // ones and must be written too.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes the field directly, which needs the field to be non-private and the injector to share
   * its package.
   */
  public static void injectMContext(FwcPlayersMatchPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(FwcPlayersMatchPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
