/*
 * Fills the injected fields of a CategoriesPresenter from eight providers. The first six feed the
 * fields set through BasePresenter_MembersInjector, and the last two feed the mContext and apiMain
 * fields that CategoriesPresenter declares itself, apart from the base ones set by the methods of
 * the same name. injectMembers sets the base fields first and then the subclass ones, calling
 * get() on each provider at that moment.
 */
package ru.zenrovik.android.shop.ui.categories;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class CategoriesPresenter_MembersInjector
    implements MembersInjector<CategoriesPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Feeds CategoriesPresenter's own mContext rather than the field set through the base injector.
   */
  private final Provider<Context> mContextProvider2;

  /**
   * Feeds CategoriesPresenter's own apiMain rather than the field set through the base injector.
   */
  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Argument order matters: the two Context providers and the two ApiMainImpl providers can only
   * be told apart by their position.
   */
  public CategoriesPresenter_MembersInjector(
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
   * Static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<CategoriesPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new CategoriesPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        mContextProvider2,
        apiMainProvider2);
  }

  @Override
  public void injectMembers(CategoriesPresenter instance) {
    // Base fields are set first; if a provider throws, the exception leaves this method and the
    // later fields stay unset.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Subclass fields are set last; each get() returns whatever instance the provider supplies at
    // that moment.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Assigns the field directly, which works because mContext is protected and this class is in the
   * same package as CategoriesPresenter.
   */
  public static void injectMContext(CategoriesPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(CategoriesPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
