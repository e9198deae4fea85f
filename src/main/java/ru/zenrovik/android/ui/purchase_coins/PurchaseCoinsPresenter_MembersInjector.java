/*
 * Dagger's field injector for the coins presenter. It holds eight providers: six for the fields of
 * the base presenter, and two more for the context and API fields this class declares again.
 * injectMembers fills the base fields first through BasePresenter_MembersInjector, then this
 * class's own two fields. As a result, mContext and apiMain get assigned at both levels.
 */
package ru.zenrovik.android.ui.purchase_coins;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class PurchaseCoinsPresenter_MembersInjector
    implements MembersInjector<PurchaseCoinsPresenter> {
  /**
   * mContextProvider feeds the base class field, and mContextProvider2 feeds the subclass field of
   * the same name. The same split holds for the two apiMain providers.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Stores each provider under the parameter of the same name. The order of the arguments must
   * match the order create uses.
   */
  public PurchaseCoinsPresenter_MembersInjector(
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
   * Factory that only forwards its eight arguments, in the same order, to the constructor.
   */
  public static MembersInjector<PurchaseCoinsPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new PurchaseCoinsPresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider,
        mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(PurchaseCoinsPresenter instance) {
    // Each provider's get is called once per injection, for the base class fields first.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance,
        compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance,
        schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance,
        preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Writes the fields PurchaseCoinsPresenter declares. Java resolves the names mContext and
    // apiMain inside that class to these fields, not to the base class fields of the same names.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Static and public so other injection code can set the field directly. It works because the
   * field is protected and in the same package.
   */
  public static void injectMContext(PurchaseCoinsPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(PurchaseCoinsPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
