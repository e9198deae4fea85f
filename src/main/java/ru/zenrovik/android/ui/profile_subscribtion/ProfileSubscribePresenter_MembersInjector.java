package ru.zenrovik.android.ui.profile_subscribtion;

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
 * A Dagger members injector for the presenter, holding eight providers. It first sets the six
 * fields declared in BasePresenter (context, router, composite disposable, scheduler provider,
 * preferences and API) through BasePresenter_MembersInjector. It then sets the presenter's own
 * mContext and apiMain fields from a second pair of providers. Those fields are separate fields
 * with the same names as the base class fields, so both sets are written. Each injectMembers call
 * takes a value from every provider, and whether those values are shared instances depends on the
 * providers' scoping.
 */
public final class ProfileSubscribePresenter_MembersInjector implements MembersInjector<ProfileSubscribePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<RouterEx> routerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ApiMainImpl> apiMainProvider;

  private final Provider<Context> mContextProvider2;

  private final Provider<ApiMainImpl> apiMainProvider2;

  /**
   * The providers are stored in the order given. The two trailing providers feed the subclass's
   * own fields.
   */
  public ProfileSubscribePresenter_MembersInjector(Provider<Context> mContextProvider,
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
   * A static factory that takes the same arguments as the constructor, which is the form Dagger
   * component code calls.
   */
  public static MembersInjector<ProfileSubscribePresenter> create(
      Provider<Context> mContextProvider, Provider<RouterEx> routerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider,
      Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
    return new ProfileSubscribePresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
  }

  @Override
  public void injectMembers(ProfileSubscribePresenter instance) {
    // Base class fields are injected first, so the presenter's own fields are assigned after them.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
    // These two calls fill the presenter's own mContext and apiMain fields, which getProduct reads
    // for the network check and the request.
    injectMContext(instance, mContextProvider2.get());
    injectApiMain(instance, apiMainProvider2.get());
  }

  /**
   * Direct field assignment works because the field is protected and this class is in the same
   * package.
   */
  public static void injectMContext(ProfileSubscribePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectApiMain(ProfileSubscribePresenter instance, ApiMainImpl apiMain) {
    instance.apiMain = apiMain;
  }
}
