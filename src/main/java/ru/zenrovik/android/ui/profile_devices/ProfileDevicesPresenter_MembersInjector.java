/*
 * Dagger members injector that fills a ProfileDevicesPresenter's fields from eight providers.
 * injectMembers first passes six values to the base presenter's injector, then sets the
 * presenter's own mContext and apiMain from a second pair of providers. get() is called on each
 * provider at every injectMembers call, so whether instances are shared is decided by the
 * providers, not here.
 */
package ru.zenrovik.android.ui.profile_devices;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ProfileDevicesPresenter_MembersInjector
    implements MembersInjector<ProfileDevicesPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Used only for the mContext field that ProfileDevicesPresenter declares itself;
   * mContextProvider goes to the base presenter's injector.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Used only for the presenter's own apiMain field; apiMainProvider goes to the base presenter's
   * injector.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Arguments are stored in the order given; the two Context providers and the two ApiMainImpl
   * providers have identical types, so swapping either pair would still compile.
   */
  public ProfileDevicesPresenter_MembersInjector(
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

  public static MembersInjector<ProfileDevicesPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new ProfileDevicesPresenter_MembersInjector(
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
  public void injectMembers(ProfileDevicesPresenter instance) {
    // Base-class members are injected first, in this fixed order, and the presenter's own fields
    // last.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These two set the fields declared in ProfileDevicesPresenter, which are the ones getDevices,
    // activate and delete read.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Static so the presenter's own field can be set without an injector instance; no null check is
   * made.
   */
  public static void injectMContext(ProfileDevicesPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ProfileDevicesPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
