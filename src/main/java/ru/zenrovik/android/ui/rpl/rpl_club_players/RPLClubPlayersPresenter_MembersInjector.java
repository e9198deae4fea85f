/*
 * Fills the injected fields of RPLClubPlayersPresenter for the dependency injection framework. It
 * holds one provider per field, eight in all, and the constructor and create take them in a fixed
 * order. injectMembers first sets the six BasePresenter fields through
 * BasePresenter_MembersInjector, then the presenter's own mContext and apiMain from separate
 * providers. Each call takes get() from every provider once, so each provider's scope decides
 * whether instances are shared between presenters.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_players;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLClubPlayersPresenter_MembersInjector implements MembersInjector<RPLClubPlayersPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Feeds the presenter's own mContext, separate from the base class field that mContextProvider
   * feeds.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Feeds the presenter's own apiMain, separate from the base class field that apiMainProvider
   * feeds.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * The argument order must match create and the fields; two pairs share a type, so swapping
   * either pair would still compile while feeding the wrong field.
   */
  public RPLClubPlayersPresenter_MembersInjector(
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

  public static MembersInjector<RPLClubPlayersPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new RPLClubPlayersPresenter_MembersInjector(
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
  public void injectMembers(RPLClubPlayersPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // The subclass fields are set after the base fields, so these are the last values written in
    // each injectMembers call.
    RPLClubPlayersPresenter_MembersInjector.injectMContext(instance, mContextProvider2.get());
    RPLClubPlayersPresenter_MembersInjector.injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * The protected field can be reached from this class because it is in the same package, so it is
   * assigned directly.
   */
  public static void injectMContext(RPLClubPlayersPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(RPLClubPlayersPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
