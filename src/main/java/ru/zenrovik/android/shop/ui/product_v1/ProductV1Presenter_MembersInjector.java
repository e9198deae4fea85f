/*
 * Dagger members injector that fills ProductV1Presenter from eight providers. It first sets six
 * BasePresenter members through BasePresenter_MembersInjector. It then sets the mContext and
 * apiMain fields that ProductV1Presenter declares itself, which are the fields its request methods
 * read. create only forwards its providers, by position, to the constructor.
 */
package ru.zenrovik.android.shop.ui.product_v1;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ProductV1Presenter_MembersInjector implements MembersInjector<ProductV1Presenter> {
  /**
   * Supplies BasePresenter's mContext; presenterContextProvider supplies the mContext field
   * declared in ProductV1Presenter.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> presenterContextProvider;

  private final Provider<ApiMainImpl> presenterApiMainProvider;

  /**
   * Two pairs of parameters share a type, two Context and two ApiMainImpl, so swapping either pair
   * in a call still compiles but wires the base and subclass fields the other way round.
   */
  public ProductV1Presenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> presenterContextProvider,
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

  public static MembersInjector<ProductV1Presenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> presenterContextProvider,
      Provider<ApiMainImpl> presenterApiMainProvider) {
    return new ProductV1Presenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, presenterContextProvider, presenterApiMainProvider);
  }

  /**
   * Each call takes a new value from all eight providers.
   */
  @Override
  public void injectMembers(ProductV1Presenter instance) {
    // Base members are set before the subclass fields. The two mContext fields come from separate
    // providers, as do the two apiMain fields, and nothing here makes either pair the same object.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, presenterContextProvider.get());
    injectApiMain(instance, presenterApiMainProvider.get());
  }

  public static void injectMContext(ProductV1Presenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ProductV1Presenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
