/*
 * Fills a GameHighlightPresenter's injected fields from providers. injectMembers first passes six
 * providers to BasePresenter_MembersInjector: context, router, composite disposable, scheduler
 * provider, preference helper and API. It then sets the presenter's own mContext and apiMain from
 * a second pair of providers. Each provider's get is called exactly once per injection, so the
 * presenter receives two context and two API values, one pair for each class level.
 */
package ru.zenrovik.android.ui.game_statistic_highlights;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class GameHighlightPresenter_MembersInjector implements MembersInjector<GameHighlightPresenter> {
    /**
     * The first six providers serve the base-class members, in the same order injectMembers uses
     * them.
     */
    private final Provider<Context> mContextProvider;
    private final Provider<RouterEx> routerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    private final Provider<ApiMainImpl> apiMainProvider;
    /**
     * Separate providers for the fields declared in GameHighlightPresenter itself; nothing here
     * requires them to supply the same instances as the first pair.
     */
    private final Provider<Context> mContextProvider2;
    private final Provider<ApiMainImpl> apiMainProvider2;

    /**
     * Argument order must match create's: six base-class providers first, then the context and API
     * providers for this class.
     */
    public GameHighlightPresenter_MembersInjector(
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
     * Static factory that passes the arguments through unchanged and in the same order.
     */
    public static MembersInjector<GameHighlightPresenter> create(
            Provider<Context> mContextProvider,
            Provider<RouterEx> routerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<ApiMainImpl> apiMainProvider,

            Provider<Context> mContextProvider2,
            Provider<ApiMainImpl> apiMainProvider2) {
        return new GameHighlightPresenter_MembersInjector(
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
    public void injectMembers(GameHighlightPresenter instance) {
        // Base-class fields are written first, so the two subclass assignments below are the last
        // writes of each injection.
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());

        injectMContext(instance, mContextProvider2.get());
        injectApiMain(instance, apiMainProvider2.get());
    }

    /**
     * Writes the presenter's protected field directly, which compiles because this class is in the
     * same package.
     */
    public static void injectMContext(GameHighlightPresenter instance, Context appContext) {
        instance.mContext = appContext;
    }

    public static void injectApiMain(GameHighlightPresenter instance, ApiMainImpl mApiMain) {
        instance.apiMain = mApiMain;
    }
}
