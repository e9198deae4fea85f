/*
 * Fills the dependency fields of an existing TvProgramsTabPresenter from ten stored providers. The
 * constructor, or the static create factory, keeps the providers. injectMembers then calls get on
 * each one and writes the result into the presenter. It first goes through the
 * BasePresenter_MembersInjector helpers for the inherited fields, then through the static inject
 * methods here for the fields the presenter declares itself. Nothing is cached between calls, so
 * every injectMembers call asks each provider again.
 */
package ru.zenrovik.android.ui.tv_programs;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class TvProgramsTabPresenter_MembersInjector implements MembersInjector<TvProgramsTabPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * This second Context provider is kept apart from mContextProvider because it feeds
   * injectMContext here, not BasePresenter_MembersInjector.injectMContext. preferencesProvider and
   * apiMainProvider2 are paired with their counterparts in the same way.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<PreferenceHelper> preferencesProvider;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<AuthInteractor> authInteractorProvider;

  public TvProgramsTabPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<PreferenceHelper> preferencesProvider,
      Provider<ApiMainImpl> apiMainProvider2, Provider<AuthInteractor> authInteractorProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.preferencesProvider = preferencesProvider;
    this.apiMainProvider2 = apiMainProvider2;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Does the same as the constructor. The argument order must match the constructor's exactly:
   * several parameters share a type (two Context, two PreferenceHelper, two ApiMainImpl), so
   * swapping two of them would still compile.
   */
  public static MembersInjector<TvProgramsTabPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<PreferenceHelper> preferencesProvider,
      Provider<ApiMainImpl> apiMainProvider2, Provider<AuthInteractor> authInteractorProvider) {
    return new TvProgramsTabPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, preferencesProvider, apiMainProvider2, authInteractorProvider);
  }

  @Override
  public void injectMembers(TvProgramsTabPresenter instance) {
    // Inherited fields are filled first, then the presenter's own. Each get call happens once per
    // field per injectMembers call, so whether the two Context providers return the same object
    // depends only on how they were bound.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectPreferences(instance, preferencesProvider.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  /**
   * These static setters let a caller assign one field directly without building the whole
   * injector. Each is a plain field write with no null check.
   */
  public static void injectMContext(TvProgramsTabPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectPreferences(TvProgramsTabPresenter instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectApiMain(TvProgramsTabPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectAuthInteractor(TvProgramsTabPresenter instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
