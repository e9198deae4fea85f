/*
 * Fills a TvProgramsPresenter's injected fields from ten Dagger providers. injectMembers first
 * sets the six base-class fields through BasePresenter_MembersInjector, then the presenter's own
 * mContext, preferences, authInteractor and apiMain. Context, PreferenceHelper and ApiMainImpl
 * each appear twice, once for the base setter and once for this class's setter, and each provider
 * is asked separately. Unless a binding is scoped, the two values of one type can therefore be
 * different objects.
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

public final class TvProgramsPresenter_MembersInjector implements MembersInjector<TvProgramsPresenter> {
  /**
   * Feeds the base-class mContext setter. mContextProvider2 feeds this class's own setter.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Feeds the base-class apiMain setter. apiMainProvider2 feeds this class's own setter.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<PreferenceHelper> preferencesProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Argument order must match what create and the component pass. Swapping two providers of the
   * same type compiles but crosses base and own fields.
   */
  public TvProgramsPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<PreferenceHelper> preferencesProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ApiMainImpl> apiMainProvider2) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.preferencesProvider = preferencesProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.apiMainProvider2 = apiMainProvider2;
  }

  /**
   * Static factory with exactly the constructor's parameters and order.
   */
  public static MembersInjector<TvProgramsPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<PreferenceHelper> preferencesProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new TvProgramsPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, preferencesProvider, authInteractorProvider, apiMainProvider2);
  }

  @Override
  public void injectMembers(TvProgramsPresenter instance) {
    // Base-class fields are set first, then the presenter's own, so the own setters run last.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Takes the parameter as TvProgramsPresenter, so instance.mContext resolves against that class.
   */
  public static void injectMContext(TvProgramsPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectPreferences(TvProgramsPresenter instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }

  public static void injectAuthInteractor(TvProgramsPresenter instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectApiMain(TvProgramsPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
