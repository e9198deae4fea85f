/*
 * Sets the dependencies of a TicketReservePresenter that is already built, using Dagger's
 * MembersInjector contract. The constructor or the static create factory stores eight providers.
 * injectMembers then pulls one value from each provider and writes it into the presenter. The
 * first six values go through the base presenter's injector and the last two through this class's
 * own static setters. Nothing is cached between calls, so each injectMembers call asks every
 * provider again.
 */
package ru.zenrovik.android.tickets.ui.reserve;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class TicketReservePresenter_MembersInjector implements MembersInjector<TicketReservePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * A second Context provider, kept apart from mContextProvider. It feeds the assignment made
   * through TicketReservePresenter's own mContext field rather than the base presenter's setter.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Paired with mContextProvider2: it supplies the value for TicketReservePresenter's own apiMain
   * assignment in injectMembers.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  public TicketReservePresenter_MembersInjector(Provider<Context> mContextProvider,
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
   * Static factory that only forwards its arguments to the constructor. It must receive them in
   * the same order, since two pairs share a type and swapping them would still compile.
   */
  public static MembersInjector<TicketReservePresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new TicketReservePresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider,
        mContextProvider2, apiMainProvider2);
  }

  /**
   * The base-presenter setters run first and the presenter's own two setters run last. So if
   * mContext or apiMain, as seen from TicketReservePresenter, is the same field the base setter
   * wrote, the value from the second provider is the one that remains.
   */
  @Override
  public void injectMembers(TicketReservePresenter instance) {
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
   * Static so a single field can be set without building the injector. Because it writes
   * instance.mContext directly, that field cannot be private in TicketReservePresenter.
   */
  public static void injectMContext(TicketReservePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(TicketReservePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
