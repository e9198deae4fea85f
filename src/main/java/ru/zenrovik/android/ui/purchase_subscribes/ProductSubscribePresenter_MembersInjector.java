/*
 * Sets a ProductSubscribePresenter's injected fields from Dagger providers. First the six fields
 * declared on BasePresenter are set through BasePresenter_MembersInjector. Then the subclass's own
 * mContext and apiMain are set with separate providers. Both the base class and the subclass
 * declare a Context and an ApiMainImpl field, so each gets its own get() call.
 */
package ru.zenrovik.android.ui.purchase_subscribes;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ProductSubscribePresenter_MembersInjector
    implements MembersInjector<ProductSubscribePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Feeds the presenter's own mContext; mContextProvider feeds the field inherited from
   * BasePresenter.
   */
  private final Provider<Context> mContextDirectProvider;

  /**
   * Feeds the presenter's own apiMain, separate from apiMainProvider, which fills the base class
   * field.
   */
  private final Provider<ApiMainImpl> apiMainDirectProvider;

  /**
   * The parameter order here and in create must match. Both Context and both ApiMainImpl providers
   * share a type, so a swap would still compile.
   */
  public ProductSubscribePresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextDirectProvider,
      Provider<ApiMainImpl> apiMainDirectProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextDirectProvider = mContextDirectProvider;
    this.apiMainDirectProvider = apiMainDirectProvider;
  }

  public static MembersInjector<ProductSubscribePresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextDirectProvider,
      Provider<ApiMainImpl> apiMainDirectProvider) {
    return new ProductSubscribePresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider,
        mContextDirectProvider, apiMainDirectProvider);
  }

  /**
   * Base class fields go first, then the subclass's. Each provider's get() runs once per call, so
   * an unscoped binding may give the base and subclass fields different instances.
   */
  @Override
  public void injectMembers(ProductSubscribePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextDirectProvider.get());
    injectApiMain(instance, apiMainDirectProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares the presenter's
   * package.
   */
  public static void injectMContext(ProductSubscribePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ProductSubscribePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
