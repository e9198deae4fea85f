/*
 * Fills six fields of a BasePresenter from Dagger providers. The constructor, or the static create
 * factory, stores one Provider per field. injectMembers then calls get() on each provider and
 * passes the result to the matching static setter, in a fixed order: context, router, composite
 * disposable, scheduler provider, preference helper, then API. Because get() runs on every
 * injection, whether presenters share an instance depends on each provider's own scoping.
 */
package ru.zenrovik.android.mvp;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class BasePresenter_MembersInjector<View extends BaseView> implements MembersInjector<BasePresenter<View>> {
    private final Provider<Context> mContextProvider;
    private final Provider<RouterEx> routerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<ApiMainImpl> apiMainProvider;

    public BasePresenter_MembersInjector(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider) {
        this.mContextProvider = mContextProvider;
        this.routerProvider = routerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.apiMainProvider = apiMainProvider;
    }

    /**
     * Does the same as the constructor, but lets the View type argument be inferred at the call
     * site.
     */
    public static <View extends BaseView> MembersInjector<BasePresenter<View>> create(Provider<Context> mContextProvider, Provider<RouterEx> routerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<ApiMainImpl> apiMainProvider) {
        return new BasePresenter_MembersInjector<>(mContextProvider, routerProvider, compositeDisposableProvider, schedulerProvider, preferenceHelperProvider, apiMainProvider);
    }

    /**
     * Overwrites any values already in these fields. If a provider's get() throws, the exception
     * propagates and the fields after it in this order stay as they were.
     */
    @Override
    public void injectMembers(BasePresenter<View> instance) {
        injectMContext(instance, this.mContextProvider.get());
        injectRouter(instance, this.routerProvider.get());
        injectCompositeDisposable(instance, this.compositeDisposableProvider.get());
        injectSchedulerProvider(instance, this.schedulerProvider.get());
        injectPreferenceHelper(instance, this.preferenceHelperProvider.get());
        injectApiMain(instance, this.apiMainProvider.get());
    }

    /**
     * Each static setter writes the field directly with no null check, so a null argument leaves a
     * null field. Being public and static, a setter can fill one field without building an
     * injector.
     */
    public static <View extends BaseView> void injectMContext(BasePresenter<View> instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static <View extends BaseView> void injectRouter(BasePresenter<View> instance, RouterEx router) {
        instance.router = router;
    }

    public static <View extends BaseView> void injectCompositeDisposable(BasePresenter<View> instance, CompositeDisposable compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static <View extends BaseView> void injectSchedulerProvider(BasePresenter<View> instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static <View extends BaseView> void injectPreferenceHelper(BasePresenter<View> instance, PreferenceHelper preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }

    public static <View extends BaseView> void injectApiMain(BasePresenter<View> instance, ApiMainImpl apiMain) {
        instance.apiMain = apiMain;
    }
}
