/*
 * Fills the injectable fields of a MonthRatingPresenter. The inherited fields are filled first
 * through BasePresenter_MembersInjector, then the presenter's own mContext and apiMain.
 * BasePresenter_MembersInjector also has injectMContext and injectApiMain, and the presenter
 * declares its own fields with those names. Each of these fields needs a value, so the class keeps
 * two Context providers and two ApiMainImpl providers. Each provider is asked once per
 * injectMembers call, in a fixed order.
 */
package ru.zenrovik.android.ui.profile_month_rating;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class MonthRatingPresenter_MembersInjector implements MembersInjector<MonthRatingPresenter> {
  /**
   * Providers are stored as given and resolved only inside injectMembers, so each injection
   * receives whatever a provider returns at that moment.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * The second Context and ApiMainImpl providers feed the presenter's own fields rather than the
   * inherited ones.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public MonthRatingPresenter_MembersInjector(Provider<Context> mContextProvider,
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

  /**
   * Keeps the constructor's parameter order: the first ApiMainImpl provider goes to the inherited
   * field and the second to the presenter's own field.
   */
  public static MembersInjector<MonthRatingPresenter> create(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider1, Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
    return new MonthRatingPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider1, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(MonthRatingPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Runs after the inherited injections and writes the presenter's own fields, which those calls
    // do not reach.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * The parameter type MonthRatingPresenter makes instance.mContext resolve to the field the
   * presenter itself declares.
   */
  public static void injectMContext(MonthRatingPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * As with mContext, this writes the presenter's own apiMain, which is the field its requests
   * use.
   */
  public static void injectApiMain(MonthRatingPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
