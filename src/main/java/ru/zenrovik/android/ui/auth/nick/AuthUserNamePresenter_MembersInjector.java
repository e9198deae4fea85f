/*
 * Fills every injectable field of an AuthUserNamePresenter from nine Dagger providers.
 * injectMembers first runs the BasePresenter_MembersInjector setters for context, router,
 * disposables, schedulers, preferences and API. It then sets the presenter's own mContext, apiMain
 * and preference fields. Context and ApiMainImpl each come from two separate providers, one for
 * the base-class setter and one for the presenter's own field, so whether both receive the same
 * object depends on those providers. The providers are fixed at construction and reused for every
 * instance injected.
 */
package ru.zenrovik.android.ui.auth.nick;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class AuthUserNamePresenter_MembersInjector implements MembersInjector<AuthUserNamePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * This second Context provider feeds the presenter's own mContext field, not the base-class
   * setter that mContextProvider feeds.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * This second ApiMainImpl provider feeds the presenter's own apiMain field, which setUserName
   * and editTerms call.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * This feeds the presenter's preference field, while preferenceHelperProvider feeds the
   * base-class setter.
   */
  private final Provider<PreferenceHelper> preferenceProvider;

  /**
   * The six base-class providers come first, then the three for the presenter's own fields. create
   * passes them through in the same order. Because the two Context and the two ApiMainImpl
   * providers share types, a swapped argument would still compile.
   */
  public AuthUserNamePresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2, Provider<PreferenceHelper> preferenceProvider) {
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

  public static MembersInjector<AuthUserNamePresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2, Provider<PreferenceHelper> preferenceProvider) {
    return new AuthUserNamePresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2, preferenceProvider);
  }

  @Override
  public void injectMembers(AuthUserNamePresenter instance) {
    // Base-class fields are set first, and the presenter's own setters below run last.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These fill the fields that setUserName and editTerms actually read. The base-class setters
    // above do not reach them.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * Writes the field directly, which works because the presenter's protected fields are visible
   * within the same package.
   */
  public static void injectMContext(AuthUserNamePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(AuthUserNamePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreference(AuthUserNamePresenter instance, PreferenceHelper preference) {
    instance.preference = preference;
  }
}
