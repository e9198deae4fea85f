/*
 * Fills the injected fields of a highlights presenter in two steps. First come the fields of
 * BasePresenter, set through its injector's static methods, and then the presenter's own mContext,
 * apiMain and preference fields. Context, ApiMainImpl and PreferenceHelper each have two
 * providers: one feeds the BasePresenter step and the other feeds the presenter's own field. Each
 * injectMembers call takes one value from each of the nine providers.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_highlights;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLHighlightsPresenter_MembersInjector
    implements MembersInjector<RPLHighlightsPresenter> {
  /**
   * Feeds the BasePresenter context; mContextProvider2 feeds the presenter's own mContext field.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Feeds the base presenter's preference helper; preferenceProvider feeds the presenter's
   * preference field.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<PreferenceHelper> preferenceProvider;

  /**
   * Providers are stored in the order given, and create takes the same order. Swapping two
   * arguments of the same type, such as the two Context providers, would fill the wrong field
   * without any compile error.
   */
  public RPLHighlightsPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferenceProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<RPLHighlightsPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferenceProvider) {
    // The factory only calls the constructor with the arguments in the same order.
    return new RPLHighlightsPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        mContextProvider2,
        apiMainProvider2,
        preferenceProvider);
  }

  @Override
  public void injectMembers(RPLHighlightsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectMContext(RPLHighlightsPresenter instance, Context mContext) {
    // The direct field write works because the field is protected and this class is in the same
    // package.
    instance.mContext = mContext;
  }

  public static void injectApiMain(RPLHighlightsPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreference(RPLHighlightsPresenter instance, PreferenceHelper preference) {
    instance.preference = preference;
  }
}
