/*
 * Fills a CreateOrderPresenter's injected fields from providers. Six providers feed the fields
 * declared on the base presenter. Three more feed the fields of the same names that the presenter
 * declares itself, so injectMembers writes a context, an API client and a preference helper twice,
 * once into each declaration. Base-class fields are set before the subclass's own, and each
 * provider's get() is called once per injection.
 */
package ru.zenrovik.android.tickets.ui.createOrder;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class CreateOrderPresenter_MembersInjector implements MembersInjector<CreateOrderPresenter> {
  /**
   * Providers for the base presenter's fields, listed in the order injectMembers uses them.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Providers for the fields declared on CreateOrderPresenter itself. Because they are separate
   * providers, they may hand out different instances from the base-class providers of the same
   * type.
   */
  private final Provider<Context> presenterContextProvider;

  private final Provider<ApiMainImpl> presenterApiMainProvider;

  private final Provider<PreferenceHelper> presenterPreferenceHelperProvider;

  public CreateOrderPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> presenterContextProvider,
      Provider<ApiMainImpl> presenterApiMainProvider,
      Provider<PreferenceHelper> presenterPreferenceHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.presenterContextProvider = presenterContextProvider;
    this.presenterApiMainProvider = presenterApiMainProvider;
    this.presenterPreferenceHelperProvider = presenterPreferenceHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor. Arguments must keep the constructor's order:
   * several parameters share a type, so a swap would still compile and would inject the wrong
   * provider.
   */
  public static MembersInjector<CreateOrderPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> presenterContextProvider,
      Provider<ApiMainImpl> presenterApiMainProvider,
      Provider<PreferenceHelper> presenterPreferenceHelperProvider) {
    return new CreateOrderPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        presenterContextProvider,
        presenterApiMainProvider,
        presenterPreferenceHelperProvider);
  }

  @Override
  public void injectMembers(CreateOrderPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, presenterContextProvider.get());
    injectApiMain(instance, presenterApiMainProvider.get());
    injectPreferenceHelper(instance, presenterPreferenceHelperProvider.get());
  }

  /**
   * Writes the field directly. This compiles because the field is protected and this class is in
   * the presenter's package.
   */
  public static void injectMContext(CreateOrderPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(CreateOrderPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferenceHelper(
      CreateOrderPresenter instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
