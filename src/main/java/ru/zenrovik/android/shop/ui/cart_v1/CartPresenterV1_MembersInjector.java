/*
 * Dagger members injector that fills a CartPresenterV1 from eight providers. injectMembers first
 * sets the inherited presenter fields through BasePresenter_MembersInjector: context, router,
 * disposable container, scheduler provider, preference helper and API. It then writes
 * CartPresenterV1's own mContext and apiMain through the static injectors below. A second pair of
 * Context and ApiMainImpl providers supplies those two fields, so they are written by a separate
 * path from the base-class ones.
 */
package ru.zenrovik.android.shop.ui.cart_v1;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class CartPresenterV1_MembersInjector implements MembersInjector<CartPresenterV1> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Feeds only the CartPresenterV1-level mContext; the first Context provider feeds the base-class
   * injection instead.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Feeds only the CartPresenterV1-level apiMain, paired with mContextProvider2 in the same way.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  public CartPresenterV1_MembersInjector(Provider<Context> mContextProvider,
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
   * Only wraps the constructor. Keep the argument order identical, because two pairs share a type
   * and a swapped pair would still compile while wiring the wrong provider.
   */
  public static MembersInjector<CartPresenterV1> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new CartPresenterV1_MembersInjector(
        mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider,
        preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(CartPresenterV1 instance) {
    // Each get() runs once per injection, so the bindings behind the providers decide whether
    // presenters share these instances.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Runs after all base-class writes, so these two assignments are the last ones made for each
    // instance.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Static so callers can inject without an injector object; it assigns the field directly, so the
   * field must stay visible from this package.
   */
  public static void injectMContext(CartPresenterV1 instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(CartPresenterV1 instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
