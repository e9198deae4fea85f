/*
 * Fills the dependency fields of an RPLMatchTeamPresenter from eight providers. injectMembers
 * first sets the six BasePresenter fields through BasePresenter_MembersInjector. It then sets this
 * class's own mContext and apiMain, which hide the base-class fields of the same names, from a
 * second pair of providers. Each provider is queried once per injectMembers call.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_teams;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLMatchTeamPresenter_MembersInjector implements MembersInjector<RPLMatchTeamPresenter> {
  /**
   * The first six providers feed the BasePresenter fields; mContextProvider2 and apiMainProvider2
   * feed the subclass's own fields.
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
   * The arguments are stored in the order given, and create passes them through in the same order,
   * so swapping two providers of the same type would cross the wiring without a compile error.
   */
  public RPLMatchTeamPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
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

  public static MembersInjector<RPLMatchTeamPresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new RPLMatchTeamPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  /**
   * The base-class fields are set before the subclass fields; the two groups are separate fields,
   * so each group ends up holding its own provider's value.
   */
  @Override
  public void injectMembers(RPLMatchTeamPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These calls assign the subclass fields, so they are the values that getPlayersMatch reads
    // through apiMain.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes directly to the protected field, which is reachable because this class is in the same
   * package as the presenter.
   */
  public static void injectMContext(RPLMatchTeamPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(RPLMatchTeamPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
