/*
 * Dagger members injector that fills a ProfilePresenter's fields from nine providers. The factory
 * method and the constructor only store the providers. injectMembers then calls get() on each of
 * them, setting the BasePresenter fields through BasePresenter_MembersInjector first and
 * ProfilePresenter's own mContext, apiMain and preferenceHelper after that. The own fields have
 * separate providers from the base-class ones, so each set of same-named fields gets its own
 * provider's value.
 */
package ru.zenrovik.android.ui.profile;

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
 * Instances are meant to be created through create and called once per presenter through
 * injectMembers.
 */
public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * This provider and the next two feed the fields declared on ProfilePresenter itself, and are
   * separate from the base-class providers above.
   */
  private final Provider<Context> ownContextProvider;

  private final Provider<ApiMainImpl> ownApiMainProvider;

  private final Provider<PreferenceHelper> ownPreferenceHelperProvider;

  public ProfilePresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> ownContextProvider, Provider<ApiMainImpl> ownApiMainProvider,
      Provider<PreferenceHelper> ownPreferenceHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.ownContextProvider = ownContextProvider;
    this.ownApiMainProvider = ownApiMainProvider;
    this.ownPreferenceHelperProvider = ownPreferenceHelperProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor in the same order.
   */
  public static MembersInjector<ProfilePresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> ownContextProvider, Provider<ApiMainImpl> ownApiMainProvider,
      Provider<PreferenceHelper> ownPreferenceHelperProvider) {
    return new ProfilePresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider,
        ownContextProvider, ownApiMainProvider, ownPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // The six base-class calls run before the three own-field calls; every provider's get() is
    // called once for each injectMembers call.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, ownContextProvider.get());
    injectApiMain(instance, ownApiMainProvider.get());
    injectPreferenceHelper(instance, ownPreferenceHelperProvider.get());
  }

  /**
   * These setters write the presenter's protected fields directly, which works because this class
   * is in the same package.
   */
  public static void injectMContext(ProfilePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ProfilePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferenceHelper(ProfilePresenter instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
