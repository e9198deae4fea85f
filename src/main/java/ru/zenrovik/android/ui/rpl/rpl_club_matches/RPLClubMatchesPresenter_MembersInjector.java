/*
 * Fills the presenter's injected fields from nine providers. injectMembers first hands the
 * context, router, composite disposable, scheduler provider, preference helper and API client to
 * the base-class injector, then sets the presenter's own mContext, apiMain and preferences fields
 * through the static inject methods. Context, API client and preferences each come from two
 * separate providers, one for the base-class injection and one for the presenter's own field. The
 * static helpers can also be called on their own to set a single field.
 */
package ru.zenrovik.android.ui.rpl.rpl_club_matches;

import android.content.Context;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public final class RPLClubMatchesPresenter_MembersInjector
        implements MembersInjector<RPLClubMatchesPresenter> {
    /**
     * Feeds the base-class context injection; mContextProvider2 feeds the presenter's own mContext
     * field.
     */
    private final Provider<Context> mContextProvider;

    private final Provider<RouterEx> routerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Feeds the base-class preference helper; preferencesProvider feeds the presenter's own
     * preferences field.
     */
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    private final Provider<ApiMainImpl> apiMainProvider;

    private final Provider<Context> mContextProvider2;

    private final Provider<ApiMainImpl> apiMainProvider2;

    private final Provider<PreferenceHelper> preferencesProvider;

    /**
     * Parameter order must match create and its caller: swapping two providers of the same type
     * still compiles but fills the wrong field.
     */
    public RPLClubMatchesPresenter_MembersInjector(
            Provider<Context> mContextProvider,
            Provider<RouterEx> routerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<ApiMainImpl> apiMainProvider,
            Provider<Context> mContextProvider2,
            Provider<ApiMainImpl> apiMainProvider2,
            Provider<PreferenceHelper> preferencesProvider) {
        this.mContextProvider = mContextProvider;
        this.routerProvider = routerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.apiMainProvider = apiMainProvider;
        this.mContextProvider2 = mContextProvider2;
        this.apiMainProvider2 = apiMainProvider2;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static factory taking the same nine providers in the same order as the constructor.
     */
    public static MembersInjector<RPLClubMatchesPresenter> create(
            Provider<Context> mContextProvider,
            Provider<RouterEx> routerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<ApiMainImpl> apiMainProvider,
            Provider<Context> mContextProvider2,
            Provider<ApiMainImpl> apiMainProvider2,
            Provider<PreferenceHelper> preferencesProvider) {
        return new RPLClubMatchesPresenter_MembersInjector(
                mContextProvider,
                routerProvider,
                compositeDisposableProvider,
                schedulerProvider,
                preferenceHelperProvider,
                apiMainProvider,
                mContextProvider2,
                apiMainProvider2,
                preferencesProvider);
    }

    /**
     * Base-class fields are set before the presenter's own fields, and get is called once per
     * field, so whether two fields of the same type end up holding one instance depends on how
     * each provider is scoped.
     */
    @Override
    public void injectMembers(RPLClubMatchesPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(
                instance, compositeDisposableProvider.get());
        BasePresenter_MembersInjector.injectSchedulerProvider(
                instance, schedulerProvider.get());
        BasePresenter_MembersInjector.injectPreferenceHelper(
                instance, preferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, apiMainProvider.get());
        injectMContext(instance, mContextProvider2.get());
        injectApiMain(instance, apiMainProvider2.get());
        injectPreferences(instance, preferencesProvider.get());
    }

    /**
     * Writes the field directly, which works because the field is not private and this class sits
     * in the presenter's package.
     */
    public static void injectMContext(RPLClubMatchesPresenter instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectApiMain(RPLClubMatchesPresenter instance, ApiMainImpl apiMain) {
        instance.apiMain = apiMain;
    }

    public static void injectPreferences(
            RPLClubMatchesPresenter instance, PreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
