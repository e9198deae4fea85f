/*
 * Fills the injectable fields of a FwcPlayersClubPresenter from eight providers captured at
 * construction. injectMembers first passes six values to the BasePresenter_MembersInjector setters
 * for the inherited fields. It then sets mContext and apiMain on FwcPlayersClubPresenter itself
 * through the two static setters below, drawing those values from the second Context and
 * ApiMainImpl providers. Each provider's get() is called once per injectMembers call, always in
 * the same order.
 */
package ru.zenrovik.android.ui.fwc2018.playersClub;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class FwcPlayersClubPresenter_MembersInjector implements MembersInjector<FwcPlayersClubPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Source for injectMContext only; mContextProvider feeds the BasePresenter setter instead.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Source for injectApiMain only; apiMainProvider feeds the BasePresenter setter instead.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  public FwcPlayersClubPresenter_MembersInjector(Provider<Context> mContextProvider,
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
   * Takes the same parameter order as the constructor and passes every argument through unchanged.
   * Swapping the two Context providers or the two ApiMainImpl providers still compiles but wires
   * each field to the other source.
   */
  public static MembersInjector<FwcPlayersClubPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new FwcPlayersClubPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(FwcPlayersClubPresenter instance) {
    // Base-class fields are filled first and the subclass fields after them. Each get() runs once
    // per call, so a provider that builds new objects gives every presenter its own instance.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These two writes run last, after all six base setters have finished.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Assigns the field directly, so it needs package access to FwcPlayersClubPresenter. Nothing is
   * checked, and a null Context is stored as is.
   */
  public static void injectMContext(FwcPlayersClubPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(FwcPlayersClubPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
