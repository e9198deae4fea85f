/*
 * Fills an EventsPresenter's injected members in two passes. injectMembers first sets the
 * BasePresenter fields through BasePresenter_MembersInjector, then sets the Context, ApiMainImpl
 * and PreferenceHelper fields that EventsPresenter declares itself. Each field has its own
 * Provider, stored in the order that the constructor and create take them. The static inject
 * methods are where each EventsPresenter field gets assigned.
 */
package ru.zenrovik.android.ui.events;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class EventsPresenter_MembersInjector implements MembersInjector<EventsPresenter> {
    private final Provider<Context> mContextProvider;

    private final Provider<RouterEx> routerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<PreferenceHelper> preferenceHelperProvider;

    private final Provider<ApiMainImpl> apiMainProvider;

    /**
     * Second Context provider, used for EventsPresenter's own mContext; the first one feeds the
     * base class.
     */
    private final Provider<Context> mContextProvider2;

    private final Provider<ApiMainImpl> apiMainProvider2;

    private final Provider<PreferenceHelper> preferenceHelperProvider2;

    /**
     * Parameter order matters. mContextProvider and mContextProvider2 share a type, as do the
     * ApiMainImpl and PreferenceHelper pairs, so swapping two of them still compiles but sends
     * each provider to the other class's field.
     */
    public EventsPresenter_MembersInjector(Provider<Context> mContextProvider,
                                           Provider<RouterEx> routerProvider,
                                           Provider<CompositeDisposable> compositeDisposableProvider,
                                           Provider<SchedulerProvider> schedulerProviderProvider,
                                           Provider<PreferenceHelper> preferenceHelperProvider,
                                           Provider<ApiMainImpl> apiMainProvider,
                                           Provider<Context> mContextProvider2,
                                           Provider<ApiMainImpl> apiMainProvider2,
                                           Provider<PreferenceHelper> preferenceHelperProvider2) {
        this.mContextProvider = mContextProvider;
        this.routerProvider = routerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProviderProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.apiMainProvider = apiMainProvider;
        this.mContextProvider2 = mContextProvider2;
        this.apiMainProvider2 = apiMainProvider2;
        this.preferenceHelperProvider2 = preferenceHelperProvider2;
    }

    /**
     * Static factory that only forwards its arguments, in the same order, to the constructor.
     */
    public static MembersInjector<EventsPresenter> create(
            Provider<Context> mContextProvider,
            Provider<RouterEx> routerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<ApiMainImpl> apiMainProvider,
            Provider<Context> mContextProvider2,
            Provider<ApiMainImpl> apiMainProvider2,
            Provider<PreferenceHelper> preferenceHelperProvider2) {
        return new EventsPresenter_MembersInjector(
                mContextProvider,
                routerProvider,
                compositeDisposableProvider,
                schedulerProviderProvider,
                preferenceHelperProvider,
                apiMainProvider,
                mContextProvider2,
                apiMainProvider2,
                preferenceHelperProvider2);
    }

    /**
     * Base fields are set first, then the subclass ones. Each get() is a separate request, so
     * whether the base and subclass fields receive the same Context, ApiMainImpl or
     * PreferenceHelper instance depends on how those providers are scoped.
     */
    @Override
    public void injectMembers(EventsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
        injectMContext(instance, mContextProvider2.get());
        injectApiMain(instance, apiMainProvider2.get());
        injectPreferenceHelper(instance, preferenceHelperProvider2.get());
    }

    /**
     * Assigns EventsPresenter's own mContext field. It is protected and in the same package, so it
     * can be set directly.
     */
    public static void injectMContext(
            EventsPresenter instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectApiMain(
            EventsPresenter instance, ApiMainImpl apiMain) {
        instance.apiMain = apiMain;
    }

    /**
     * Same pattern for preferenceHelper, which getEventsTypes reads to check login.
     */
    public static void injectPreferenceHelper(
            EventsPresenter instance, PreferenceHelper preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }
}
