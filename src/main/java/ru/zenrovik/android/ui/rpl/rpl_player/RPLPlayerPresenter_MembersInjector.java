/*
 * Dagger member injector for RPLPlayerPresenter. It keeps one Provider per injected field.
 * injectMembers first fills the BasePresenter fields through BasePresenter_MembersInjector
 * (context, router, disposables, schedulers, preferences and the base apiMain), then this class's
 * own apiMain. Each call asks every provider for a value; whether that value is new or shared
 * depends on the providers' bindings. getPlayerInfo relies on the context, schedulers, disposables
 * and this class's apiMain all being set here.
 */
package ru.zenrovik.android.ui.rpl.rpl_player;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLPlayerPresenter_MembersInjector implements MembersInjector<RPLPlayerPresenter> {
    private final Provider<Context> mContextProvider;
    private final Provider<RouterEx> routerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<ApiMainImpl> apiMainProvider;
    /**
     * A second ApiMainImpl provider is needed because RPLPlayerPresenter declares its own apiMain
     * field besides the one BasePresenter has, and both are injected.
     */
    private final Provider<ApiMainImpl> apiMainImplProvider;

    /**
     * Argument order must match the field order. The two ApiMainImpl providers share a type, so
     * swapping them would still compile.
     */
    public RPLPlayerPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<ApiMainImpl> apiMainImplProvider) {
        this.mContextProvider = mContextProvider;
        this.routerProvider = routerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.apiMainProvider = apiMainProvider;
        this.apiMainImplProvider = apiMainImplProvider;
    }

    public static MembersInjector<RPLPlayerPresenter> create(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<ApiMainImpl> apiMainImplProvider) {
        return new RPLPlayerPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, apiMainImplProvider);
    }

    @Override
    public void injectMembers(RPLPlayerPresenter instance) {
        // Base-class fields are set before the subclass field, following the class hierarchy.
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
        injectApiMain(instance, apiMainImplProvider.get());
    }

    /**
     * Writes only the subclass field, which is protected and in the same package, so it can be
     * assigned directly.
     */
    public static void injectApiMain(RPLPlayerPresenter instance, ApiMainImpl apiMain) {
        instance.apiMain = apiMain;
    }
}
