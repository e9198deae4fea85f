/*
 * Fills the injected fields of an OrderInfoPresenter from eight providers. injectMembers first
 * sets the six fields declared on BasePresenter through its injector. It then sets the presenter's
 * own mContext and apiMain, which hide the base fields of the same names, so both copies get a
 * value and the presenter's code reads its own.
 */
package ru.zenrovik.android.ui.profile_orders.order_info;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class OrderInfoPresenter_MembersInjector implements MembersInjector<OrderInfoPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * These second providers for context and API client serve the fields that OrderInfoPresenter
   * declares itself.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public OrderInfoPresenter_MembersInjector(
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
   * The two Context and two ApiMainImpl providers share a type, so only argument position tells
   * them apart, here and in the constructor.
   */
  public static MembersInjector<OrderInfoPresenter> create(Provider<Context> mContextProvider,
       Provider<RouterEx> routerProvider,
       Provider<CompositeDisposable> compositeDisposableProvider,
       Provider<SchedulerProvider> schedulerProvider,
       Provider<PreferenceHelper> preferenceHelperProvider,
       Provider<ApiMainImpl> apiMainProvider,
       Provider<Context> mContextProvider2,
       Provider<ApiMainImpl> apiMainProvider2) {
    return new OrderInfoPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(OrderInfoPresenter instance) {
    // Base-class fields come first, and each provider's get is called once per injection.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These writes land on the subclass fields; without them getOrderInfo would see null mContext
    // and apiMain.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes the field directly, which works because the field is protected and this class shares
   * its package.
   */
  public static void injectMContext(OrderInfoPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Same direct write, for the API client used by getOrderInfo.
   */
  public static void injectApiMain(OrderInfoPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
