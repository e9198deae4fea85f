/*
 * Fills a GameSettingPresenter's dependencies from eight stored Provider objects. Construction and
 * create only keep the providers. injectMembers fetches a value from every provider on each call,
 * applies six of them through BasePresenter_MembersInjector, and writes the last two into the
 * mContext and apiMain fields that GameSettingPresenter declares. Because the two presenter fields
 * get their own providers, their values need not be the same instances the base setters received,
 * unless the providers return shared objects.
 */
package ru.zenrovik.android.ui.game_settings;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class GameSettingPresenter_MembersInjector implements MembersInjector<GameSettingPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * This provider feeds GameSettingPresenter's own mContext field, not the base-class one that
   * mContextProvider serves.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public GameSettingPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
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
   * Equivalent to the constructor. The Context and ApiMainImpl pairs share types, so a swapped
   * argument compiles and lands in the wrong field.
   */
  public static MembersInjector<GameSettingPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
    return new GameSettingPresenter_MembersInjector(mContextProvider, routerProvider,
        compositeDisposableProvider, schedulerProvider, preferenceHelperProvider,
        apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(GameSettingPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These two writes come after the base setters and target the fields GameSettingPresenter
    // declares with @Inject.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes straight into the protected field without a null check and can be used without an
   * injector instance.
   */
  public static void injectMContext(GameSettingPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * The same direct field write as the setter above, here for apiMain.
   */
  public static void injectApiMain(GameSettingPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
