/*
 * Dagger members injector for the presenter. It fills both the fields inherited from BasePresenter
 * and the presenter's own injected fields. It holds nine providers, one per field, supplied in a
 * fixed order through the constructor or create. injectMembers calls get() on each provider and
 * assigns the result through a static setter: first the base fields through
 * BasePresenter_MembersInjector, then the three declared in the presenter itself.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_hightlights;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLMatchHighlightPresenter_MembersInjector
    implements MembersInjector<RPLMatchHighlightPresenter> {
  /**
   * The first six providers feed BasePresenter's fields. The last three feed the presenter's own
   * mContext, apiMain and preference, which are separate fields from the base ones of the same
   * types, so both sets must be filled.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> presenterContextProvider;

  private final Provider<ApiMainImpl> presenterApiMainProvider;

  private final Provider<PreferenceHelper> preferenceProvider;

  /**
   * Providers are matched by position. The two Context, two ApiMainImpl and two PreferenceHelper
   * slots share types, so swapping them still compiles but fills the wrong field.
   */
  public RPLMatchHighlightPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> presenterContextProvider,
      Provider<ApiMainImpl> presenterApiMainProvider,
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

  public static MembersInjector<RPLMatchHighlightPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> presenterContextProvider,
      Provider<ApiMainImpl> presenterApiMainProvider,
      Provider<PreferenceHelper> preferenceProvider) {
    return new RPLMatchHighlightPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        presenterContextProvider,
        presenterApiMainProvider,
        preferenceProvider);
  }

  @Override
  public void injectMembers(RPLMatchHighlightPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Each get() is a separate request, so whether this mContext is the same object as the base
    // one depends on how the provider is scoped.
    injectMContext(instance, presenterContextProvider.get());
    injectApiMain(instance, presenterApiMainProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * These static setters write the fields directly, which is why those fields cannot be private.
   */
  public static void injectMContext(RPLMatchHighlightPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(RPLMatchHighlightPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreference(RPLMatchHighlightPresenter instance,
      PreferenceHelper preference) {
    instance.preference = preference;
  }
}
