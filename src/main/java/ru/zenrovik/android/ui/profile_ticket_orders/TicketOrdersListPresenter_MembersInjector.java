/*
 * Sets a TicketOrdersListPresenter's injectable fields from Dagger providers. injectMembers first
 * fills the six base-presenter fields through BasePresenter_MembersInjector, then the presenter's
 * own mContext and apiMain from a second Context provider and a second ApiMainImpl provider. Each
 * of the eight providers is asked for one value per injection. create and the constructor take the
 * providers in the same order, and that order decides which provider feeds which field.
 */
package ru.zenrovik.android.ui.profile_ticket_orders;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class TicketOrdersListPresenter_MembersInjector
        implements MembersInjector<TicketOrdersListPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Kept apart from mContextProvider: this one feeds only injectMContext in this class, not the
   * base-presenter setter.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Likewise feeds only injectApiMain in this class, separate from apiMainProvider.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  public TicketOrdersListPresenter_MembersInjector(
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

  public static MembersInjector<TicketOrdersListPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new TicketOrdersListPresenter_MembersInjector(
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
  public void injectMembers(TicketOrdersListPresenter instance) {
    // Base setters run first and this class's two setters run last. If both reach the same field,
    // the value from the second provider is the one that stays.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Static and writing the field directly, so mContext must be reachable from this package. It can
   * also be called on its own, outside injectMembers.
   */
  public static void injectMContext(
      TicketOrdersListPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(
      TicketOrdersListPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
