/*
 * Fills the injectable fields of a NotificationSettingPresenter from eight providers.
 * injectMembers first sets the six fields inherited from BasePresenter through
 * BasePresenter_MembersInjector. It then sets the presenter's own mContext and apiMain, which
 * exist alongside the base class fields of the same names. That is why Context and ApiMainImpl
 * each have two providers: the first of each pair feeds the base field and the second feeds the
 * subclass field. Each get() is called once per injection, so whether both fields of a pair
 * receive the same object depends on the bindings behind the providers.
 */
package ru.zenrovik.android.ui.settings;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class NotificationSettingPresenter_MembersInjector implements MembersInjector<NotificationSettingPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  /**
   * Arguments must arrive in the order create takes them, because each provider is stored by
   * position and the two Context providers, like the two ApiMainImpl providers, share a type.
   */
  public NotificationSettingPresenter_MembersInjector(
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

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  public static MembersInjector<NotificationSettingPresenter> create(
      Provider<Context> mContextProvider,
      Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2,
      Provider<ApiMainImpl> apiMainProvider2) {
    return new NotificationSettingPresenter_MembersInjector(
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
  public void injectMembers(NotificationSettingPresenter instance) {
    // Base fields are set before the subclass fields, in the fixed order shown.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These two writes target the fields declared in NotificationSettingPresenter, not the base
    // fields set above.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Writes the protected field directly, which works because this class sits in the presenter's
   * package.
   */
  public static void injectMContext(NotificationSettingPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(NotificationSettingPresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
