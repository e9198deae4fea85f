/*
 * Fills GameChatPresenter's injected fields from Dagger providers. injectMembers first sets the
 * six BasePresenter fields through BasePresenter_MembersInjector, then the presenter's own
 * mContext and apiMain. Those two take separate providers because GameChatPresenter declares its
 * own fields in addition to the ones handled for BasePresenter. Each injection calls get() once on
 * every provider, so the providers' scoping decides whether the base and subclass fields receive
 * the same instance.
 */
package ru.zenrovik.android.ui.game_chat;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class GameChatPresenter_MembersInjector implements MembersInjector<GameChatPresenter> {
  /**
   * Provider pairs: mContextProvider and apiMainProvider feed the BasePresenter side, while the
   * ones ending in 2 feed GameChatPresenter's own fields.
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
   * Argument order must match create and the field assignments; the two Context providers share a
   * type, as do the two ApiMainImpl providers, so swapping either pair still compiles.
   */
  public GameChatPresenter_MembersInjector(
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
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<GameChatPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new GameChatPresenter_MembersInjector(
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
  public void injectMembers(GameChatPresenter instance) {
    // Base-class fields are set first and the subclass's last, so the subclass's own mContext and
    // apiMain come from the second pair of providers.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Static, so a component can set the field without an injector instance; it writes the protected
   * field declared in GameChatPresenter, reachable because both share a package.
   */
  public static void injectMContext(
      GameChatPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(
      GameChatPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
