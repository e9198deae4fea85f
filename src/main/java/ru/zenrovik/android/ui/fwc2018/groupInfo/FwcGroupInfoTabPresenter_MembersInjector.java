/*
 * Dagger members injector for FwcGroupInfoTabPresenter. It holds one provider per injected field,
 * and injectMembers fills the six base-presenter fields through BasePresenter_MembersInjector
 * before the presenter's own mContext and apiMain. The presenter declares its own mContext and
 * apiMain alongside the ones set through the base injector, which is why there is a second Context
 * provider and a second ApiMainImpl provider.
 */
package ru.zenrovik.android.ui.fwc2018.groupInfo;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class FwcGroupInfoTabPresenter_MembersInjector
    implements MembersInjector<FwcGroupInfoTabPresenter> {
  /**
   * The first six providers feed fields set through BasePresenter_MembersInjector. The last two
   * feed the fields this presenter declares itself.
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
   * Providers are stored as given and are not resolved until injectMembers runs.
   */
  public FwcGroupInfoTabPresenter_MembersInjector(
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
   * Static factory with the same argument order as the constructor. Callers must keep that order,
   * because the two Context providers and the two ApiMainImpl providers share types, so a swap
   * would still compile.
   */
  public static MembersInjector<FwcGroupInfoTabPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new FwcGroupInfoTabPresenter_MembersInjector(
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
   * Each call asks every provider for a value again, so whether the two Context values, or the two
   * ApiMainImpl values, are the same instance depends on the providers.
   */
  @Override
  public void injectMembers(FwcGroupInfoTabPresenter instance) {
    // Base-class fields are set first, then the subclass's own fields.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These assign the presenter's own protected fields directly, which is allowed because this
    // injector sits in the same package.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  public static void injectMContext(FwcGroupInfoTabPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(FwcGroupInfoTabPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
