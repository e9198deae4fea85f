/*
 * Implements Dagger's MembersInjector for NeedLoginPresenter. It keeps one Provider for each of
 * the presenter's six inherited dependencies. injectMembers pulls a value from each provider and
 * writes it into the presenter through BasePresenter_MembersInjector. create is a static factory
 * that does the same as calling the constructor. Injection runs on an existing instance, here
 * triggered from the presenter's own constructor through the app component.
 */
package ru.zenrovik.android.ui.dialogs.needLogin;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class NeedLoginPresenter_MembersInjector implements MembersInjector<NeedLoginPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Only stores the providers; nothing is obtained from them until injectMembers runs.
   */
  public NeedLoginPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
  }

  public static MembersInjector<NeedLoginPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider) {
    return new NeedLoginPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider);
  }

  @Override
  public void injectMembers(NeedLoginPresenter instance) {
    // Fields are set one at a time in this order; if a provider throws, fields already set stay
    // set and later ones are left unset.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
  }
}
