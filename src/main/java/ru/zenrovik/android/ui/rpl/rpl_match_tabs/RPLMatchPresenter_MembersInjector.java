/*
 * Fills an RPLMatchPresenter's injected fields from eight providers. injectMembers first sets the
 * base-presenter fields (context, router, composite disposable, scheduler provider, preferences
 * and apiMain) through BasePresenter_MembersInjector. It then sets the presenter's own apiMain and
 * authInteractor through its static helpers. Each injectMembers call asks every provider for one
 * value, so whether instances are shared across presenters depends on each provider's scope.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_tabs;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLMatchPresenter_MembersInjector implements MembersInjector<RPLMatchPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Feeds the base presenter's injectApiMain, while apiMainProvider2 below feeds the apiMain field
   * that RPLMatchPresenter declares itself.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<AuthInteractor> authInteractorProvider;

  public RPLMatchPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<ApiMainImpl> apiMainProvider2,
      Provider<AuthInteractor> authInteractorProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.apiMainProvider2 = apiMainProvider2;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Takes the same argument order as the constructor. Swapping the two ApiMainImpl providers still
   * compiles because they share a type, so their order has to be kept by position.
   */
  public static MembersInjector<RPLMatchPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<ApiMainImpl> apiMainProvider2,
      Provider<AuthInteractor> authInteractorProvider) {
    return new RPLMatchPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, apiMainProvider2, authInteractorProvider);
  }

  @Override
  public void injectMembers(RPLMatchPresenter instance) {
    // Base-class fields are set before the subclass's own fields. If both apiMain setters reached
    // the same field, the later one, from apiMainProvider2, would be the value left in place.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Writes the apiMain declared in RPLMatchPresenter, the field getGameInfo reads, because
    // injectApiMain here takes an RPLMatchPresenter.
    injectApiMain(instance, apiMainProvider2.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  /**
   * Static, so a caller can set apiMain on an instance directly without going through providers.
   */
  public static void injectApiMain(RPLMatchPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectAuthInteractor(RPLMatchPresenter instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
