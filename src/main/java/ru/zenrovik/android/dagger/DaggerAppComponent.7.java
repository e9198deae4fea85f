package ru.zenrovik.android.dagger;

import android.content.Context;

import javax.inject.Provider;
import ru.zenrovik.android.mvp.BasePresenter_MembersInjector;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.navigation.RouterEx;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.ui.fwc2018.highlight.FwcHighlightPresenter;
import ru.zenrovik.android.ui.fwc2018.highlight.FwcHighlightPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.hmeter.WebHmeterFragment;
import ru.zenrovik.android.ui.fwc2018.hmeter.WebHmeterFragment_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.main.FwcMainTabFragment;
import ru.zenrovik.android.ui.fwc2018.main.FwcMainTabFragment_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.playersMatch.FwcPlayersMatchPresenter;
import ru.zenrovik.android.ui.fwc2018.playersMatch.FwcPlayersMatchPresenter_MembersInjector;
import ru.zenrovik.android.ui.fwc2018.stat.FwcStatPresenter;
import ru.zenrovik.android.ui.fwc2018.stat.FwcStatPresenter_MembersInjector;
import ru.zenrovik.android.ui.game.GamePresenter;
import ru.zenrovik.android.ui.game.GamePresenter_MembersInjector;
import ru.zenrovik.android.ui.game.GameWebFragment;
import ru.zenrovik.android.ui.game.GameWebFragment_MembersInjector;
import ru.zenrovik.android.ui.game_chat.GameChatFragment;
import ru.zenrovik.android.ui.game_chat.GameChatFragment_MembersInjector;
import ru.zenrovik.android.ui.game_chat.GameChatPresenter;
import ru.zenrovik.android.ui.game_chat.GameChatPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_rating.GameRatingPresenter;
import ru.zenrovik.android.ui.game_rating.GameRatingPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_settings.GameSettingPresenter;
import ru.zenrovik.android.ui.game_settings.GameSettingPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_statistic_highlights.GameHighlightPresenter;
import ru.zenrovik.android.ui.game_statistic_highlights.GameHighlightPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_statistic_teams.GameTeamPresenter;
import ru.zenrovik.android.ui.game_statistic_teams.GameTeamPresenter_MembersInjector;
import ru.zenrovik.android.ui.game_statistic_timeline.GameTimelinePresenter;
import ru.zenrovik.android.ui.game_statistic_timeline.GameTimelinePresenter_MembersInjector;
import ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabPresenter;
import ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabPresenter_MembersInjector;
import ru.zenrovik.android.ui.games_tab.GamesTabFragment;
import ru.zenrovik.android.ui.games_tab.GamesTabFragment_MembersInjector;
import ru.zenrovik.android.ui.games_tab.GamesTabPresenter;
import ru.zenrovik.android.ui.games_tab.GamesTabPresenter_MembersInjector;
import ru.zenrovik.android.ui.games_tab.GamesTabWebFragment;
import ru.zenrovik.android.ui.games_tab.GamesTabWebFragment_MembersInjector;
import ru.zenrovik.android.ui.onair.OnAirFragment;
import ru.zenrovik.android.ui.onair.OnAirFragment_MembersInjector;
import ru.zenrovik.android.ui.profile_ppv.ProfilePPVPresenter;
import ru.zenrovik.android.ui.profile_ppv.ProfilePPVPresenter_MembersInjector;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment_MembersInjector;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVPresenter;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVPresenter_MembersInjector;

/**
 * Fills the members of fragments and presenters from a fixed set of providers and one module.
 * Every helper writes into the instance it is given and returns that same object, so a caller can
 * inject and use the result in one expression.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each helper calls get() on these fields when it runs, so all of them must be assigned before
     * any helper is called, or it fails with a NullPointerException.
     */
    private Provider<Context> provideContextProvider;
    private Provider<RouterEx> provideRouterProvider;
    /**
     * The module is never wrapped in a Provider. Each presenter helper passes it straight to the
     * static factory methods, so the module decides whether presenters share a disposable and
     * scheduler or get their own.
     */
    private final CompositeDisposableModule compositeDisposableModule;
    private Provider<CallbackResults> provideCallbackResultsProvider;
    private Provider<PreferenceHelper> providePreferenceHelperProvider;
    private Provider<ApiMainImpl> provideApiMainServiceImplProvider;

    /**
     * Gets two members: preferences and router. Each comes from a separate get() call when this
     * helper runs.
     */
    private WebHmeterFragment injectWebHmeterFragment(WebHmeterFragment instance) {
        WebHmeterFragment_MembersInjector.injectPreferences(instance,
                providePreferenceHelperProvider.get());
        WebHmeterFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    /**
     * The router is the only member set here. This fragment reads no preferences or API object
     * from this component.
     */
    private FwcMainTabFragment injectFwcMainTabFragment(FwcMainTabFragment instance) {
        FwcMainTabFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    /**
     * Every presenter helper in this class follows the same eight steps in the same order. First
     * the six BasePresenter members, then the two members the subclass declares itself. Keep new
     * presenters to that order so base members are always set before the subclass ones.
     */
    private GamePresenter injectGamePresenter(GamePresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        // Goes through the module factory on every call rather than through a cached provider
        // field. One presenter's disposable comes from its own factory call.
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        // Context and ApiMainImpl are fetched a second time for the subclass injector. That is a
        // separate get() call from the one made for BasePresenter, so the two fields match only if
        // the provider returns the same object each time.
        GamePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GamePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Sets only preferences. Unlike GameWebFragment, this fragment is given no router.
     */
    private GameChatFragment injectGameChatFragment(GameChatFragment instance) {
        GameChatFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter. Only the last two calls target this class's
     * own injector.
     */
    private GameRatingPresenter injectGameRatingPresenter(GameRatingPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameRatingPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameRatingPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter. The chat presenter gets nothing beyond the
     * shared base members and its own context and API fields.
     */
    private GameChatPresenter injectGameChatPresenter(GameChatPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameChatPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameChatPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Gets the same preferences-plus-router pair as WebHmeterFragment.
     */
    private GameWebFragment injectGameWebFragment(GameWebFragment instance) {
        GameWebFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
        GameWebFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    /**
     * Sets only preferences.
     */
    private GamesTabFragment injectGamesTabFragment(GamesTabFragment instance) {
        GamesTabFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Sets only the router. Its sibling GamesTabFragment gets only preferences.
     */
    private GamesTabWebFragment injectGamesTabWebFragment(GamesTabWebFragment instance) {
        GamesTabWebFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        return instance;
    }

    /**
     * Sets only preferences.
     */
    private OnAirFragment injectOnAirFragment(OnAirFragment instance) {
        OnAirFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter, just split across lines. Keep the base
     * injector calls before the two GamesTabPresenter calls.
     */
    private GamesTabPresenter injectGamesTabPresenter(
            GamesTabPresenter instance) {
        BasePresenter_MembersInjector
                .injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory
                        .provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory
                        .provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector
                .injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector
                .injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GamesTabPresenter_MembersInjector
                .injectMContext(instance, provideContextProvider.get());
        GamesTabPresenter_MembersInjector
                .injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * This is the only helper that reads provideCallbackResultsProvider. Removing it from here
     * would leave that provider field with no reader in this class.
     */
    private PurchasePPVFragment injectPurchasePPVFragment(PurchasePPVFragment instance) {
        PurchasePPVFragment_MembersInjector.injectPreferences(instance, providePreferenceHelperProvider.get());
        PurchasePPVFragment_MembersInjector.injectCallbackResults(instance, provideCallbackResultsProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter. It pairs with PurchasePPVFragment, but the
     * presenter gets no CallbackResults.
     */
    private PurchasePPVPresenter injectPurchasePPVPresenter(PurchasePPVPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        PurchasePPVPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        PurchasePPVPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter.
     */
    private ProfilePPVPresenter injectProfilePPVPresenter(ProfilePPVPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        ProfilePPVPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        ProfilePPVPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter.
     */
    private GameStatisticsTabPresenter injectGameStatisticsTabPresenter(GameStatisticsTabPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameStatisticsTabPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameStatisticsTabPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter.
     */
    private GameHighlightPresenter injectGameHighlightPresenter(GameHighlightPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameHighlightPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameHighlightPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter.
     */
    private GameTeamPresenter injectGameTeamPresenter(GameTeamPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameTeamPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameTeamPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter.
     */
    private GameTimelinePresenter injectGameTimelinePresenter(GameTimelinePresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameTimelinePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameTimelinePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter.
     */
    private GameSettingPresenter injectGameSettingPresenter(GameSettingPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(this.compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        GameSettingPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        GameSettingPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter.
     */
    private FwcHighlightPresenter injectFwcHighlightPresenter(
            FwcHighlightPresenter instance) {
        BasePresenter_MembersInjector
                .injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        // compositeDisposableModule here is the same final field that the helpers above write as
        // this.compositeDisposableModule. No parameter or local shadows it, so leaving out "this."
        // changes nothing.
        BasePresenter_MembersInjector.injectCompositeDisposable(instance,
                CompositeDisposableModule_ProvideCompositeDisposableFactory
                        .provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance,
                CompositeDisposableModule_ProvideSchedulerProviderFactory
                        .provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector
                .injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector
                .injectApiMain(instance, provideApiMainServiceImplProvider.get());
        FwcHighlightPresenter_MembersInjector
                .injectMContext(instance, provideContextProvider.get());
        FwcHighlightPresenter_MembersInjector
                .injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter. It uses the unqualified module field, like
     * injectFwcHighlightPresenter.
     */
    private FwcStatPresenter injectFwcStatPresenter(FwcStatPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        FwcStatPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        FwcStatPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }

    /**
     * Same eight-step order as injectGamePresenter. Adding a presenter means adding one more
     * helper with these eight calls and its own injector's two final calls.
     */
    private FwcPlayersMatchPresenter injectFwcPlayersMatchPresenter(FwcPlayersMatchPresenter instance) {
        BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, provideRouterProvider.get());
        BasePresenter_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(compositeDisposableModule));
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(compositeDisposableModule));
        BasePresenter_MembersInjector.injectPreferenceHelper(instance, providePreferenceHelperProvider.get());
        BasePresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        FwcPlayersMatchPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        FwcPlayersMatchPresenter_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());
        return instance;
    }
}
