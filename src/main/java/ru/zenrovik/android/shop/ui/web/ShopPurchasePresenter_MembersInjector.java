/*
 * Dagger members injector for the presenter. It fills the base-class members through
 * BasePresenter_MembersInjector, then the presenter's own mContext and apiMain. Because both
 * levels take a Context and an ApiMainImpl, each is requested twice from separate providers, and
 * the constructor and create take all eight providers in one fixed order.
 */
package ru.zenrovik.android.shop.ui.web;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ShopPurchasePresenter_MembersInjector implements MembersInjector<ShopPurchasePresenter> {
    private final Provider<Context> mContextProvider;

    private final Provider<RouterEx> routerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<PreferenceHelper> preferenceHelperProvider;

    private final Provider<ApiMainImpl> apiMainProvider;

    /**
     * The second Context provider feeds the presenter's own mContext, separate from the one passed
     * to the base setter.
     */
    private final Provider<Context> mContextProvider2;

    /**
     * The second ApiMainImpl provider likewise serves only the presenter's own apiMain.
     */
    private final Provider<ApiMainImpl> apiMainProvider2;

    public ShopPurchasePresenter_MembersInjector(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {

        this.mContextProvider = mContextProvider;
        this.routerProvider = routerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.apiMainProvider = apiMainProvider;
        this.mContextProvider2 = mContextProvider2;
        this.apiMainProvider2 = apiMainProvider2;
    }

    public static MembersInjector<ShopPurchasePresenter> create(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider, Provider<Context> mContextProvider2, Provider<ApiMainImpl> apiMainProvider2) {

        return new ShopPurchasePresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
    }

    @Override
    public void injectMembers(ShopPurchasePresenter instance) {

        // The base-class setters run first, so every inherited member is set before the subclass
        // fields.
        BasePresenter_MembersInjector.injectMContext(instance, this.mContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.routerProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, this.compositeDisposableProvider.get());
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, this.schedulerProvider.get());
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.preferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.apiMainProvider.get());
        // These two static setters write the fields declared in ShopPurchasePresenter, each from
        // its own second provider.
        injectMContext(instance, this.mContextProvider2.get());
        injectApiMain(instance, this.apiMainProvider2.get());
    }

    /**
     * Static, so a component can inject a presenter without building an injector instance.
     */
    public static void injectMContext(ShopPurchasePresenter instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectApiMain(ShopPurchasePresenter instance, ApiMainImpl apiMain) {
        instance.apiMain = apiMain;
    }
}
