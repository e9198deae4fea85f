/*
 * Fills the injectable fields of a PurchaseVIPPresenter from eight providers held since
 * construction. Each injectMembers call asks every provider once through get() and assigns the
 * result. The six base values go through BasePresenter_MembersInjector's static setters first. The
 * last two providers then set the presenter's own mContext and apiMain through the static helpers
 * at the bottom. Because the providers are never replaced, one injector can serve any number of
 * presenter instances.
 */
package ru.zenrovik.android.ui.purchase_VIP;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class PurchaseVIPPresenter_MembersInjector implements MembersInjector<PurchaseVIPPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * A second Context source, used only for the presenter-level mContext and kept apart from
   * mContextProvider, which feeds the base presenter.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * A second ApiMainImpl source that feeds only the presenter's own apiMain field, not the base
   * one.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  public PurchaseVIPPresenter_MembersInjector(Provider<Context> mContextProvider,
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
   * Static factory equal to the constructor. The argument order must match exactly: the two
   * Context and the two ApiMainImpl parameters share types, so a swap would still compile but wire
   * the wrong provider.
   */
  public static MembersInjector<PurchaseVIPPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new PurchaseVIPPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(PurchaseVIPPresenter instance) {
    // Base-class members are set before the presenter's own. If any get() throws, the instance is
    // left partly injected, with every earlier assignment already done.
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
   * A direct field write, so the presenter's mContext must not be private, or this line would not
   * compile from the injector.
   */
  public static void injectMContext(PurchaseVIPPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Same pattern as injectMContext, for the presenter's apiMain field.
   */
  public static void injectApiMain(PurchaseVIPPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
