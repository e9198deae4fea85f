/*
 * Dagger member injector for FwcNewsPresenter built from eight providers. injectMembers first sets
 * the base-class members through BasePresenter_MembersInjector, then assigns this class's own
 * mContext and apiMain fields.
 */
package ru.zenrovik.android.ui.fwc2018.news;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class FwcNewsPresenter_MembersInjector implements MembersInjector<FwcNewsPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * These two providers serve this class's own fields and are separate from mContextProvider and
   * apiMainProvider, which feed the base-class setters.
   */
  private final Provider<Context> mContextFieldProvider;

  private final Provider<ApiMainImpl> apiMainFieldProvider;

  /**
   * The constructor only stores the providers; none of them is called before injectMembers.
   */
  public FwcNewsPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextFieldProvider,
      Provider<ApiMainImpl> apiMainFieldProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextFieldProvider = mContextFieldProvider;
    this.apiMainFieldProvider = apiMainFieldProvider;
  }

  /**
   * Only wraps the constructor, so callers must pass the providers in the constructor's order.
   */
  public static MembersInjector<FwcNewsPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextFieldProvider,
      Provider<ApiMainImpl> apiMainFieldProvider) {
    return new FwcNewsPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        mContextFieldProvider,
        apiMainFieldProvider);
  }

  /**
   * Base-class members are set before this class's two fields, and each provider's get is called
   * once per injection.
   */
  @Override
  public void injectMembers(FwcNewsPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    instance.mContext = mContextFieldProvider.get();
    instance.apiMain = apiMainFieldProvider.get();
  }

  /**
   * These static setters let other generated code assign a single field without building an
   * injector.
   */
  public static void injectMContext(FwcNewsPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(FwcNewsPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
