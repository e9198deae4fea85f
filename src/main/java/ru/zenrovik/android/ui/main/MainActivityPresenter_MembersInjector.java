/*
 * Sets every injected member of MainActivityPresenter from Dagger providers. injectMembers first
 * fills the members BasePresenter declares, through BasePresenter's own injector. It then fills
 * this class's four fields, so same-named members in the two classes each get a value from their
 * own provider. The static inject methods each set one field of this class and can be used on
 * their own.
 */
package ru.zenrovik.android.ui.main;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class MainActivityPresenter_MembersInjector implements MembersInjector<MainActivityPresenter> {
  /**
   * The providers form two groups: the first six feed BasePresenter's members, and the last four
   * (the ones ending in 2, plus authInteractor) feed this class's fields.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * This is a separate Context provider for this class's mContext, apart from the one used for
   * BasePresenter's member.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<PreferenceHelper> preferenceHelperProvider2;

  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * Several parameters share a type (two Context, two ApiMainImpl, two PreferenceHelper), so
   * swapping two of them would still compile but would wire the wrong field. The order here must
   * match create and its callers.
   */
  public MainActivityPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferenceHelperProvider2,
      Provider<AuthInteractor> authInteractorProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
    this.preferenceHelperProvider2 = preferenceHelperProvider2;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * This static factory takes the same arguments in the same order as the constructor and only
   * forwards them.
   */
  public static MembersInjector<MainActivityPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferenceHelperProvider2,
      Provider<AuthInteractor> authInteractorProvider) {
    return new MainActivityPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProviderProvider,
        preferenceHelperProvider,
        apiMainProvider,
        mContextProvider2,
        apiMainProvider2,
        preferenceHelperProvider2,
        authInteractorProvider);
  }

  @Override
  public void injectMembers(MainActivityPresenter instance) {
    ru.zenrovik.android.mvp.BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    ru.zenrovik.android.mvp.BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    ru.zenrovik.android.mvp.BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    ru.zenrovik.android.mvp.BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
    ru.zenrovik.android.mvp.BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    ru.zenrovik.android.mvp.BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These assignments run after the BasePresenter injections, so this class's own fields are set
    // last.
    instance.mContext = mContextProvider2.get();
    instance.apiMain = apiMainProvider2.get();
    instance.preferenceHelper = preferenceHelperProvider2.get();
    instance.authInteractor = authInteractorProvider.get();
  }

  /**
   * Sets only this class's field and leaves BasePresenter's member of the same name untouched; the
   * three methods below do the same for their fields.
   */
  public static void injectMContext(MainActivityPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(MainActivityPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferenceHelper(
      MainActivityPresenter instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectAuthInteractor(
      MainActivityPresenter instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
