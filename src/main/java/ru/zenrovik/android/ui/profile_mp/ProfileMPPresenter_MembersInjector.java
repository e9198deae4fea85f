/*
 * Fills the dependency fields of a ProfileMPPresenter from ten javax.inject providers, so a
 * presenter built elsewhere receives its collaborators in one call. The providers are stored at
 * construction, and injectMembers calls get() on each of them every time it runs. It first sets
 * the inherited presenter fields through BasePresenter_MembersInjector and then the presenter's
 * own fields through the static setters below. Context, ApiMainImpl and PreferenceHelper each have
 * two providers, one per step, so the same kind of object can be written twice.
 */
package ru.zenrovik.android.ui.profile_mp;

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

public final class ProfileMPPresenter_MembersInjector implements MembersInjector<ProfileMPPresenter> {
  /**
   * Feeds the inherited context, while mContextProvider2 feeds the presenter's own setter; the two
   * may yield different objects depending on how the binding is scoped.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<PreferenceHelper> preferenceHelperProvider2;

  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public ProfileMPPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferenceHelperProvider2,
      Provider<AuthInteractor> authInteractorProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
    this.preferenceHelperProvider2 = preferenceHelperProvider2;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Takes arguments in the same order as the constructor; callers must keep exactly this order,
   * since several arguments share a type and a swap would still compile.
   */
  public static MembersInjector<ProfileMPPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferenceHelperProvider2,
      Provider<AuthInteractor> authInteractorProvider) {
    return new ProfileMPPresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider,
        mContextProvider2, apiMainProvider2, preferenceHelperProvider2, authInteractorProvider);
  }

  @Override
  public void injectMembers(ProfileMPPresenter instance) {
    // Base-class fields are set first; if a setter below names the same field, its later write
    // wins.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // This get() is a separate call from the one above, so an unscoped binding yields a second
    // instance rather than reusing the first.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreferenceHelper(instance, preferenceHelperProvider2.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  /**
   * Writes the field directly with no null check, which needs mContext to be non-private and
   * reachable from this package; the other setters follow the same pattern.
   */
  public static void injectMContext(ProfileMPPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ProfileMPPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferenceHelper(ProfileMPPresenter instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectAuthInteractor(ProfileMPPresenter instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
