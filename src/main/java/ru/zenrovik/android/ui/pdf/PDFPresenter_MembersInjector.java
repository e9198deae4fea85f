/*
 * Fills a PDFPresenter's injected members from nine providers. injectMembers first passes six
 * values to BasePresenter_MembersInjector and then sets the three fields that PDFPresenter
 * declares. mContext and apiMain each reach the instance twice, once through the base injector and
 * once into PDFPresenter's own field, and each time from a separate provider. The static inject
 * methods each assign one field and can be called on their own.
 */
package ru.zenrovik.android.ui.pdf;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class PDFPresenter_MembersInjector implements MembersInjector<PDFPresenter> {
  /**
   * Feeds the BasePresenter_MembersInjector call; mContextProvider2 feeds the mContext field
   * declared on PDFPresenter.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Feeds the base injector's apiMain; apiMainProvider2 serves PDFPresenter's own field.
   */
  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  private final Provider<PreferenceHelper> preferencesProvider;

  /**
   * Argument order must match the order used by create and injectMembers; the two Context and the
   * two ApiMainImpl providers share a type, so swapping them still compiles.
   */
  public PDFPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2, Provider<PreferenceHelper> preferencesProvider) {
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

  public static MembersInjector<PDFPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2, Provider<PreferenceHelper> preferencesProvider) {
    return new PDFPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2, preferencesProvider);
  }

  @Override
  public void injectMembers(PDFPresenter instance) {
    // Each get() is called once per injection; whether repeated calls return the same object
    // depends on the binding's scope in the component.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These run after the base-injector calls and set the fields declared on PDFPresenter.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMContext(PDFPresenter instance, Context mContext) {
    // instance.mContext here is the field declared in PDFPresenter, because the static type of
    // instance is PDFPresenter.
    instance.mContext = mContext;
  }

  public static void injectApiMain(PDFPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  public static void injectPreferences(PDFPresenter instance, PreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
