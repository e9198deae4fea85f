/*
 * Dagger member injector that fills a RPLTourTablePresenter's fields from providers. injectMembers
 * first sets the BasePresenter members, including the base apiMain, through
 * BasePresenter_MembersInjector, then sets the apiMain field declared in RPLTourTablePresenter.
 * Each provider's get() is called once per injection, so whether the presenter shares instances
 * with others depends on the providers passed to create.
 */
package ru.zenrovik.android.ui.rpl.rpl_tour_table;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLTourTablePresenter_MembersInjector implements MembersInjector<RPLTourTablePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Feeds the apiMain member that BasePresenter_MembersInjector sets.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Feeds the apiMain field declared in RPLTourTablePresenter. It is kept apart from
   * apiMainProvider so the two members are filled independently.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  public RPLTourTablePresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<ApiMainImpl> apiMainProvider2) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.apiMainProvider2 = apiMainProvider2;
  }

  /**
   * Static factory taking the same argument order as the constructor. Swapping the two ApiMainImpl
   * providers would swap which member receives which instance.
   */
  public static MembersInjector<RPLTourTablePresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new RPLTourTablePresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        apiMainProvider2);
  }

  /**
   * Base members are written before the subclass field, in superclass-to-subclass order.
   */
  @Override
  public void injectMembers(RPLTourTablePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * The static method can reach the protected field because this class sits in the presenter's
   * package. It can also be called on its own to set just this field.
   */
  public static void injectApiMain(RPLTourTablePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
