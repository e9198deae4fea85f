/*
 * Sets the injected fields of an OnAirPlayerFragmentPresenter from eleven providers, which are
 * handed over once through the constructor or create and then read on each injectMembers call. The
 * first six providers fill the base presenter's fields through BasePresenter_MembersInjector, and
 * the last five fill fields declared on the presenter itself through the static helpers at the
 * end. Base fields are always written before the presenter's own fields. Every value comes from a
 * separate get() call made at injection time, so the providers, not this class, decide whether
 * instances are shared or created anew.
 */
package ru.zenrovik.android.ui.onair_player;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.rest.ApiTrackingImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class OnAirPlayerFragmentPresenter_MembersInjector implements MembersInjector<OnAirPlayerFragmentPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * A second Context provider, kept apart from mContextProvider: the first feeds the base
   * presenter's field and this one feeds the presenter's own mContext, so the two can be bound
   * independently.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Likewise separate from apiMainProvider; it supplies only the apiMain field written through
   * injectApiMain below.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<ApiTrackingImpl> trackingProvider;

  private final Provider<PreferenceHelper> preferenceProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * Only stores the providers and fetches nothing. The two Context and the two ApiMainImpl
   * parameters share a type, so swapping them at a call site still compiles and silently wires the
   * wrong provider to the wrong field.
   */
  public OnAirPlayerFragmentPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<ApiTrackingImpl> trackingProvider,
      Provider<PreferenceHelper> preferenceProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
    this.trackingProvider = trackingProvider;
    this.preferenceProvider = preferenceProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter order; the same warning about the
   * paired Context and ApiMainImpl arguments applies.
   */
  public static MembersInjector<OnAirPlayerFragmentPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<ApiTrackingImpl> trackingProvider,
      Provider<PreferenceHelper> preferenceProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new OnAirPlayerFragmentPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2, trackingProvider, preferenceProvider, authInteractorProvider);
  }

  @Override
  public void injectMembers(OnAirPlayerFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Runs after the base assignment and writes mContext as it is reached through
    // OnAirPlayerFragmentPresenter, using the second provider.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectTracking(instance, trackingProvider.get());
    injectPreference(instance, preferenceProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  /**
   * These helpers assign fields directly, so the target fields must stay non-private and visible
   * from this package; each one can also be called alone to set a single field.
   */
  public static void injectMContext(OnAirPlayerFragmentPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(OnAirPlayerFragmentPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectTracking(OnAirPlayerFragmentPresenter instance, ApiTrackingImpl tracking) {
    instance.tracking = tracking;
  }

  public static void injectPreference(OnAirPlayerFragmentPresenter instance,
      PreferenceHelper preference) {
    instance.preference = preference;
  }

  public static void injectAuthInteractor(OnAirPlayerFragmentPresenter instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
