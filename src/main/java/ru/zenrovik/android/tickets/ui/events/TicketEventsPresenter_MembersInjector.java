/*
 * Dagger members injector that fills a TicketEventsPresenter's fields from providers.
 * injectMembers first sets the six BasePresenter fields through that class's injector. It then
 * sets the presenter's own mContext, apiMain and preferences from a second group of providers.
 * Each provider is read once per injectMembers call, so whether an instance is shared depends on
 * that provider's scope.
 */
package ru.zenrovik.android.tickets.ui.events;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class TicketEventsPresenter_MembersInjector implements MembersInjector<TicketEventsPresenter> {
  /**
   * The first six providers feed BasePresenter fields. mContextProvider2, apiMainProvider2 and
   * preferencesProvider feed the fields declared in TicketEventsPresenter.
   */
  private final Provider<Context> mContextProvider;
  private final Provider<RouterEx> routerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<ApiMainImpl> apiMainProvider;
  private final Provider<Context> mContextProvider2;
  private final Provider<ApiMainImpl> apiMainProvider2;
  private final Provider<PreferenceHelper> preferencesProvider;

  public TicketEventsPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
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
   * Takes the same parameter order as the constructor. Swapping two providers of the same type
   * would still compile but inject into the wrong field.
   */
  public static MembersInjector<TicketEventsPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    return new TicketEventsPresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider,
        mContextProvider2, apiMainProvider2, preferencesProvider);
  }

  @Override
  public void injectMembers(TicketEventsPresenter instance) {
    // TicketEventsPresenter declares its own mContext and apiMain, which hide the BasePresenter
    // fields of the same names. Both sets must therefore be filled: base-class methods read the
    // base fields, and this presenter's methods read its own.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMContext(TicketEventsPresenter instance, Context mContext) {
    // The field is written directly, which the language allows because it is protected and this
    // injector is in the same package.
    instance.mContext = mContext;
  }

  public static void injectApiMain(TicketEventsPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferences(TicketEventsPresenter instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
