/*
 * Fills the injected fields of a ProfileSmartTVPresenter from eight providers. injectMembers first
 * sets the six fields handled by BasePresenter_MembersInjector, then the presenter's own mContext
 * and apiMain. The presenter declares fields with the same names as the base ones, so Context and
 * ApiMainImpl each need two providers, one for each declaring class.
 */
package ru.zenrovik.android.ui.profile_smartTV;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ProfileSmartTVPresenter_MembersInjector implements MembersInjector<ProfileSmartTVPresenter> {
    /**
     * Feeds the base presenter's mContext; mContextProvider2 feeds the field declared on
     * ProfileSmartTVPresenter.
     */
    private final Provider<Context> mContextProvider;
    private final Provider<RouterEx> routerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<ApiMainImpl> apiMainProvider;
    /**
     * These second Context and ApiMainImpl providers serve the presenter's own fields, which are
     * written after the base fields.
     */
    private final Provider<Context> mContextProvider2;
    private final Provider<ApiMainImpl> apiMainProvider2;

    public ProfileSmartTVPresenter_MembersInjector(Provider<Context> mContextProvider,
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
     * Forwards the eight providers to the constructor in the same order. Two pairs of parameters
     * share a type, so swapping them would still compile but would feed the wrong field.
     */
    public static MembersInjector<ProfileSmartTVPresenter> create(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
        return new ProfileSmartTVPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
    }

    @Override
    public void injectMembers(ProfileSmartTVPresenter instance) {
        // Each get() is called at injection time, so whether instances are shared depends on the
        // providers' scopes, not on this class.
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
        // The subclass fields are written last; they are distinct from the base fields even though
        // the names match.
        injectMContext(instance, mContextProvider2.get());
        injectApiMain(instance, apiMainProvider2.get());
    }

    /**
     * A plain field write, which works because the presenter's fields are protected and this class
     * is in the same package.
     */
    public static void injectMContext(ProfileSmartTVPresenter instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectApiMain(ProfileSmartTVPresenter instance, ApiMainImpl apiMain) {
        instance.apiMain = apiMain;
    }
}
