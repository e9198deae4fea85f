/*
 * Dagger members injector for the club-info presenter. It holds eight providers. injectMembers
 * first fills the fields declared in BasePresenter through BasePresenter_MembersInjector, and then
 * fills the presenter's own mContext and apiMain. The presenter declares fields with the same
 * names as two base fields, which hides the base ones, so each name has two providers and two
 * separate assignments.
 */
package ru.zenrovik.android.ui.fwc2018.clubGames;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class FwcClubGamesInfoTabPresenter_MembersInjector implements MembersInjector<FwcClubGamesInfoTabPresenter> {
  /**
   * Supplies the base-class mContext; mContextProvider2 supplies the presenter's own field.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Supplies the base-class apiMain; apiMainProvider2 supplies the presenter's own field.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * The eight providers are positional and share types in pairs, so swapping two Context or two
   * ApiMainImpl arguments would compile but fill the wrong fields.
   */
  public FwcClubGamesInfoTabPresenter_MembersInjector(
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
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<FwcClubGamesInfoTabPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new FwcClubGamesInfoTabPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        mContextProvider2,
        apiMainProvider2);
  }

  /**
   * Each get() is called at injection time, so whether the two fields of a pair receive the same
   * instance depends on the scope of that binding.
   */
  @Override
  public void injectMembers(FwcClubGamesInfoTabPresenter instance) {
    // Base-class fields are filled first, through the base injector's static helpers.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // The presenter's own fields come last; getClubInfo reads apiMain through this field.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Static so that other generated code can reuse it; the field is protected and in the same
   * package, so this direct write compiles.
   */
  public static void injectMContext(FwcClubGamesInfoTabPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(FwcClubGamesInfoTabPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
