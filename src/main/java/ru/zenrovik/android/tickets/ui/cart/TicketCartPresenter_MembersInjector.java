/*
 * Injects dependencies into TicketCartPresenter in two stages. injectMembers first sets the six
 * base-class members through BasePresenter_MembersInjector, then sets the presenter's own mContext
 * and apiMain. Each provider's get() is called once per injection, so the instances received
 * depend on the bindings behind those providers. There are two providers each for Context and
 * ApiMainImpl because both the base-class members and the presenter's own fields of those types
 * are injected.
 */
package ru.zenrovik.android.tickets.ui.cart;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class TicketCartPresenter_MembersInjector
    implements MembersInjector<TicketCartPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Supplies the presenter's own mContext field, separate from mContextProvider, which feeds the
   * base class.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Supplies the presenter's own apiMain field, separate from apiMainProvider.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  public TicketCartPresenter_MembersInjector(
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
   * The argument order must match the providers' roles. The two Context providers share one type,
   * as do the two ApiMainImpl providers, so the compiler would not catch a swap.
   */
  public static MembersInjector<TicketCartPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new TicketCartPresenter_MembersInjector(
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
  public void injectMembers(TicketCartPresenter instance) {
    // Base-class members are set first and the subclass fields last, so the presenter's own
    // mContext and apiMain take their values from the second providers.
    BasePresenter_MembersInjector.injectMContext(
        instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(
        instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(
        instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(
        instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes the field directly, so mContext in TicketCartPresenter must stay visible to this
   * package.
   */
  public static void injectMContext(TicketCartPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Writes the presenter's own apiMain field directly, in the same way.
   */
  public static void injectApiMain(TicketCartPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
