/*
 * Fills the injected fields of a GameResultsPresenter from eight providers. It first sets the six
 * fields declared on BasePresenter through BasePresenter_MembersInjector, then the presenter's own
 * mContext and apiMain. The presenter declares fields with the same names as BasePresenter's, and
 * these hide the inherited ones, so both sets have to be assigned. That is why there are two
 * Context providers and two ApiMainImpl providers.
 */
package ru.zenrovik.android.ui.game_statistic_result;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class GameResultsPresenter_MembersInjector implements MembersInjector<GameResultsPresenter> {
  /**
   * Used to fill the inherited BasePresenter context field.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * This second context provider fills the presenter's own mContext, which hides the inherited
   * field of the same name.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * This second ApiMainImpl provider fills the presenter's own apiMain, which the presenter uses
   * for its requests.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  public GameResultsPresenter_MembersInjector(Provider<Context> mContextProvider,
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

  /**
   * Static factory that just forwards the eight providers, in the same order, to the constructor.
   */
  public static MembersInjector<GameResultsPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new GameResultsPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(GameResultsPresenter instance) {
    // Each provider's get() is called once per injection, and the base-class fields are set before
    // the subclass fields.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These two assignments reach the subclass fields that getResults reads, so they must not be
    // skipped.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  public static void injectMContext(GameResultsPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(GameResultsPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
