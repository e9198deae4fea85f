/*
 * Dagger members injector that fills every injected field of a ProductOfferPresenter from nine
 * providers. injectMembers first sets the members that BasePresenter takes, through
 * BasePresenter_MembersInjector, and then the three fields that ProductOfferPresenter declares
 * itself. Context and ApiMainImpl each have two providers because both the base class and the
 * subclass ask for them. Each provider's get is called separately, so whether the two copies are
 * the same instance depends on how the bindings are scoped.
 */
package ru.zenrovik.android.ui.product_offer;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ProductOfferPresenter_MembersInjector
    implements MembersInjector<ProductOfferPresenter> {
  /**
   * Feeds the context that BasePresenter takes; mContextProvider2 feeds the field declared in
   * ProductOfferPresenter.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<PreferenceHelper> preferencesProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs, so each injection gets
   * values at that moment.
   */
  public ProductOfferPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Argument order must match the constructor, because two pairs share a type and swapping them
   * would still compile.
   */
  public static MembersInjector<ProductOfferPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferencesProvider) {
    return new ProductOfferPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2, preferencesProvider);
  }

  @Override
  public void injectMembers(ProductOfferPresenter instance) {
    // Every get call happens here at injection time, and base class members are set before the
    // subclass fields.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * These static setters write the presenter's protected and package-visible fields directly,
   * which works because this class is in the same package.
   */
  public static void injectMContext(ProductOfferPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ProductOfferPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  /**
   * Sets only the subclass's preferences field; the PreferenceHelper for the base class comes
   * separately from preferenceHelperProvider.
   */
  public static void injectPreferences(ProductOfferPresenter instance,
      PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
