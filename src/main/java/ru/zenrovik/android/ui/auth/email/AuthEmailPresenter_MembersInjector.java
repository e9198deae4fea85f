/*
 * Injects every dependency of AuthEmailPresenter. injectMembers first fills the BasePresenter
 * fields through BasePresenter_MembersInjector in a fixed order. It then sets this class's own
 * mContext, apiMain and preference from a second group of providers. The static inject methods let
 * each of those three fields be set on its own.
 */
package ru.zenrovik.android.ui.auth.email;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class AuthEmailPresenter_MembersInjector implements MembersInjector<AuthEmailPresenter> {
  /**
   * The first six providers serve the BasePresenter fields and the last three serve
   * AuthEmailPresenter's own fields, which is why Context and ApiMainImpl each have two providers.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<PreferenceHelper> preferenceProvider;

  /**
   * Arguments must come in the same order as the fields above; create passes them through
   * unchanged.
   */
  public AuthEmailPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2, Provider<PreferenceHelper> preferenceProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<AuthEmailPresenter> create(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2, Provider<PreferenceHelper> preferenceProvider) {  
      return new AuthEmailPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2, preferenceProvider);
  }

  @Override
  public void injectMembers(AuthEmailPresenter instance) {
    // Each provider is asked for a value once per injectMembers call, in this order.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // AuthEmailPresenter declares its own mContext and apiMain besides the ones the base injector
    // sets, so these direct writes give the subclass fields their values.
    instance.mContext = mContextProvider2.get();
    instance.apiMain = apiMainProvider2.get();
    instance.preference = preferenceProvider.get();
  }

  /**
   * Each of these static setters writes one of the presenter's own fields and leaves the
   * BasePresenter fields untouched.
   */
  public static void injectMContext(AuthEmailPresenter instance,
      Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(AuthEmailPresenter instance,
      ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreference(AuthEmailPresenter instance,
      PreferenceHelper preference) {
    instance.preference = preference;
  }
}
