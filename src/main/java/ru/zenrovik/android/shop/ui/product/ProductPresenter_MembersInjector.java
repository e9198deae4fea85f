/*
 * Fills a ProductPresenter's injected fields from Dagger providers. injectMembers first sets the
 * six BasePresenter members through BasePresenter_MembersInjector, then sets this class's own
 * mContext and apiMain. Context and ApiMainImpl each come from two separate providers because the
 * base presenter and ProductPresenter both declare a member of that name, and each one is filled
 * on its own. Every provider's get() is called on every injection, so whether instances are shared
 * depends on the providers' scopes.
 */
package ru.zenrovik.android.shop.ui.product;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ProductPresenter_MembersInjector implements MembersInjector<ProductPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Feeds ProductPresenter's own mContext field, separate from mContextProvider, which feeds the
   * base presenter's member.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Feeds ProductPresenter's own apiMain field; apiMainProvider feeds the base presenter's member.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  public ProductPresenter_MembersInjector(Provider<Context> mContextProvider,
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
   * Static factory taking the providers in the same order as the constructor; swapping the two
   * Context or the two ApiMainImpl providers would compile but fill the wrong fields.
   */
  public static MembersInjector<ProductPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new ProductPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        mContextProvider2,
        apiMainProvider2);
  }

  /**
   * Order matters only in that the base members are set before the subclass fields; each setter
   * writes exactly one field.
   */
  @Override
  public void injectMembers(ProductPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes the protected field directly, which works because this class sits in the same package
   * as ProductPresenter.
   */
  public static void injectMContext(ProductPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ProductPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
