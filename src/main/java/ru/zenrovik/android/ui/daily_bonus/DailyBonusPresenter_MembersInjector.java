/*
 * Fills a DailyBonusPresenter's injected fields from eight providers. injectMembers first sets six
 * base-presenter members through BasePresenter_MembersInjector, then sets mContext and apiMain,
 * which are declared in DailyBonusPresenter itself and fed by their own providers. Each provider
 * is asked for a value on every injectMembers call, so whether instances are shared depends on how
 * those providers are scoped. The static injectMContext and injectApiMain can set the two own
 * fields alone.
 */
package ru.zenrovik.android.ui.daily_bonus;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class DailyBonusPresenter_MembersInjector implements MembersInjector<DailyBonusPresenter> {
  /**
   * Providers come in pairs for the two names used at both class levels: mContextProvider and
   * apiMainProvider feed the base presenter, while ownContextProvider and ownApiMainProvider feed
   * this class's fields.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> ownContextProvider;

  private final Provider<ApiMainImpl> ownApiMainProvider;

  /**
   * Arguments are positional, and each pair of Context and ApiMainImpl providers shares a type, so
   * swapping them still compiles but feeds the wrong class level.
   */
  public DailyBonusPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> ownContextProvider,
      Provider<ApiMainImpl> ownApiMainProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.ownContextProvider = ownContextProvider;
    this.ownApiMainProvider = ownApiMainProvider;
  }

  /**
   * A factory taking the same arguments in the same order as the constructor.
   */
  public static MembersInjector<DailyBonusPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> ownContextProvider,
      Provider<ApiMainImpl> ownApiMainProvider) {
      return new DailyBonusPresenter_MembersInjector(
      mContextProvider,
      routerProvider,
      compositeDisposableProvider,
      schedulerProvider,
      preferenceHelperProvider,
      apiMainProvider,
      ownContextProvider,
      ownApiMainProvider);
  }

  @Override
  public void injectMembers(DailyBonusPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, ownContextProvider.get());
    injectApiMain(instance, ownApiMainProvider.get());
  }

  /**
   * Writes the protected field directly, which is allowed because this injector is in the
   * presenter's package.
   */
  public static void injectMContext(DailyBonusPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(DailyBonusPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
