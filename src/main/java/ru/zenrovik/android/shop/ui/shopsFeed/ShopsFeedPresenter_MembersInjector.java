/*
 * Fills a ShopsFeedPresenter's injected fields with values from eight Dagger providers.
 * injectMembers first runs the BasePresenter injections for context, router, composite disposable,
 * scheduler provider, preference helper and API. It then sets the mContext and apiMain fields that
 * ShopsFeedPresenter declares itself, using a second pair of providers.
 */
package ru.zenrovik.android.shop.ui.shopsFeed;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ShopsFeedPresenter_MembersInjector
    implements MembersInjector<ShopsFeedPresenter> {
  /**
   * Used for the BasePresenter injection, while mContextProvider2 feeds the presenter's own
   * mContext.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Feeds the mContext field declared in ShopsFeedPresenter itself.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Feeds the apiMain field declared in ShopsFeedPresenter itself.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  public ShopsFeedPresenter_MembersInjector(Provider<Context> mContextProvider,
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

  /**
   * Only wraps the constructor. The providers are stored, and get is called on them at every
   * injectMembers call.
   */
  public static MembersInjector<ShopsFeedPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
    return new ShopsFeedPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(ShopsFeedPresenter instance) {
    // Base-class fields are set before the presenter's own. get is called on every provider once
    // per injection, so whether instances are shared depends on the providers.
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
   * Writes the field directly, which works because the field is protected and this class is in the
   * same package.
   */
  public static void injectMContext(ShopsFeedPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ShopsFeedPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
