/*
 * Dagger members injector for OnAirPresenter that holds one provider per injected field. In
 * injectMembers it fills the fields declared in BasePresenter through
 * BasePresenter_MembersInjector, then sets the presenter's own apiMain. create and the constructor
 * take the same seven providers in the same order.
 */
package ru.zenrovik.android.ui.onair;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class OnAirPresenter_MembersInjector implements MembersInjector<OnAirPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Two ApiMainImpl providers exist because BasePresenter and OnAirPresenter are each given an
   * apiMain through separate inject methods; this one feeds the base class field.
   */
  private final Provider<ApiMainImpl> basePresenterApiMainProvider;

  /**
   * Feeds OnAirPresenter's own apiMain, which getOnAir reads for its network calls.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  public OnAirPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> basePresenterApiMainProvider,
      Provider<ApiMainImpl> apiMainProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.basePresenterApiMainProvider = basePresenterApiMainProvider;
    this.apiMainProvider = apiMainProvider;
  }

  public static MembersInjector<OnAirPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> basePresenterApiMainProvider,
      Provider<ApiMainImpl> apiMainProvider) {
    // Arguments are passed by position, so swapping the two ApiMainImpl providers here would still
    // compile but fill the wrong fields.
    return new OnAirPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, basePresenterApiMainProvider, apiMainProvider);
  }

  @Override
  public void injectMembers(OnAirPresenter instance) {
    // Each get() is called once per injection; base class fields come first, then the subclass
    // field.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, basePresenterApiMainProvider.get());
    // Both apiMain fields must be set, because code in each class reads its own one.
    injectApiMain(instance, apiMainProvider.get());
  }

  public static void injectApiMain(OnAirPresenter instance, ApiMainImpl apiMain) {
    // The field is protected and this class sits in the same package, so a direct assignment
    // works.
    instance.apiMain = apiMain;
  }
}
