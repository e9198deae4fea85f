/*
 * Dagger members injector for MBonusOperationsPresenter: it holds one Provider per injected field
 * and, on injectMembers, pulls a value from each and writes it into the presenter. The six
 * BasePresenter fields are filled first through BasePresenter_MembersInjector, then the two fields
 * declared on the presenter itself through the static helpers at the end. The static helpers can
 * also be called on their own to set one field.
 */
package ru.zenrovik.android.ui.mbonus_operations;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

@SuppressWarnings("unchecked")
public final class MBonusOperationsPresenter_MembersInjector
    implements MembersInjector<MBonusOperationsPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Second Context provider, feeding the presenter's own mContext field rather than the
   * BasePresenter one.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Second ApiMainImpl provider, used for the presenter's own apiMain field in the same way.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  public MBonusOperationsPresenter_MembersInjector(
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
   * Factory the Dagger component calls; the argument order must match the constructor, since both
   * Context and both ApiMainImpl providers share a type and a swap would compile.
   */
  public static MembersInjector<MBonusOperationsPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new MBonusOperationsPresenter_MembersInjector(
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
  public void injectMembers(MBonusOperationsPresenter instance) {
    // Each get() is made per injection, so whether instances are shared across presenters depends
    // on the provider's scope.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Subclass fields are set after the base-class ones, so these two assignments are the last
    // writes for this injection.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  public static void injectMContext(
      MBonusOperationsPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(
      MBonusOperationsPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
