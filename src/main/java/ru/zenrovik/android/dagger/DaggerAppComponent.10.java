package ru.zenrovik.android.dagger;

import android.content.Context;

import javax.inject.Provider;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsFragment;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsFragment_MembersInjector;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsPresenter;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubFragment;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubPresenter;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesPresenter;
import ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_club_news.RPLClubNewsFragment;
import ru.zenrovik.android.ui.rpl.rpl_club_news.RPLClubNewsFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_club_players.RPLClubPlayersPresenter;
import ru.zenrovik.android.ui.rpl.rpl_club_players.RPLClubPlayersPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsFragment;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_form.RPLMatchFormPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_form.RPLMatchFormPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_statistic.RPLMatchStatPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_statistic.RPLMatchStatPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamPresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelinePresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelinePresenter_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerFragment;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerFragment_MembersInjector;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerPresenter;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerPresenter_MembersInjector;
import ru.zenrovik.android.ui.tournaments.TournamentsPresenter;
import ru.zenrovik.android.ui.tournaments.TournamentsPresenter_MembersInjector;

/**
 * Dagger-generated component implementation. Its injection helpers push the shared
 * dependencies into the presenters and fragments of the RPL and tournament screens,
 * plus the purchase variants screen.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These provider fields are not final, and each must hold a provider before any inject method
     * below runs. A null one fails with a NullPointerException on its first get() call. get() is
     * called once per injection point, so one presenter may call the same provider several times.
     * Whether those calls return one shared object depends on the provider's scoping, not on this
     * class.
     */
    private Provider<ApiMainImpl> provideApiMainServiceImplProvider;
    /**
     * Only injectPurchaseVariantsPresenter reads this provider; no other screen here receives an
     * AuthInteractor.
     */
    private Provider<AuthInteractor> provideAuthInteractorProvider;
    private Provider<Context> provideContextProvider;
    private Provider<PreferenceHelper> providePreferenceHelperProvider;
    private Provider<RouterEx> provideRouterProvider;
    /**
     * This module is held as an instance rather than wrapped in a Provider. The composite
     * disposable and scheduler provider come from calling its factory methods directly on every
     * presenter injection, so nothing in this class caches them between presenters.
     */
    private final CompositeDisposableModule compositeDisposableModule;

    /**
     * Fragments get only a preferences member from this component; these methods inject no
     * context, router or API into them. Each method returns the instance it was given, so the
     * caller can pass it straight back.
     */
    private RPLMatchFragment injectRPLMatchFragment(RPLMatchFragment instance) {
        RPLMatchFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Same shape as injectRPLMatchFragment: preferences only.
     */
    private RPLNewsFragment injectRPLNewsFragment(RPLNewsFragment instance) {
        RPLNewsFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Every presenter method runs the BasePresenter members first and the subclass's own members
     * after, following Dagger's supertype-before-subtype order. The subclass injects context and
     * API again into members it declares itself, so base and subclass members are filled by
     * separate get() calls. A new BasePresenter member means adding its injector call to every
     * presenter method in this class.
     */
    private RPLMatchTimelinePresenter injectRPLMatchTimelinePresenter(RPLMatchTimelinePresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        // The factory method is called again for each presenter injected. Any sharing of the
        // composite disposable between presenters is decided by the module method, not by this
        // class.
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        // The scheduler provider is obtained the same way, one module call per presenter.
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLMatchTimelinePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLMatchTimelinePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same base sequence, then context and API into the presenter's own members.
     */
    private RPLMatchTeamPresenter injectRPLMatchTeamPresenter(RPLMatchTeamPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLMatchTeamPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLMatchTeamPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Besides context and API, this presenter takes the preference helper a second time into its
     * own member (injectPreference, singular), after the base preferenceHelper has been set.
     */
    private RPLMatchHighlightPresenter injectRPLMatchHighlightPresenter(RPLMatchHighlightPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLMatchHighlightPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLMatchHighlightPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLMatchHighlightPresenter_MembersInjector.injectPreference(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base sequence, then context and API into its own members.
     */
    private RPLMatchStatPresenter injectRPLMatchStatPresenter(RPLMatchStatPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLMatchStatPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLMatchStatPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Like RPLMatchHighlightPresenter, this presenter re-injects context, API and a singular-named
     * preference member after the base sequence.
     */
    private RPLNewsPresenter injectRPLNewsPresenter(RPLNewsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLNewsPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLNewsPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLNewsPresenter_MembersInjector.injectPreference(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Fragment injection: preferences only.
     */
    private RPLClubFragment injectRPLClubFragment(RPLClubFragment instance) {
        RPLClubFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Only the API goes into this presenter's own members; its context arrives solely through the
     * BasePresenter call.
     */
    private RPLClubPresenter injectRPLClubPresenter(RPLClubPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLClubPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Fragment injection: preferences only.
     */
    private RPLClubNewsFragment injectRPLClubNewsFragment(RPLClubNewsFragment instance) {
        RPLClubNewsFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base sequence, then context and API into its own members.
     */
    private RPLClubPlayersPresenter injectRPLClubPlayersPresenter(RPLClubPlayersPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLClubPlayersPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLClubPlayersPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * As with RPLClubPresenter, only the API is injected into the subclass members; the context
     * comes from the base call alone.
     */
    private RPLPlayerPresenter injectRPLPlayerPresenter(RPLPlayerPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLPlayerPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Fragment injection: preferences only.
     */
    private RPLPlayerFragment injectRPLPlayerFragment(RPLPlayerFragment instance) {
        RPLPlayerFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * After the base sequence this presenter's own members receive context, API and preferences.
     * The last uses the plural name injectPreferences, unlike the highlight and news presenters.
     */
    private RPLClubMatchesPresenter injectRPLClubMatchesPresenter(RPLClubMatchesPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLClubMatchesPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLClubMatchesPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLClubMatchesPresenter_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base sequence, then context and API into its own members.
     */
    private RPLMatchFormPresenter injectRPLMatchFormPresenter(RPLMatchFormPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLMatchFormPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLMatchFormPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * This presenter injects no context or API of its own. Instead its own members receive the
     * preference helper and the AuthInteractor. This is the only method in the class that needs
     * provideAuthInteractorProvider to be set.
     */
    private PurchaseVariantsPresenter injectPurchaseVariantsPresenter(PurchaseVariantsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        PurchaseVariantsPresenter_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        PurchaseVariantsPresenter_MembersInjector.injectAuthInteractor(instance, this.provideAuthInteractorProvider.get());
        return instance;
    }

    /**
     * Fragment injection: preferences only.
     */
    private PurchaseVariantsFragment injectPurchaseVariantsFragment(PurchaseVariantsFragment instance) {
        PurchaseVariantsFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Fragment injection: preferences only.
     */
    private RPLHighlightsFragment injectRPLHighlightsFragment(RPLHighlightsFragment instance) {
        RPLHighlightsFragment_MembersInjector.injectPreferences(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Same pattern as RPLMatchHighlightPresenter: base sequence, then context, API and a
     * singular-named preference member.
     */
    private RPLHighlightsPresenter injectRPLHighlightsPresenter(RPLHighlightsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLHighlightsPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        RPLHighlightsPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        RPLHighlightsPresenter_MembersInjector.injectPreference(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * This fragment's generated method is injectPreference, singular, where the other fragments
     * use injectPreferences. The name follows the member declared in RPLMatchHighlightFragment, so
     * renaming that member changes which generated method must be called here.
     */
    private RPLMatchHighlightFragment injectRPLMatchHighlightFragment(RPLMatchHighlightFragment instance) {
        RPLMatchHighlightFragment_MembersInjector.injectPreference(instance, this.providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Base sequence, then context and API into the tournaments presenter's own members.
     */
    private TournamentsPresenter injectTournamentsPresenter(TournamentsPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, this.providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        TournamentsPresenter_MembersInjector.injectMContext(instance, this.provideContextProvider.get());
        TournamentsPresenter_MembersInjector.injectApiMain(instance, this.provideApiMainServiceImplProvider.get());
        return instance;
    }
}
