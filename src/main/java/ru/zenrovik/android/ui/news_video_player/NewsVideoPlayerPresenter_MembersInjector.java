/*
 * Fills a NewsVideoPlayerPresenter's injected fields as a Dagger MembersInjector. The presenter
 * declares its own mContext and apiMain, which hide the same-named fields of BasePresenter, so the
 * injector holds two providers of each. The first set goes through BasePresenter_MembersInjector
 * into the base class fields, and the second set goes into the presenter's own fields.
 * injectMembers fills the base fields first and the subclass fields last.
 */
package ru.zenrovik.android.ui.news_video_player;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class NewsVideoPlayerPresenter_MembersInjector implements MembersInjector<NewsVideoPlayerPresenter> {
  /**
   * Feeds BasePresenter's Context field; mContextProvider2 feeds the presenter's own mContext.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Feeds BasePresenter's apiMain; apiMainProvider2 feeds the presenter's own apiMain.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public NewsVideoPlayerPresenter_MembersInjector(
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
   * Static factory that passes the eight providers to the constructor in the same order.
   */
  public static MembersInjector<NewsVideoPlayerPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new NewsVideoPlayerPresenter_MembersInjector(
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
  public void injectMembers(NewsVideoPlayerPresenter instance) {
    // Base class fields first: context, router, composite disposable, schedulers, preferences and
    // API.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Each provider's get() is called once per injection. Whether both Context fields, or both
    // ApiMainImpl fields, end up holding the same object depends on the providers supplied.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Assigns the protected field directly, which works because this class is in the presenter's
   * package.
   */
  public static void injectMContext(NewsVideoPlayerPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(NewsVideoPlayerPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
