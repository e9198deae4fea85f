/*
 * Fills a ProfilePPVPresenter's injected fields from Dagger providers. Six providers feed the base
 * presenter's fields through BasePresenter_MembersInjector. Two more feed mContext and apiMain,
 * the fields ProfilePPVPresenter declares itself. create is a static factory taking the same
 * arguments in the same order as the constructor. Each injectMembers call asks every provider for
 * one value.
 */
package ru.zenrovik.android.ui.profile_ppv;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ProfilePPVPresenter_MembersInjector implements MembersInjector<ProfilePPVPresenter> {
  /**
   * The first six providers map to base presenter fields, while mContextProvider2 and
   * apiMainProvider2 map to the subclass's own fields of the same names.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Argument order must match the field mapping below. Swapping the two Context providers or the
   * two ApiMainImpl providers still compiles, because their types are equal.
   */
  public ProfilePPVPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
  }

  public static MembersInjector<ProfilePPVPresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
    return new ProfilePPVPresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider,
        mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(ProfilePPVPresenter instance) {
    // Base fields are set first, then the subclass fields. Whether each get returns a new or
    // shared instance depends on that binding's scope.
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
   * Writes the protected field directly, which works because both classes share a package. It does
   * no checks on the value.
   */
  public static void injectMContext(ProfilePPVPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ProfilePPVPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
