/*
 * Fills the injectable members of a ProfileGamePointsPresenter from Dagger providers.
 * injectMembers first sets six base-class members through BasePresenter_MembersInjector. It then
 * sets the mContext and apiMain fields declared in ProfileGamePointsPresenter from a second pair
 * of providers. Each injection asks every provider for a value, so unscoped providers may hand out
 * new objects each time.
 */
package ru.zenrovik.android.ui.profile_game_points;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ProfileGamePointsPresenter_MembersInjector implements MembersInjector<ProfileGamePointsPresenter> {
  /**
   * The first six providers feed the BasePresenter members, in the order injectMembers uses them.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * The providers ending in 2 feed the fields ProfileGamePointsPresenter declares itself, which
   * are separate from the base-class members filled through BasePresenter_MembersInjector.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public ProfileGamePointsPresenter_MembersInjector(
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
   * Argument order matters: the first Context and ApiMainImpl providers go to the base-class
   * members, and the ones ending in 2 go to this class's fields.
   */
  public static MembersInjector<ProfileGamePointsPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new ProfileGamePointsPresenter_MembersInjector(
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
  public void injectMembers(ProfileGamePointsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Runs after the base-class injection; both sets of fields are filled and neither replaces the
    // other.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Static so a single field can be set on its own; direct assignment works because the field is
   * protected and this class is in the same package.
   */
  public static void injectMContext(ProfileGamePointsPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ProfileGamePointsPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
