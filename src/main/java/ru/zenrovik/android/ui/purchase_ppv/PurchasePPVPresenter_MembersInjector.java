/*
 * Fills the fields of a PurchasePPVPresenter from eight providers. injectMembers first passes six
 * values to the BasePresenter field setters. It then sets the presenter's own mContext and apiMain
 * from two further providers. Each provider is read once per injectMembers call, so whether
 * presenters share instances depends on the providers passed in.
 */
package ru.zenrovik.android.ui.purchase_ppv;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class PurchasePPVPresenter_MembersInjector implements MembersInjector<PurchasePPVPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * This one is kept apart from mContextProvider: it feeds the presenter-level mContext, while
   * mContextProvider feeds the BasePresenter setter.
   */
  private final Provider<Context> presenterContextProvider;

  private final Provider<ApiMainImpl> presenterApiMainProvider;

  public PurchasePPVPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> presenterContextProvider,
      Provider<ApiMainImpl> presenterApiMainProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.presenterContextProvider = presenterContextProvider;
    this.presenterApiMainProvider = presenterApiMainProvider;
  }

  /**
   * The argument order must match the constructor's. Two pairs share a type (Context and
   * ApiMainImpl), so a swapped pair would still compile but inject the wrong instances.
   */
  public static MembersInjector<PurchasePPVPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> presenterContextProvider,
      Provider<ApiMainImpl> presenterApiMainProvider) {
    return new PurchasePPVPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, presenterContextProvider, presenterApiMainProvider);
  }

  @Override
  public void injectMembers(PurchasePPVPresenter instance) {
    // The six BasePresenter setters run before the two presenter-level setters.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // The presenter-level mContext and apiMain are set last, each from its own provider, so they
    // may hold different instances from those given to the BasePresenter setters.
    injectMContext(instance, presenterContextProvider.get());
    injectApiMain(instance, presenterApiMainProvider.get());
  }

  /**
   * This static setter writes the field directly with no null check, so a null from the provider
   * is stored as is.
   */
  public static void injectMContext(PurchasePPVPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(PurchasePPVPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
