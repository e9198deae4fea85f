/*
 * Fills the injected fields of an AboutPresenter from Dagger providers. AboutPresenter inherits
 * six injected fields from BasePresenter and declares its own mContext and apiMain, which hide the
 * inherited ones, so the constructor takes two providers of each of those types. injectMembers
 * first sets the BasePresenter fields through BasePresenter_MembersInjector, then the
 * AboutPresenter fields through the static helpers below.
 */
package ru.zenrovik.android.ui.about;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<Context> mContextProvider;
  private final Provider<RouterEx> routerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<PreferenceHelper> preferenceHelperProvider;
  private final Provider<ApiMainImpl> apiMainProvider;
  /**
   * Provider for AboutPresenter's own mContext field, distinct from mContextProvider, which feeds
   * the BasePresenter field of the same name.
   */
  private final Provider<Context> mContextProvider2;
  private final Provider<ApiMainImpl> apiMainProvider2;

  public AboutPresenter_MembersInjector(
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

  /**
   * Static factory with the same argument order as the constructor; the two Context and two
   * ApiMainImpl providers must not be swapped, since position alone decides which field each one
   * fills.
   */
  public static MembersInjector<AboutPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new AboutPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    // Each get() is called once per injection, so with an unscoped provider the base and subclass
    // fields can receive different instances, e.g. BasePresenter.mContext from mContextProvider
    // and AboutPresenter.mContext from mContextProvider2.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes the subclass field directly; it can reach the protected field because it shares
   * AboutPresenter's package.
   */
  public static void injectMContext(AboutPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(AboutPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
