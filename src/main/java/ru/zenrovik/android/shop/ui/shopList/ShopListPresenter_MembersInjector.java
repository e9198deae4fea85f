/*
 * Fills the dependencies of a ShopListPresenter from eight providers, in two steps. First, six
 * values go through BasePresenter_MembersInjector: context, router, composite disposable,
 * scheduler provider, preference helper and API. Then the presenter's own mContext and apiMain
 * fields are set from a second context provider and a second API provider. injectMembers calls
 * get() on every provider each time it runs, so any scoping of the values depends on the
 * providers.
 */
package ru.zenrovik.android.shop.ui.shopList;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ShopListPresenter_MembersInjector implements MembersInjector<ShopListPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Used only for the mContext field declared in ShopListPresenter itself. The first context
   * provider goes through the base injector.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public ShopListPresenter_MembersInjector(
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

  public static MembersInjector<ShopListPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new ShopListPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(ShopListPresenter instance) {
    // The base-level values are set first; the getCompositeDisposable and getSchedulerProvider
    // calls in getData depend on them.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These two assignments fill the fields ShopListPresenter declares for itself, separately from
    // the values passed to the base injector above.
    instance.mContext = mContextProvider2.get();
    instance.apiMain = apiMainProvider2.get();
  }

  /**
   * Sets only the presenter's own mContext field. The base-level injectMContext is not called
   * here.
   */
  public static void injectMContext(ShopListPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ShopListPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
