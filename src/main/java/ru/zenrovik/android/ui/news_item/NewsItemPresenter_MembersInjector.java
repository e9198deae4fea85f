/*
 * Fills in the dependencies of NewsItemPresenter: first the fields declared by BasePresenter, then
 * the three fields the presenter declares itself. Each provider is asked for one value per
 * injectMembers call. create builds an injector from the nine providers in the same order the
 * constructor takes them.
 */
package ru.zenrovik.android.ui.news_item;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class NewsItemPresenter_MembersInjector implements MembersInjector<NewsItemPresenter> {
  /**
   * The first six providers feed BasePresenter's fields, and the last three feed
   * NewsItemPresenter's own mContext, apiMain and preference. Context and ApiMainImpl appear twice
   * because the subclass declares fields with the same names as the base class. Those fields hide
   * the base fields instead of replacing them, so each pair must be set separately.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<PreferenceHelper> preferenceProvider;

  public NewsItemPresenter_MembersInjector(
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

  public static MembersInjector<NewsItemPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferenceProvider) {
    return new NewsItemPresenter_MembersInjector(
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
  public void injectMembers(NewsItemPresenter instance) {
    // Base class fields are set first, then the subclass fields. Each of the two Context fields
    // and each of the two ApiMainImpl fields gets its value from its own provider.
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

  /**
   * These static setters write the presenter's protected fields directly, which works because this
   * class is in the presenter's package.
   */
  public static void injectMContext(NewsItemPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(NewsItemPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreference(NewsItemPresenter instance, PreferenceHelper preference) {
    instance.preference = preference;
  }
}
