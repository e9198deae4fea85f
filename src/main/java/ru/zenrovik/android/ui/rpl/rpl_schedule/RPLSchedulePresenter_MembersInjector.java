/*
 * Fills every injectable field of the schedule presenter from eight providers, each read once per
 * injectMembers call. The fields the base presenter declares are set first, through
 * BasePresenter_MembersInjector's static methods. The presenter's own apiMain and preferences are
 * set next, through the static methods here. That is why there are two ApiMainImpl and two
 * PreferenceHelper providers: one of each type feeds the base injection and the other feeds this
 * class's field.
 */
package ru.zenrovik.android.ui.rpl.rpl_schedule;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLSchedulePresenter_MembersInjector
    implements MembersInjector<RPLSchedulePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Feeds the presenter's own apiMain; apiMainProvider feeds the base presenter's injection.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Feeds the presenter's own preferences field; preferenceHelperProvider feeds the base
   * presenter's injection.
   */
  private final Provider<PreferenceHelper> preferencesProvider;

  public RPLSchedulePresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.apiMainProvider2 = apiMainProvider2;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The argument order must match the constructor's, since the two ApiMainImpl providers share a
   * type, as do the two PreferenceHelper providers, and the compiler would not catch a swap.
   */
  public static MembersInjector<RPLSchedulePresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    return new RPLSchedulePresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, apiMainProvider2, preferencesProvider);
  }

  @Override
  public void injectMembers(RPLSchedulePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Sets the field declared in RPLSchedulePresenter from the second provider, after the base
    // presenter's apiMain injection used the first.
    injectApiMain(instance, apiMainProvider2.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigning directly works because apiMain is protected and this class is in the presenter's
   * package.
   */
  public static void injectApiMain(RPLSchedulePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  /**
   * Assigning directly works because preferences has package access and this class shares that
   * package.
   */
  public static void injectPreferences(RPLSchedulePresenter instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
