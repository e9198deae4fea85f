/*
 * Fills a GamePresenter's injected fields from eight providers. injectMembers first sets the base
 * presenter's context, router, disposable container, scheduler provider, preferences and API
 * through BasePresenter_MembersInjector. It then sets the presenter's own mContext and apiMain
 * from a second pair of providers. Because the base fields are set first, the presenter's own
 * values are written last.
 */
package ru.zenrovik.android.ui.game;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class GamePresenter_MembersInjector implements MembersInjector<GamePresenter> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks every provider
   * anew.
   */
  private final Provider<Context> mContextProvider;
  private final Provider<RouterEx> routerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<ApiMainImpl> apiMainProvider;
  /**
   * The second context and API providers feed the fields GamePresenter declares itself, separate
   * from the base-class fields set by the first pair.
   */
  private final Provider<Context> mContextProvider2;
  private final Provider<ApiMainImpl> apiMainProvider2;

  public GamePresenter_MembersInjector(Provider<Context> mContextProvider,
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
   * Factory for the injector; takes the providers in the same order as the constructor, base-class
   * ones first.
   */
  public static MembersInjector<GamePresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new GamePresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(GamePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Written after the base fields, so the subclass's own context and API come from the second
    // providers.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Sets the field directly, which needs the field to be visible from this package, as the
   * protected mContext is.
   */
  public static void injectMContext(GamePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(GamePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
