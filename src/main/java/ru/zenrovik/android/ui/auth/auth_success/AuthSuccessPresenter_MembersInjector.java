/*
 * Fills every injected field of an AuthSuccessPresenter from nine providers given at construction.
 * injectMembers first sets the six fields BasePresenter declares: context, router, disposable
 * container, scheduler provider, preference helper and API client. It does this through
 * BasePresenter_MembersInjector. It then sets the three fields AuthSuccessPresenter declares
 * itself. Context, ApiMainImpl and PreferenceHelper are therefore each requested twice, one get()
 * call per field.
 */
package ru.zenrovik.android.ui.auth.auth_success;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class AuthSuccessPresenter_MembersInjector implements MembersInjector<AuthSuccessPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Kept apart from mContextProvider because AuthSuccessPresenter declares its own mContext, which
   * hides the one in BasePresenter. Each of the two fields needs its own value.
   */
  private final Provider<Context> presenterContextProvider;

  /**
   * Likewise covers the subclass's own apiMain field, separate from the one BasePresenter
   * declares.
   */
  private final Provider<ApiMainImpl> presenterApiMainProvider;

  private final Provider<PreferenceHelper> preferenceProvider;

  public AuthSuccessPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> presenterContextProvider, Provider<ApiMainImpl> presenterApiMainProvider,
      Provider<PreferenceHelper> preferenceProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.presenterContextProvider = presenterContextProvider;
    this.presenterApiMainProvider = presenterApiMainProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<AuthSuccessPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> presenterContextProvider, Provider<ApiMainImpl> presenterApiMainProvider,
      Provider<PreferenceHelper> preferenceProvider) {
    return new AuthSuccessPresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider,
        presenterContextProvider, presenterApiMainProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(AuthSuccessPresenter instance) {
    // These six calls write BasePresenter's own fields. Code inside BasePresenter, such as
    // navigateAuthLogin, reads these and not the subclass copies.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These three write the fields AuthSuccessPresenter declares. Code in AuthSuccessPresenter
    // that names mContext or apiMain sees these copies.
    injectMContext(instance, presenterContextProvider.get());
    injectApiMain(instance, presenterApiMainProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * The static setters let a component assign one field without building an injector, and each
   * simply overwrites its field.
   */
  public static void injectMContext(AuthSuccessPresenter instance,
      Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(AuthSuccessPresenter instance,
      ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreference(AuthSuccessPresenter instance,
      PreferenceHelper preference) {
    instance.preference = preference;
  }
}
