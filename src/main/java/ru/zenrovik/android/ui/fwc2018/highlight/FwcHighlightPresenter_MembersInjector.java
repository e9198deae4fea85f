/*
 * Fills an FwcHighlightPresenter's injected fields from eight providers. injectMembers first sets
 * six BasePresenter fields through BasePresenter_MembersInjector. It then sets the mContext and
 * apiMain fields that FwcHighlightPresenter declares itself, from a second pair of providers. Each
 * provider's get() is called once per injectMembers call, in constructor order.
 */
package ru.zenrovik.android.ui.fwc2018.highlight;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class FwcHighlightPresenter_MembersInjector
    implements MembersInjector<FwcHighlightPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * A separate Context provider for the subclass's own mContext; the first one feeds the base
   * field.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Likewise, a separate ApiMainImpl provider for the subclass's own apiMain.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Only stores the providers; no value is obtained until injectMembers runs.
   */
  public FwcHighlightPresenter_MembersInjector(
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
   * Static factory that takes the same providers as the constructor, in the same order.
   */
  public static MembersInjector<FwcHighlightPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new FwcHighlightPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(FwcHighlightPresenter instance) {
    // The base fields are filled first, then the two subclass fields. Each gets its own get() call
    // even where the type repeats.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes the field declared in FwcHighlightPresenter. Its protected modifier gives access to
   * this class in the same package.
   */
  public static void injectMContext(FwcHighlightPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Sets the subclass's apiMain, which getPlayersMatch uses for the request.
   */
  public static void injectApiMain(FwcHighlightPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
