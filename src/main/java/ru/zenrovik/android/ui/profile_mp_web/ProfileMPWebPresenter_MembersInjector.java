/*
 * Dagger members injector for the presenter. It keeps one provider per injected field and writes
 * the fields in two passes. The first six providers go through BasePresenter_MembersInjector for
 * the base class. The last three set the mContext, apiMain and preferenceHelper fields that
 * ProfileMPWebPresenter declares itself. The two Context, two ApiMainImpl and two PreferenceHelper
 * providers are separate, so each pass makes its own get() call.
 */
package ru.zenrovik.android.ui.profile_mp_web;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ProfileMPWebPresenter_MembersInjector implements MembersInjector<ProfileMPWebPresenter> {
    /**
     * Providers whose names end in 2 serve the fields declared in ProfileMPWebPresenter, and the
     * unnumbered ones serve the base class.
     */
    private final Provider<Context> mContextProvider;
    private final Provider<RouterEx> routerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<ApiMainImpl> apiMainProvider;
    private final Provider<Context> mContextProvider2;
    private final Provider<ApiMainImpl> apiMainProvider2;
    private final Provider<PreferenceHelper> preferenceHelperProvider2;


    /**
     * The parameter order must match create and injectMembers: the base-class providers come
     * first, then the three for this class.
     */
    public ProfileMPWebPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2, Provider<PreferenceHelper> preferenceHelperProvider2) {
        this.mContextProvider = mContextProvider;
        this.routerProvider = routerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.apiMainProvider = apiMainProvider;
        this.mContextProvider2 = mContextProvider2;
        this.apiMainProvider2 = apiMainProvider2;
        this.preferenceHelperProvider2 = preferenceHelperProvider2;
    }


    public static MembersInjector<ProfileMPWebPresenter> create(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2, Provider<PreferenceHelper> preferenceHelperProvider2) {
        return new ProfileMPWebPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2, preferenceHelperProvider2);
    }


    @Override
    public void injectMembers(ProfileMPWebPresenter instance) {
        // Base-class members are injected before subclass members, the order Dagger uses along an
        // inheritance chain.
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
        // Each of these calls get() again on its own provider. Whether these objects are the same
        // ones the base class received depends on how each binding is scoped.
        injectMContext(instance, mContextProvider2.get());
        injectApiMain(instance, apiMainProvider2.get());
        injectPreferenceHelper(instance, preferenceHelperProvider2.get());
    }


    /**
     * This static setter writes the protected field directly, which works because the injector
     * sits in the same package. Its shape matches the BasePresenter_MembersInjector setters used
     * above.
     */
    public static void injectMContext(ProfileMPWebPresenter instance, Context mContext) {
        instance.mContext = mContext;
    }


    public static void injectApiMain(ProfileMPWebPresenter instance, ApiMainImpl apiMain) {
        instance.apiMain = apiMain;
    }


    public static void injectPreferenceHelper(ProfileMPWebPresenter instance, PreferenceHelper preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }
}
