/*
 * Fills the injected members of RPLNewsPresenter from nine providers. injectMembers first sets the
 * members inherited from BasePresenter through BasePresenter_MembersInjector, then writes the
 * presenter's own context, API and preference fields through the static helpers below. Each
 * provider is asked for one value on each injectMembers call.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_news;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

/**
 * Holds only providers and fetches values anew on every injectMembers call, so the providers
 * decide whether instances are shared.
 */
public final class RPLNewsPresenter_MembersInjector implements MembersInjector<RPLNewsPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * The second context and API providers feed the fields that RPLNewsPresenter declares itself,
   * separate from the inherited ones filled by the first pair.
   */
  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * Source for the presenter's own preference field; the inherited one comes from
   * preferenceHelperProvider.
   */
  private final Provider<PreferenceHelper> preferenceProvider;

  public RPLNewsPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferenceProvider) {
    this.mContextProvider = mContextProvider;
    this.routerProvider = routerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.apiMainProvider = apiMainProvider;
    this.mContextProvider2 = mContextProvider2;
    this.apiMainProvider2 = apiMainProvider2;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. Two pairs of arguments share a
   * type, so swapping them would still compile but would put values in the wrong fields.
   */
  public static MembersInjector<RPLNewsPresenter> create(Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2,
      Provider<PreferenceHelper> preferenceProvider) {
    return new RPLNewsPresenter_MembersInjector(
        mContextProvider,
        routerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        preferenceHelperProvider,
        apiMainProvider,
        mContextProvider2,
        apiMainProvider2,
        preferenceProvider);
  }

  @Override
  public void injectMembers(RPLNewsPresenter instance) {
    // Base members are set first, so the subclass's own fields are written last.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(
        instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // Sets the presenter's own fields, which its loading and click code reads.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * Assigns the protected field directly; this compiles because this class is in the presenter's
   * package.
   */
  public static void injectMContext(RPLNewsPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Same direct assignment for the API field that all of the presenter's requests use.
   */
  public static void injectApiMain(RPLNewsPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }

  /**
   * Same direct assignment for the preference field that the like and dislike branches check for
   * login.
   */
  public static void injectPreference(RPLNewsPresenter instance, PreferenceHelper preference) {
    instance.preference = preference;
  }
}
