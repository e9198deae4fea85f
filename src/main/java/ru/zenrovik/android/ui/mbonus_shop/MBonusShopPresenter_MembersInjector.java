/*
 * Dagger members injector for MBonusShopPresenter. It holds eight providers and, in injectMembers,
 * first fills the BasePresenter members through BasePresenter_MembersInjector. It then sets this
 * class's own mContext and apiMain from a second pair of providers. The subclass's fields are
 * distinct from whatever the base injector sets, so both are filled: the base members for
 * base-class methods, and the subclass fields for getShop and getUrl.
 */
package ru.zenrovik.android.ui.mbonus_shop;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class MBonusShopPresenter_MembersInjector implements MembersInjector<MBonusShopPresenter> {
    /**
     * Providers used for the base-class members.
     */
    private final Provider<Context> mContextProvider;

    private final Provider<RouterEx> routerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<PreferenceHelper> preferenceHelperProvider;

    private final Provider<ApiMainImpl> apiMainProvider;

    /**
     * Second Context and ApiMainImpl providers, used only for the fields declared on
     * MBonusShopPresenter itself.
     */
    private final Provider<Context> mContextProvider2;

    private final Provider<ApiMainImpl> apiMainProvider2;

    public MBonusShopPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
        this.mContextProvider = mContextProvider;
        this.routerProvider = routerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.apiMainProvider = apiMainProvider;
        this.mContextProvider2 = mContextProvider2;
        this.apiMainProvider2 = apiMainProvider2;
    }

    @Override
    public void injectMembers(MBonusShopPresenter instance) {
        // Each get asks its provider anew, so whether two injections share an instance depends on
        // that provider's scope.
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
        // These write the subclass fields, which the base calls above do not reach.
        injectMContext(instance, mContextProvider2.get());
        injectApiMain(instance, apiMainProvider2.get());
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<MBonusShopPresenter> create(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {
        return new MBonusShopPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
    }

    /**
     * Direct field writes, so mContext and apiMain must stay non-private and visible from this
     * package.
     */
    public static void injectMContext(MBonusShopPresenter instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectApiMain(MBonusShopPresenter instance, ApiMainImpl apiMain) {
        instance.apiMain = apiMain;
    }
}
