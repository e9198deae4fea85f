/*
 * Fills every injected field of a PassMediaPresenter from nine providers. injectMembers first
 * hands six values to the BasePresenter_MembersInjector setters for the inherited fields. It then
 * sets the three fields PassMediaPresenter declares itself: mContext, apiMain and preference. Both
 * the base setters and the local ones take a Context and an ApiMainImpl, so each side has its own
 * provider for them.
 */
package ru.zenrovik.android.ui.auth.pass_media_web;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class PassMediaPresenter_MembersInjector implements MembersInjector<PassMediaPresenter> {
    private final Provider<Context> mContextProvider;
    private final Provider<RouterEx> routerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<ApiMainImpl> apiMainProvider;
    /**
     * This second Context provider feeds only PassMediaPresenter's own mContext; mContextProvider
     * goes to the base-class setter.
     */
    private final Provider<Context> mContextProvider2;
    /**
     * This second ApiMainImpl provider feeds only the apiMain field declared in
     * PassMediaPresenter.
     */
    private final Provider<ApiMainImpl> apiMainProvider2;
    private final Provider<PreferenceHelper> preferenceProvider;

    /**
     * Arguments of the same type, such as the two Context and the two ApiMainImpl providers, are
     * told apart only by position, so callers must keep this order.
     */
    public PassMediaPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2, Provider<PreferenceHelper> preferenceProvider) {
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

    public static MembersInjector<PassMediaPresenter> create(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2, Provider<PreferenceHelper> preferenceProvider) {
        return new PassMediaPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2, preferenceProvider);
    }

    @Override
    public void injectMembers(PassMediaPresenter instance) {
        // The base-class setters run first, then the three fields declared in the subclass are
        // set.
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
        // These set the fields declared in PassMediaPresenter, which register, update and the
        // request calls read. getProfile instead reads preferenceHelper, which is not declared
        // there.
        injectMContext(instance, mContextProvider2.get());
        injectApiMain(instance, apiMainProvider2.get());
        injectPreference(instance, preferenceProvider.get());
    }

    /**
     * The setter is static so it can be called on its own. It assigns the protected field
     * directly, which works because this class is in the presenter's package.
     */
    public static void injectMContext(PassMediaPresenter instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectApiMain(PassMediaPresenter instance, ApiMainImpl apiMain) {
        instance.apiMain = apiMain;
    }

    public static void injectPreference(PassMediaPresenter instance, PreferenceHelper preference) {
        instance.preference = preference;
    }
}
