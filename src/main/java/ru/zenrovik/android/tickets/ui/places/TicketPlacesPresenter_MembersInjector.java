/*
 * Dagger injector for TicketPlacesPresenter that fills the presenter's fields in two stages.
 * injectMembers first sets the base-class members through the helpers of
 * BasePresenter_MembersInjector. It then writes the mContext, apiMain and preferences fields
 * declared in TicketPlacesPresenter itself. Context, ApiMainImpl and PreferenceHelper each have
 * one provider for the base-class helper and a separate one for the subclass field.
 */
package ru.zenrovik.android.tickets.ui.places;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class TicketPlacesPresenter_MembersInjector implements MembersInjector<TicketPlacesPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Feeds TicketPlacesPresenter's own mContext field; mContextProvider feeds the base-class
   * helper.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Feeds the subclass apiMain field, while apiMainProvider feeds the base-class helper.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Feeds the subclass preferences field; preferenceHelperProvider goes to the base-class helper
   * instead.
   */
  private final Provider<PreferenceHelper> preferencesProvider;

  /**
   * Arguments are positional and several share a type, so swapping two Context or ApiMainImpl
   * providers would still compile but would put each value into the wrong field.
   */
  public TicketPlacesPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2, Provider<PreferenceHelper> preferencesProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that returns a new injector built from the providers, passed in the same order
   * as the constructor.
   */
  public static MembersInjector<TicketPlacesPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    return new TicketPlacesPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        mContextProvider2,
        apiMainProvider2,
        preferencesProvider);
  }

  /**
   * Base-class members are set before the subclass fields, and get() is called once on each
   * provider per injection.
   */
  @Override
  public void injectMembers(TicketPlacesPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Writes the fields directly instead of calling the static helpers below; both ways assign the
    // same fields.
    instance.mContext = mContextProvider2.get();
    instance.apiMain = apiMainProvider2.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Static setters for one field each, for code that injects a single member without building a
   * whole injector.
   */
  public static void injectMContext(TicketPlacesPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(TicketPlacesPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferences(TicketPlacesPresenter instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
