/*
 * Dagger members injector that fills ProductsPresenter's injected fields. It sets the
 * BasePresenter fields first through BasePresenter_MembersInjector, then the presenter's own
 * mContext and apiMain. The context and the API each have two providers because both
 * BasePresenter_MembersInjector and this class have injectMContext and injectApiMain setters. The
 * subclass values are written last. Every provider is queried once on each injectMembers call.
 */
package ru.zenrovik.android.shop.ui.products;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ProductsPresenter_MembersInjector implements MembersInjector<ProductsPresenter> {
  /**
   * Provides the context passed to the base injector. mContextProvider2 provides
   * ProductsPresenter's own mContext.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Provides the base-class API. apiMainProvider2 provides ProductsPresenter's own apiMain.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public ProductsPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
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
   * Static factory whose parameters are in the same order as the constructor's. Swapping the two
   * Context or two ApiMainImpl providers still compiles but fills the wrong fields.
   */
  public static MembersInjector<ProductsPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {  
      return new ProductsPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  /**
   * Each get() is a fresh provider call, so whether base and subclass fields share one instance
   * depends on the provider's scope.
   */
  @Override
  public void injectMembers(ProductsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the same package as
   * ProductsPresenter.
   */
  public static void injectMContext(ProductsPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ProductsPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
