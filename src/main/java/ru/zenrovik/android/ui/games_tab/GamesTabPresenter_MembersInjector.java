/*
 * Dagger members injector for GamesTabPresenter that fills fields from eight providers in two
 * layers. The first six providers go to the six setters of BasePresenter_MembersInjector, among
 * them injectMContext and injectApiMain. The last two set the mContext and apiMain fields that
 * GamesTabPresenter declares itself. Both layers run on every injectMembers call, base first.
 */
package ru.zenrovik.android.ui.games_tab;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class GamesTabPresenter_MembersInjector
    implements MembersInjector<GamesTabPresenter> {
  /**
   * Context provider for the base setter; mContextProvider2 below serves the presenter's own field
   * of the same name.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Likewise, apiMainProvider feeds the base setter and apiMainProvider2 feeds the presenter's own
   * apiMain.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Stores the providers only; nothing is requested from them until injectMembers runs.
   */
  public GamesTabPresenter_MembersInjector(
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
   * Static factory with the same argument order as the constructor; swapping the two Context or
   * the two ApiMainImpl providers would still compile but fill the wrong layer.
   */
  public static MembersInjector<GamesTabPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new GamesTabPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(GamesTabPresenter instance) {
    // Each get call asks its provider again, so whether injections share instances depends on each
    // provider's scope.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These two run after the base setters and write to the fields declared in GamesTabPresenter
    // itself.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Assigns directly to the protected field, which is allowed because this class is in the same
   * package as the presenter.
   */
  public static void injectMContext(GamesTabPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(GamesTabPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
