/*
 * Fills the dependency fields of an AuthPincodePresenter from nine providers. injectMembers first
 * passes six values to BasePresenter_MembersInjector for the fields the presenter inherits. It
 * then sets the presenter's own mContext, apiMain and preference through the static helpers below.
 * Each field gets its own get() call, so whether the inherited and own context, API and preference
 * values are the same object depends on how the providers are bound.
 */
package ru.zenrovik.android.ui.auth.pincode;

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
 * Holds no state besides the nine providers, so injectMembers can be called for any number of
 * presenter instances.
 */
public final class AuthPincodePresenter_MembersInjector implements MembersInjector<AuthPincodePresenter> {
  /**
   * The first six providers feed the fields the presenter inherits; this one goes to the inherited
   * mContext.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * The last three providers feed the presenter's own fields and are kept apart from the inherited
   * ones even though their types match.
   */
  private final Provider<Context> presenterContextProvider;

  private final Provider<ApiMainImpl> presenterApiMainProvider;

  private final Provider<PreferenceHelper> presenterPreferenceProvider;

  /**
   * Three pairs of parameters share a type (Context, ApiMainImpl, PreferenceHelper), so swapping
   * arguments of the same type still compiles but fills the wrong field.
   */
  public AuthPincodePresenter_MembersInjector(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<Context> presenterContextProvider, Provider<ApiMainImpl> presenterApiMainProvider, Provider<PreferenceHelper> presenterPreferenceProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.presenterContextProvider = presenterContextProvider;
    this.presenterApiMainProvider = presenterApiMainProvider;
    this.presenterPreferenceProvider = presenterPreferenceProvider;
  }

  /**
   * Static factory with the constructor's parameter order; it only wraps the constructor.
   */
  public static MembersInjector<AuthPincodePresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> presenterContextProvider,
      Provider<ApiMainImpl> presenterApiMainProvider,
      Provider<PreferenceHelper> presenterPreferenceProvider) {
    return new AuthPincodePresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, presenterContextProvider, presenterApiMainProvider, presenterPreferenceProvider);
  }

  @Override
  public void injectMembers(AuthPincodePresenter instance) {
    // Inherited fields are set first, each with a fresh get() from its provider.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // The presenter's own fields are written after the inherited ones, so these three assignments
    // are the last writes injectMembers makes.
    injectMContext(instance, presenterContextProvider.get());
    injectApiMain(instance, presenterApiMainProvider.get());
    injectPreference(instance, presenterPreferenceProvider.get());
  }

  /**
   * Writes the field directly, so a caller can inject one field without a provider; a null
   * argument is stored as given.
   */
  public static void injectMContext(AuthPincodePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(AuthPincodePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreference(AuthPincodePresenter instance, PreferenceHelper preference) {
    instance.preference = preference;
  }
}
