/*
 * Dagger members injector that fills a PassMediaStartPresenter in two rounds. First come the six
 * BasePresenter fields, through BasePresenter_MembersInjector. Then come the three fields the
 * presenter declares itself. Those three get values from their own providers: mContextProvider2,
 * apiMainProvider2 and preferenceProvider. These are separate from the mContextProvider,
 * apiMainProvider and preferenceHelperProvider used for the base class. Each injectMembers call
 * asks every provider for a value exactly once.
 */
package ru.zenrovik.android.ui.auth.pass_media_start;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class PassMediaStartPresenter_MembersInjector implements MembersInjector<PassMediaStartPresenter> {
  /**
   * This provider and the next five feed the base-class fields.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * This provider and the next two feed the fields declared in PassMediaStartPresenter itself,
   * which are the ones register reads.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<PreferenceHelper> preferenceProvider;

  /**
   * Three pairs of parameters share a type (Context, ApiMainImpl, PreferenceHelper), so swapping
   * two of them still compiles. Only their position tells them apart.
   */
  public PassMediaStartPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferenceProvider) {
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

  public static MembersInjector<PassMediaStartPresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferenceProvider) {
    return new PassMediaStartPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2, preferenceProvider);
  }

  @Override
  public void injectMembers(PassMediaStartPresenter instance) {
    // Base-class fields are written first, in the same order as the constructor's parameters.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These writes target the subclass fields, so mContext, apiMain and preference inside register
    // come from the second set of providers.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * These are direct field writes; they compile because the fields are protected and this class is
   * in the same package.
   */
  public static void injectMContext(PassMediaStartPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(PassMediaStartPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreference(PassMediaStartPresenter instance,
      PreferenceHelper preference) {
    instance.preference = preference;
  }
}
