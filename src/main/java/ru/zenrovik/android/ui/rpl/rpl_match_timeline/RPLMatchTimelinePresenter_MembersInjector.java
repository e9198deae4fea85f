/*
 * Fills a RPLMatchTimelinePresenter's injected fields from eight providers. injectMembers first
 * sets the fields inherited from BasePresenter through that class's injector. It then sets the
 * presenter's own mContext and apiMain fields, which hide the base fields of the same names, so
 * Context and ApiMainImpl each have two providers. Each provider's get is called once per
 * injection, so whether the paired fields share one object depends on how the providers are bound.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_timeline;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

@SuppressWarnings("unchecked")
public final class RPLMatchTimelinePresenter_MembersInjector implements MembersInjector<RPLMatchTimelinePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Takes the providers in the order injectMembers uses them: the six base-class dependencies
   * first, then the two for the presenter's own fields.
   */
  public RPLMatchTimelinePresenter_MembersInjector(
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
   * Static factory with the same parameter order as the constructor; it only wraps the providers
   * in a new injector.
   */
  public static MembersInjector<RPLMatchTimelinePresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new RPLMatchTimelinePresenter_MembersInjector(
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
  public void injectMembers(RPLMatchTimelinePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These two lines set the fields the presenter declares itself; without them those fields stay
    // null even though the base copies are filled, and getTimeLine would fail on apiMain.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes the presenter's own field, not the one in BasePresenter; being public and static, it
   * can be called without an injector instance.
   */
  public static void injectMContext(RPLMatchTimelinePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(RPLMatchTimelinePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
