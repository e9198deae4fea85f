/*
 * Fills a ShopPresenter's injected fields from eight providers. injectMembers first sets the six
 * base-class fields through BasePresenter_MembersInjector, then sets the mContext and apiMain
 * fields that ShopPresenter declares itself. Those two subclass fields hide the base-class fields
 * of the same names, so each pair gets its own provider, and Context and ApiMainImpl each appear
 * twice.
 */
package ru.zenrovik.android.shop.ui.shop;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class ShopPresenter_MembersInjector implements MembersInjector<ShopPresenter> {
    /**
     * Supplies the base-class mContext; mContextProvider2 supplies ShopPresenter's own field.
     */
    private final Provider<Context> mContextProvider;

    private final Provider<RouterEx> routerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<PreferenceHelper> preferenceHelperProvider;

    private final Provider<ApiMainImpl> apiMainProvider;

    /**
     * This provider and apiMainProvider2 feed the subclass fields. Whether they return the same
     * instances as the first pair depends on how they are bound.
     */
    private final Provider<Context> mContextProvider2;

    private final Provider<ApiMainImpl> apiMainProvider2;

    public ShopPresenter_MembersInjector(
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
     * A static factory that passes its arguments to the constructor in the same order.
     */
    public static MembersInjector<ShopPresenter> create(
            Provider<Context> mContextProvider,
            Provider<RouterEx> routerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<ApiMainImpl> apiMainProvider,
            Provider<Context> mContextProvider2,
            Provider<ApiMainImpl> apiMainProvider2) {
        return new ShopPresenter_MembersInjector(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider, mContextProvider2, apiMainProvider2);
    }

    @Override
    public void injectMembers(ShopPresenter instance) {
        // Each provider's get() is called once per injection, in this order, so the base-class
        // fields are set before the subclass ones.
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
        // These write ShopPresenter's own fields, which are the ones its methods read, because a
        // field declared in the subclass hides the base field of the same name.
        injectMContext(instance, mContextProvider2.get());
        injectApiMain(instance, apiMainProvider2.get());
    }

    /**
     * Writes the protected field directly, which works because this class is in ShopPresenter's
     * package.
     */
    public static void injectMContext(ShopPresenter instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectApiMain(ShopPresenter instance, ApiMainImpl apiMain) {
        instance.apiMain = apiMain;
    }
}
