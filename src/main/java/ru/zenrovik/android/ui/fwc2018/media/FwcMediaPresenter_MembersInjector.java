/*
 * Fills a FwcMediaPresenter's injected fields from eight providers. The constructor or create
 * stores the providers. injectMembers then asks each provider for a value once per call. It first
 * sets the base presenter's fields through BasePresenter_MembersInjector, and then writes mContext
 * and apiMain through this class's own static setters. Those two setters can also be called
 * directly to assign a single field without any provider.
 */
package ru.zenrovik.android.ui.fwc2018.media;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class FwcMediaPresenter_MembersInjector implements MembersInjector<FwcMediaPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Used only for the mContext write that follows the base presenter's fields. mContextProvider
   * feeds the BasePresenter_MembersInjector call instead.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Feeds the apiMain write made by injectApiMain, after apiMainProvider has already been used for
   * the base presenter's field.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Providers are stored exactly as given and none is called here, so no value is fetched until
   * injectMembers runs.
   */
  public FwcMediaPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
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
   * Both Context providers and both ApiMainImpl providers share a type, so swapping them still
   * compiles. The argument order must match the constructor's.
   */
  public static MembersInjector<FwcMediaPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new FwcMediaPresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2,
        apiMainProvider2);
  }

  @Override
  public void injectMembers(FwcMediaPresenter instance) {
    // Base presenter fields are assigned first, one provider call each, in the order listed.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These two writes come after the base injector calls. If instance.mContext and
    // instance.apiMain are the same fields the base injector set, the values from the second
    // providers are the ones that remain.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Plain field write with no null check, so a null Context from a provider is stored as is.
   */
  public static void injectMContext(FwcMediaPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(FwcMediaPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
