/*
 * Fills a GameStatisticsTabPresenter's injectable fields from Dagger providers. Six of its eight
 * providers feed the fields declared in BasePresenter through BasePresenter_MembersInjector. The
 * other two feed the mContext and apiMain fields that the presenter declares again, which hide the
 * base-class fields of the same names. injectMembers sets the base-class fields first, then the
 * subclass's two.
 */
package ru.zenrovik.android.ui.game_statistics_main;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class GameStatisticsTabPresenter_MembersInjector implements MembersInjector<GameStatisticsTabPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Separate from mContextProvider because it feeds the subclass's own mContext field, not
   * BasePresenter's; apiMainProvider2 pairs with apiMainProvider the same way.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public GameStatisticsTabPresenter_MembersInjector(Provider<Context> mContextProvider,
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
   * Takes the providers in the same order as the constructor. Swapping the two Context or the two
   * ApiMainImpl providers would change which field each one feeds, with no type error to catch it.
   */
  public static MembersInjector<GameStatisticsTabPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {  
      return new GameStatisticsTabPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(GameStatisticsTabPresenter instance) {
    // get() is called once per provider on each injection; whether the paired Context or
    // ApiMainImpl calls return the same instance depends on the scopes of their bindings.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  public static void injectMContext(GameStatisticsTabPresenter instance, Context mContext) {
    // Writes the protected field directly, which compiles only because this injector sits in the
    // presenter's package.
    instance.mContext = mContext;
  }

  public static void injectApiMain(GameStatisticsTabPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
