/*
 * Fills a ProductsV1Presenter's dependencies from eight providers. Six values go through the base
 * presenter's static setters: context, router, disposable container, scheduler provider,
 * preferences and API client. Two more providers then set the presenter's own mContext and apiMain
 * fields. Callers build the injector with create and call injectMembers on a presenter; each call
 * fetches a fresh value from every provider, so whether presenters share an object depends on how
 * each provider is bound.
 */
package ru.zenrovik.android.shop.ui.products_v1;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

/**
 * Holds the providers only and keeps no per-instance state, so one injector can serve any number
 * of presenters.
 */
public final class ProductsV1Presenter_MembersInjector
        implements MembersInjector<ProductsV1Presenter> {
  /**
   * Supplies the Context stored in the base presenter's field, not the one declared on
   * ProductsV1Presenter.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Feeds ProductsV1Presenter.mContext. Whether it yields the same object as mContextProvider
   * depends on the binding behind it.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Feeds ProductsV1Presenter.apiMain, separately from apiMainProvider, which goes to the base
   * presenter.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  public ProductsV1Presenter_MembersInjector(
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
   * Same as the constructor. The argument order matters: two pairs share a type (Context and
   * ApiMainImpl), so swapping either pair still compiles but fills the wrong field.
   */
  public static MembersInjector<ProductsV1Presenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new ProductsV1Presenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        mContextProvider2,
        apiMainProvider2);
  }

  @Override
  public void injectMembers(ProductsV1Presenter instance) {
    // Base-class fields are set first and the presenter's own two fields last. If both classes
    // declare fields with these names, each field gets its own provider's value.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes the field directly, so mContext on ProductsV1Presenter must not be private. A null
   * Context is stored as is.
   */
  public static void injectMContext(ProductsV1Presenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Direct field write like injectMContext, with the same visibility requirement on apiMain.
   */
  public static void injectApiMain(ProductsV1Presenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
