/*
 * Fills a CartPresenter's injected fields from Dagger providers. injectMembers first sets the six
 * fields handled by BasePresenter_MembersInjector, then sets the presenter's own mContext and
 * apiMain from a second pair of providers. Both the base and the subclass copies of those two
 * names therefore receive values. Each provider's get() is called once per injection, so whether
 * the two copies share an instance depends on the providers' scopes.
 */
package ru.zenrovik.android.shop.ui.cart;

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
 * Holds one provider per field it fills. The Context and ApiMainImpl providers each appear twice:
 * once for the base-class field and once for CartPresenter's own.
 */
public final class CartPresenter_MembersInjector implements MembersInjector<CartPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Supplies CartPresenter's own mContext, separately from mContextProvider, which feeds the
   * base-class field.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Supplies CartPresenter's own apiMain, separately from apiMainProvider, which feeds the
   * base-class field.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Arguments are positional. Two pairs share a type, so swapping mContextProvider with
   * mContextProvider2, or apiMainProvider with apiMainProvider2, would still compile.
   */
  public CartPresenter_MembersInjector(Provider<Context> mContextProvider,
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
   * Static factory that takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<CartPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new CartPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(CartPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These two calls assign the fields CartPresenter declares itself, which its request methods
    // read directly.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes the field directly. This works because mContext is protected and this injector is in
   * CartPresenter's package.
   */
  public static void injectMContext(CartPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Same direct assignment as injectMContext, for the presenter's own apiMain.
   */
  public static void injectApiMain(CartPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
