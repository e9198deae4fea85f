/*
 * Fills PrizesPresenter's injected fields from eight providers. injectMembers first passes six
 * values to BasePresenter_MembersInjector for the base class fields, then sets the mContext and
 * apiMain declared in PrizesPresenter from a second Context provider and a second ApiMainImpl
 * provider. Each injectMembers call takes a value from every provider, so whether instances are
 * shared depends on how the providers are scoped. create and the constructor keep the same
 * parameter order.
 */
package ru.zenrovik.android.ui.prizes;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class PrizesPresenter_MembersInjector implements MembersInjector<PrizesPresenter> {
    /**
     * Used for the base-class context; mContextProvider2 feeds PrizesPresenter's own mContext.
     */
    private final Provider<Context> mContextProvider;
    private final Provider<RouterEx> routerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<ApiMainImpl> apiMainProvider;
    /**
     * These have the same types as mContextProvider and apiMainProvider, so swapping arguments in
     * a call to create still compiles; the position decides which field each provider fills.
     */
    private final Provider<Context> mContextProvider2;
    private final Provider<ApiMainImpl> apiMainProvider2;
    public PrizesPresenter_MembersInjector(Provider<Context> mContextProvider,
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

    public static MembersInjector<PrizesPresenter> create(Provider<Context> mContextProvider,
                                                          Provider<RouterEx> routerProvider,
                                                          Provider<CompositeDisposable> compositeDisposableProvider,
                                                          Provider<SchedulerProvider> schedulerProvider,
                                                          Provider<PreferenceHelper> preferenceHelperProvider,
                                                          Provider<ApiMainImpl> apiMainProvider,
                                                          Provider<Context> mContextProvider2,
                                                          Provider<ApiMainImpl> apiMainProvider2) {
        // Passes the arguments straight through in declared order and adds no checks, so a null
        // provider fails only when injectMembers calls get.
        return new PrizesPresenter_MembersInjector(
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
    public void injectMembers(PrizesPresenter instance) {

        // Base-class fields go first, one provider each; a failing get stops injection and leaves
        // the later fields unset.
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
        // These two fill the fields that PrizesPresenter.getPrizes reads, so without them that
        // method has no context or API to use.
        injectMContext(instance, mContextProvider2.get());
        injectApiMain(instance, apiMainProvider2.get());
    }

    public static void injectMContext(PrizesPresenter instance, Context mContext) {
        // A direct field write, which works because mContext in PrizesPresenter is protected and
        // this class shares its package.
        instance.mContext = mContext;
    }

    public static void injectApiMain(PrizesPresenter instance, ApiMainImpl apiMain) {
        // The same direct write for apiMain, which has to stay visible to this package.
        instance.apiMain = apiMain;
    }
}
