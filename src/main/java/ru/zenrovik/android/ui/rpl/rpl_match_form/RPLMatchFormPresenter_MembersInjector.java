/*
 * Fills the dependency fields of an RPLMatchFormPresenter from eight Dagger providers. The first
 * six feed the fields declared for the base presenter and are written through
 * BasePresenter_MembersInjector; the last two are written through this class's own static setters
 * on instance.mContext and instance.apiMain. create and the constructor only store the providers.
 * No provider's get runs until injectMembers, which asks each provider once per call, in
 * constructor-argument order.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_form;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLMatchFormPresenter_MembersInjector implements MembersInjector<RPLMatchFormPresenter> {
  /**
   * Feeds the base-presenter context write in injectMembers; the second Context provider,
   * mContextProvider2, is kept apart and used only by injectMContext.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Second Context provider, given to injectMContext after all base fields are set; it may be the
   * same object as mContextProvider or a different one, depending on how the caller wires it.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Only keeps references; nothing is resolved here, so building the injector never creates any
   * dependency.
   */
  public RPLMatchFormPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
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
   * Passes its arguments to the constructor in the same order, so swapping the two Context
   * providers or the two ApiMainImpl providers still compiles and silently changes which value
   * reaches which field.
   */
  public static MembersInjector<RPLMatchFormPresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
    return new RPLMatchFormPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  /**
   * Base fields are set first and the presenter's own mContext and apiMain last; if those names
   * reach the same fields the base injector writes, the later write wins. Each get call may return
   * a new or a shared instance, depending on the provider's scope.
   */
  @Override
  public void injectMembers(RPLMatchFormPresenter instance) {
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
   * Plain static assignment with no null check, so a null Context is stored as is; callers outside
   * injectMembers can use it to set the field directly.
   */
  public static void injectMContext(RPLMatchFormPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(RPLMatchFormPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
