/*
 * Fills a NavigateToShopPresenter's injected fields from Dagger providers. injectMembers first
 * sets the six inherited fields through BasePresenter's injector, then the presenter's own
 * mContext and apiMain. The presenter declares fields with the same names as base ones. In Java
 * these hide the base fields, so each pair gets its own provider, both copies are set, and code in
 * the presenter reads its own. Whether the two copies are the same object depends on what the
 * providers return.
 */
package ru.zenrovik.android.shop.ui.navigateToShop;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class NavigateToShopPresenter_MembersInjector implements MembersInjector<NavigateToShopPresenter>  {
  /**
   * mContextProvider feeds the base-class field, and mContextProvider2 feeds the presenter's own
   * field.
   */
  private final Provider<Context> mContextProvider;
  private final Provider<Context> mContextProvider2;
  private final Provider<RouterEx> routerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  /**
   * Same split as above: the first provider is for the base field, and the second is for the
   * presenter's own apiMain.
   */
  private final Provider<ApiMainImpl> apiMainProvider;
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * The parameters list the base providers first and the presenter's own two last, which differs
   * from the field order. create must pass them in this same order.
   */
  public NavigateToShopPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
  }

  public static MembersInjector<NavigateToShopPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new NavigateToShopPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(NavigateToShopPresenter instance) {
    // Base fields are filled first and the presenter's own fields last. get is called once per
    // field at injection time.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  public static void injectMContext(NavigateToShopPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Sets only the presenter's own apiMain. The base copy is set through
   * BasePresenter_MembersInjector.
   */
  public static void injectApiMain(NavigateToShopPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
