/*
 * Fills a NavigationBottomPresenter's injected fields from eight providers. injectMembers first
 * sets the six fields handled by BasePresenter_MembersInjector. It then sets the presenter's own
 * mContext and apiMain fields through the static setters here. Those two fields are declared by
 * the presenter itself, so they are filled from their own providers, mContextProvider2 and
 * apiMainProvider2, apart from what the base setters received. Each provider is asked for a value
 * once per injectMembers call.
 */
package ru.zenrovik.android.ui.tabs;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class NavigationBottomPresenter_MembersInjector
    implements MembersInjector<NavigationBottomPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Feeds the presenter's own mContext field, not the one set through
   * BasePresenter_MembersInjector.injectMContext.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Feeds the presenter's own apiMain field; apiMainProvider feeds the one set through
   * BasePresenter_MembersInjector.injectApiMain.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Callers must pass providers in this exact order. Swapping the two Context or the two
   * ApiMainImpl providers would compile but fill the wrong fields.
   */
  public NavigationBottomPresenter_MembersInjector(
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

  public static MembersInjector<NavigationBottomPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new NavigationBottomPresenter_MembersInjector(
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
  public void injectMembers(NavigationBottomPresenter instance) {
    // Base fields are set first, so the presenter's own fields are written last.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  public static void injectMContext(
      NavigationBottomPresenter instance, Context mContext) {
    // These setters take the concrete presenter type and assign its declared fields directly,
    // which needs them visible from this package; protected fields in the same package are.
    instance.mContext = mContext;
  }

  public static void injectApiMain(
      NavigationBottomPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
