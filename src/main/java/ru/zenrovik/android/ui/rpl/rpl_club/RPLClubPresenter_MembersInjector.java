/*
 * Fills the injectable fields of an RPLClubPresenter from Dagger providers. create and the
 * constructor only store the seven providers. injectMembers then calls get on each one and assigns
 * the results. It sets the fields inherited from BasePresenter first, through that class's
 * injector, and the presenter's own apiMain last. Every injectMembers call asks each provider
 * again, so whether an instance is shared between presenters depends on the provider's scope.
 */
package ru.zenrovik.android.ui.rpl.rpl_club;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLClubPresenter_MembersInjector implements MembersInjector<RPLClubPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * apiMainProvider feeds the BasePresenter injector and apiMainProvider2 feeds the presenter's
   * own apiMain field; they are separate providers of the same type.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public RPLClubPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<ApiMainImpl> apiMainProvider2) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.apiMainProvider2 = apiMainProvider2;
  }

  /**
   * Same as calling the constructor, with the providers in the same order.
   */
  public static MembersInjector<RPLClubPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new RPLClubPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        apiMainProvider2);
  }

  @Override
  public void injectMembers(RPLClubPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Sets the apiMain field declared in RPLClubPresenter itself, which getClubInfo reads.
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * This is static, so it needs no injector instance. The direct assignment compiles because
   * apiMain is protected and this class is in the presenter's package.
   */
  public static void injectApiMain(RPLClubPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
