package ru.zenrovik.android.dagger;

import android.content.Context;

import javax.inject.Provider;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.interactor.AuthInteractor_MembersInjector;
import ru.zenrovik.android.interactor.PurchaseInteractor;
import ru.zenrovik.android.interactor.PurchaseInteractor_MembersInjector;
import ru.zenrovik.android.mvp.purchase.PurchasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.shop.ui.cart_v1.CartPresenterV1;
import ru.zenrovik.android.shop.ui.categories.CategoriesPresenter;
import ru.zenrovik.android.shop.ui.navigateToShop.NavigateToShopPresenter;
import ru.zenrovik.android.shop.ui.product.ProductFragment;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Fragment;
import ru.zenrovik.android.shop.ui.product_v1.ProductV1Presenter;
import ru.zenrovik.android.shop.ui.products_v1.ProductsV1Presenter;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Fragment;
import ru.zenrovik.android.shop.ui.purchase.ShopPurchaseV1Presenter;
import ru.zenrovik.android.shop.ui.shopList.ShopListPresenter;
import ru.zenrovik.android.tickets.ui.places.TicketPlacesFragment;
import ru.zenrovik.android.ui.about.AboutFragment;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartFragment;
import ru.zenrovik.android.ui.auth.pass_media_start.PassMediaStartPresenter;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaFragment;
import ru.zenrovik.android.ui.auth.pass_media_web.PassMediaPresenter;
import ru.zenrovik.android.ui.dialogs.TextEditDialogFragment;
import ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginPresenter;
import ru.zenrovik.android.ui.events.EventsFragment;
import ru.zenrovik.android.ui.game.GameWebFragment;
import ru.zenrovik.android.ui.game_chat.GameChatPresenter;
import ru.zenrovik.android.ui.game_rating.GameRatingPresenter;
import ru.zenrovik.android.ui.game_settings.GameSettingPresenter;
import ru.zenrovik.android.ui.game_statistic_highlights.GameHighlightPresenter;
import ru.zenrovik.android.ui.game_statistic_result.GameResultsPresenter;
import ru.zenrovik.android.ui.game_statistic_statistic.GameStatPresenter;
import ru.zenrovik.android.ui.game_statistic_teams.GameTeamPresenter;
import ru.zenrovik.android.ui.game_statistic_timeline.GameTimelinePresenter;
import ru.zenrovik.android.ui.game_statistics_main.GameStatisticsTabPresenter;
import ru.zenrovik.android.ui.games_tab.GamesTabFragment;
import ru.zenrovik.android.ui.games_tab.GamesTabPresenter;
import ru.zenrovik.android.ui.games_tab.GamesTabWebFragment;
import ru.zenrovik.android.ui.match_center.MatchCenterFragment;
import ru.zenrovik.android.ui.match_center.MatchCenterPageFragment;
import ru.zenrovik.android.ui.match_center.MatchCenterPagePresenter;
import ru.zenrovik.android.ui.match_center.MatchCenterPresenter;
import ru.zenrovik.android.ui.match_center.MatchCenterV1Fragment;
import ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsFragment;
import ru.zenrovik.android.ui.match_center_settings.MatchCenterSettingsPresenter;
import ru.zenrovik.android.ui.mbonus.MBonusFragment;
import ru.zenrovik.android.ui.mbonus.MBonusPresenter;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsFragment;
import ru.zenrovik.android.ui.mbonus_operations.MBonusOperationsPresenter;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopFragment;
import ru.zenrovik.android.ui.mbonus_shop.MBonusShopPresenter;
import ru.zenrovik.android.ui.news_item.NewsItemFragment;
import ru.zenrovik.android.ui.onair.OnAirFragment;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentTabV3;
import ru.zenrovik.android.ui.onair_player.OnAirPlayerFragmentV5;
import ru.zenrovik.android.ui.onair_ppv.OnAirPPVPresenter;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesFragment;
import ru.zenrovik.android.ui.profile_devices.ProfileDevicesPresenter;
import ru.zenrovik.android.ui.profile_game_points.ProfileGamePointsPresenter;
import ru.zenrovik.android.ui.profile_game_points_detail.ProfileGamePointsDetailPresenter;
import ru.zenrovik.android.ui.profile_month_rating.MonthRatingPresenter;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragment;
import ru.zenrovik.android.ui.profile_mp.ProfileMPFragmentV1;
import ru.zenrovik.android.ui.profile_mp.ProfileMPPresenter;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebFragment;
import ru.zenrovik.android.ui.profile_mp_web.ProfileMPWebPresenter;
import ru.zenrovik.android.ui.profile_ppv.ProfilePPVPresenter;
import ru.zenrovik.android.ui.profile_subscribtion.ProfileSubscribeFragment;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVFragment;
import ru.zenrovik.android.ui.purchase_ppv.PurchasePPVPresenter;
import ru.zenrovik.android.ui.purchase_subscribes.ProductSubscribeFragment;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsFragment;
import ru.zenrovik.android.ui.purchase_variants.PurchaseVariantsPresenter;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubFragment;
import ru.zenrovik.android.ui.rpl.rpl_club.RPLClubPresenter;
import ru.zenrovik.android.ui.rpl.rpl_club_matches.RPLClubMatchesPresenter;
import ru.zenrovik.android.ui.rpl.rpl_club_news.RPLClubNewsFragment;
import ru.zenrovik.android.ui.rpl.rpl_club_players.RPLClubPlayersPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainFragment;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsFragment;
import ru.zenrovik.android.ui.rpl.rpl_main_highlights.RPLHighlightsPresenter;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_form.RPLMatchFormPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_statistic.RPLMatchStatPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_teams.RPLMatchTeamPresenter;
import ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelinePresenter;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerFragment;
import ru.zenrovik.android.ui.rpl.rpl_player.RPLPlayerPresenter;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLScheduleFragment;
import ru.zenrovik.android.ui.rpl.rpl_schedule.RPLSchedulePresenter;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTableFragment;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.RPLTourTablePresenter;
import ru.zenrovik.android.ui.schedule.SchedulePresenter;
import ru.zenrovik.android.ui.second_screen.SecondScreenFragment;
import ru.zenrovik.android.ui.tournaments.TournamentsPresenter;
import ru.zenrovik.android.ui.tv_programs.TvProgramsAllFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsMyFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsPresenter;
import ru.zenrovik.android.ui.tv_programs.TvProgramsTabPresenter;
import ru.zenrovik.android.ui.tv_programs.TvProgramsTodayFragment;

/**
 * Implements AppComponent with one inject override per target type, each handing the target to a
 * matching private helper. Java picks the overload from the argument's declared type at compile
 * time, so a target passed through a supertype reference reaches the supertype's overload, not its
 * own.
 */
public final class DaggerAppComponent implements AppComponent {

	/**
	 * Module passed into the CompositeDisposableModule factory methods. It is final, so every
	 * injection made by this component reads from the same module object.
	 */
	private final CompositeDisposableModule compositeDisposableModule;

	/**
	 * Each get() call supplies the value handed to one target. Whether repeated calls return one
	 * shared object depends on how the provider is bound, not on this class.
	 */
	private Provider<PreferenceHelper> providePreferenceHelperProvider;

	/**
	 * Source of the ApiMainImpl handed to PurchaseInteractor during injection.
	 */
	private Provider<ApiMainImpl> provideApiMainServiceImplProvider;

    /**
     * Source of the AuthInteractor handed to PurchaseInteractor. It is read at injection time, so
     * the PurchaseInteractor receives whatever object the provider returns at that moment.
     */
    private Provider<AuthInteractor> provideAuthInteractorProvider;

    /**
     * Source of the Context handed to PurchaseInteractor. Whether it is an application or a screen
     * context is decided by the provider's binding, not here.
     */
    private Provider<Context> provideContextProvider;

	@Override
	public void inject(GameRatingPresenter presenter) {
		injectGameRatingPresenter(presenter);
	}

	@Override
	public void inject(GameChatPresenter chatPresenter) {
		injectGameChatPresenter(chatPresenter);
	}

	@Override
	public void inject(GameWebFragment fragment) {
		injectGameWebFragment(fragment);
	}

	@Override
	public void inject(GamesTabFragment fragment) {
		injectGamesTabFragment(fragment);
	}

	@Override
	public void inject(GamesTabWebFragment fragment) {
		injectGamesTabWebFragment(fragment);
	}

	@Override
	public void inject(OnAirFragment fragment) {
		injectOnAirFragment(fragment);
	}

	@Override
	public void inject(GamesTabPresenter presenter) {
		injectGamesTabPresenter(presenter);
	}

	@Override
	public void inject(PurchasePPVFragment fragment) {
		injectPurchasePPVFragment(fragment);
	}

	@Override
	public void inject(PurchasePPVPresenter fragment) {
		injectPurchasePPVPresenter(fragment);
	}

	@Override
	public void inject(ProfilePPVPresenter fragment) {
		injectProfilePPVPresenter(fragment);
	}

	@Override
	public void inject(GameStatisticsTabPresenter presenter) {
		injectGameStatisticsTabPresenter(presenter);
	}

	@Override
	public void inject(GameHighlightPresenter presenter) {
		injectGameHighlightPresenter(presenter);
	}

	@Override
	public void inject(GameTeamPresenter presenter) {
		injectGameTeamPresenter(presenter);
	}

	@Override
	public void inject(GameTimelinePresenter presenter) {
		injectGameTimelinePresenter(presenter);
	}

	@Override
	public void inject(GameSettingPresenter presenter) {
		injectGameSettingPresenter(presenter);
	}

	@Override
	public void inject(GameStatPresenter presenter) {
		injectGameStatPresenter(presenter);
	}

	@Override
	public void inject(GameResultsPresenter presenter) {
		injectGameResultsPresenter(presenter);
	}

	@Override
	public void inject(MBonusPresenter presenter) {
		injectMBonusPresenter(presenter);
	}

	@Override
	public void inject(MBonusShopPresenter presenter) {
		injectMBonusShopPresenter(presenter);
	}

	@Override
	public void inject(MBonusOperationsFragment fragment) {
		injectMBonusOperationsFragment(fragment);
	}

	@Override
	public void inject(MBonusOperationsPresenter presenter) {
		injectMBonusOperationsPresenter(presenter);
	}

	@Override
	public void inject(OnAirPPVPresenter presenter) {
		injectOnAirPPVPresenter(presenter);
	}

	@Override
	public void inject(SchedulePresenter presenter) {
		injectSchedulePresenter(presenter);
	}

	@Override
	public void inject(ProfileDevicesPresenter presenter) {
		injectProfileDevicesPresenter(presenter);
	}

	@Override
	public void inject(ProfileDevicesFragment fragment) {
		injectProfileDevicesFragment(fragment);
	}

	@Override
	public void inject(TvProgramsPresenter presenter) {
		injectTvProgramsPresenter(presenter);
	}

	@Override
	public void inject(MonthRatingPresenter presenter) {
		injectMonthRatingPresenter(presenter);
	}

	@Override
	public void inject(ShopListPresenter presenter) {
		injectShopListPresenter(presenter);
	}

	@Override
	public void inject(CategoriesPresenter presenter) {
		injectCategoriesPresenter(presenter);
	}

	@Override
	public void inject(ProductsV1Presenter presenter) {
		injectProductsV1Presenter(presenter);
	}

	@Override
	public void inject(ProductV1Presenter presenter) {
		injectProductV1Presenter(presenter);
	}

	@Override
	public void inject(CartPresenterV1 presenter) {
		injectCartPresenterV1(presenter);
	}

	@Override
	public void inject(ShopPurchaseV1Presenter presenter) {
		injectShopPurchaseV1Presenter(presenter);
	}

	@Override
	public void inject(ShopPurchaseV1Fragment fragment) {
		injectShopPurchaseV1Fragment(fragment);
	}

	@Override
	public void inject(PassMediaPresenter presenter) {
		injectPassMediaPresenter(presenter);
	}

	@Override
	public void inject(PassMediaFragment fragment) {
		injectPassMediaFragment(fragment);
	}

	@Override
	public void inject(PassMediaStartFragment fragment) {
		injectPassMediaStartFragment(fragment);
	}

	@Override
	public void inject(PassMediaStartPresenter presenter) {
		injectPassMediaStartPresenter(presenter);
	}

	@Override
	public void inject(ProfileMPFragment fragment) {
		injectProfileMPFragment(fragment);
	}

	@Override
	public void inject(ProfileMPWebPresenter presenter) {
		injectProfileMPWebPresenter(presenter);
	}

	@Override
	public void inject(ProfileMPWebFragment fragment) {
		injectProfileMPWebFragment(fragment);
	}

	@Override
	public void inject(ProfileMPPresenter presenter) {
		injectProfileMPPresenter(presenter);
	}

	@Override
	public void inject(SecondScreenFragment fragment) {
		injectSecondScreenFragment(fragment);
	}

	@Override
	public void inject(TvProgramsTodayFragment fragment) {
		injectTvProgramsTodayFragment(fragment);
	}

	@Override
	public void inject(TvProgramsAllFragment fragment) {
		injectTvProgramsAllFragment(fragment);
	}

	@Override
	public void inject(TvProgramsMyFragment fragment) {
		injectTvProgramsMyFragment(fragment);
	}

	@Override
	public void inject(NewsItemFragment fragment) {
		injectNewsItemFragment(fragment);
	}

	@Override
	public void inject(MBonusFragment fragment) {
		injectMBonusFragment(fragment);
	}

	@Override
	public void inject(MBonusShopFragment fragment) {
		injectMBonusShopFragment(fragment);
	}

	@Override
	public void inject(EventsFragment fragment) {
		injectEventsFragment(fragment);
	}

	@Override
	public void inject(TicketPlacesFragment fragment) {
		injectTicketPlacesFragment(fragment);
	}

	@Override
	public void inject(ProductFragment fragment) {
		injectProductFragment(fragment);
	}

	@Override
	public void inject(ProductV1Fragment fragment) {
		injectProductV1Fragment(fragment);
	}

	@Override
	public void inject(ProfileGamePointsPresenter fragment) {
		injectProfileGamePointsPresenter(fragment);
	}

	@Override
	public void inject(ProfileGamePointsDetailPresenter presenter) {
		injectProfileGamePointsDetailPresenter(presenter);
	}

	@Override
	public void inject(RPLMainFragment fragment) {
		injectRPLMainFragment(fragment);
	}

	@Override
	public void inject(RPLMainPresenter fragment) {
		injectRPLMainPresenter(fragment);
	}

	@Override
	public void inject(RPLTourTableFragment fragment) {
		injectRPLTourTableFragment(fragment);
	}

	@Override
	public void inject(RPLScheduleFragment fragment) {
		injectRPLScheduleFragment(fragment);
	}

	@Override
	public void inject(RPLSchedulePresenter presenter) {
		injectRPLSchedulePresenter(presenter);
	}

	@Override
	public void inject(RPLTourTablePresenter fragment) {
		injectRPLTourTablePresenter(fragment);
	}

	@Override
	public void inject(RPLMatchPresenter fragment) {
		injectRPLMatchPresenter(fragment);
	}

	@Override
	public void inject(RPLMatchFragment fragment) {
		injectRPLMatchFragment(fragment);
	}

	@Override
	public void inject(RPLNewsFragment fragment) {
		injectRPLNewsFragment(fragment);
	}

	@Override
	public void inject(RPLMatchTimelinePresenter fragment) {
		injectRPLMatchTimelinePresenter(fragment);
	}

	@Override
	public void inject(RPLMatchTeamPresenter fragment) {
		injectRPLMatchTeamPresenter(fragment);
	}

	@Override
	public void inject(RPLMatchHighlightPresenter fragment) {
		injectRPLMatchHighlightPresenter(fragment);
	}

	@Override
	public void inject(RPLMatchStatPresenter fragment) {
		injectRPLMatchStatPresenter(fragment);
	}

	@Override
	public void inject(RPLNewsPresenter fragment) {
		injectRPLNewsPresenter(fragment);
	}

	@Override
	public void inject(RPLClubFragment fragment) {
		injectRPLClubFragment(fragment);
	}

	@Override
	public void inject(RPLClubPresenter fragment) {
		injectRPLClubPresenter(fragment);
	}

	@Override
	public void inject(RPLClubNewsFragment fragment) {
		injectRPLClubNewsFragment(fragment);
	}

	@Override
	public void inject(RPLClubPlayersPresenter fragment) {
		injectRPLClubPlayersPresenter(fragment);
	}

	@Override
	public void inject(RPLPlayerPresenter fragment) {
		injectRPLPlayerPresenter(fragment);
	}

	@Override
	public void inject(RPLPlayerFragment fragment) {
		injectRPLPlayerFragment(fragment);
	}

	@Override
	public void inject(RPLClubMatchesPresenter fragment) {
		injectRPLClubMatchesPresenter(fragment);
	}

	@Override
	public void inject(RPLMatchFormPresenter fragment) {
		injectRPLMatchFormPresenter(fragment);
	}

	@Override
	public void inject(PurchaseVariantsPresenter fragment) {
		injectPurchaseVariantsPresenter(fragment);
	}

	@Override
	public void inject(PurchaseVariantsFragment fragment) {
		injectPurchaseVariantsFragment(fragment);
	}

	@Override
	public void inject(RPLHighlightsFragment fragment) {
		injectRPLHighlightsFragment(fragment);
	}

	@Override
	public void inject(RPLHighlightsPresenter fragment) {
		injectRPLHighlightsPresenter(fragment);
	}

	@Override
	public void inject(RPLMatchHighlightFragment fragment) {
		injectRPLMatchHighlightFragment(fragment);
	}

	@Override
	public void inject(TournamentsPresenter presenter) {
		injectTournamentsPresenter(presenter);
	}

	@Override
	public void inject(TvProgramsTabPresenter presenter) {
		injectTvProgramsTabPresenter(presenter);
	}

	@Override
	public void inject(AboutFragment fragment) {
		injectAboutFragment(fragment);
	}

	@Override
	public void inject(ProfileSubscribeFragment fragment) {
		injectProfileSubscribeFragment(fragment);
	}

	@Override
	public void inject(ProductSubscribeFragment fragment) {
		injectProductSubscribeFragment(fragment);
	}

	@Override
	public void inject(TvProgramsFragment fragment) {
		injectTvProgramsFragment(fragment);
	}

	@Override
	public void inject(MatchCenterPresenter presenter) {
		injectMatchCenterPresenter(presenter);
	}

	@Override
	public void inject(MatchCenterSettingsFragment fragment) {
		injectMatchCenterSettingsFragment(fragment);
	}

	@Override
	public void inject(MatchCenterSettingsPresenter presenter) {
		injectMatchCenterSettingsPresenter(presenter);
	}

	@Override
	public void inject(MatchCenterFragment fragment) {
		injectMatchCenterFragment(fragment);
	}

	@Override
	public void inject(MatchCenterPageFragment fragment) {
		injectMatchCenterPageFragment(fragment);
	}

	@Override
	public void inject(MatchCenterV1Fragment fragment) {
		injectMatchCenterV1Fragment(fragment);
	}

	@Override
	public void inject(ProfileMPFragmentV1 fragment) {
		injectProfileMPFragmentV1(fragment);
	}

	@Override
	public void inject(TextEditDialogFragment fragment) {
		injectTextEditDialogFragment(fragment);
	}

	@Override
	public void inject(MatchCenterPagePresenter presenter) {
		injectMatchCenterPagePresenter(presenter);
	}

	@Override
	public void inject(NavigateToShopPresenter presenter) {
		injectNavigateToShopPresenter(presenter);
	}

	@Override
	public void inject(PurchasePresenter presenter) {
		injectPurchasePresenter(presenter);
	}

	@Override
	public void inject(OnAirPlayerFragmentV5 fragment) {
		injectOnAirPlayerFragmentV5(fragment);
	}

	@Override
	public void inject(OnAirPlayerFragmentTabV3 fragment) {
		injectOnAirPlayerFragmentTabV3(fragment);
	}

	@Override
	public void inject(NeedLoginPresenter presenter) {
		injectNeedLoginPresenter(presenter);
	}


    /**
     * Sets the preference member on an AuthInteractor the caller has already constructed, then
     * returns that same object. Members are assigned only after the constructor has finished, so
     * the constructor cannot read the injected preference.
     */
    private AuthInteractor injectAuthInteractor(AuthInteractor instance) {
        AuthInteractor_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());
        return instance;
    }

	/**
	 * Assigns six members to an already constructed PurchaseInteractor, each from a provider or
	 * module call made at injection time. Every member is assigned with its own separate call. If
	 * any call throws, the members before it stay set and the ones after it keep their previous
	 * values. Moving a line therefore changes which members are present after such a failure.
	 */
	private PurchaseInteractor injectPurchaseInteractor(PurchaseInteractor instance) {
		// Read from the same provider as AuthInteractor's preference, so both interactors get
		// whatever that provider returns for each call.
		PurchaseInteractor_MembersInjector.injectPreference(instance, providePreferenceHelperProvider.get());

		PurchaseInteractor_MembersInjector.injectApiMain(instance, provideApiMainServiceImplProvider.get());

		// The disposable container is taken from the module on every injection instead of from a
		// stored provider. Whether two PurchaseInteractors share one container depends on what the
		// module method returns.
		PurchaseInteractor_MembersInjector.injectCompositeDisposable(instance, CompositeDisposableModule_ProvideCompositeDisposableFactory
				.provideCompositeDisposable(compositeDisposableModule));

		// Scheduler provider taken from the module on every call in the same way as the disposable
		// container, with no caching in this class.
		PurchaseInteractor_MembersInjector.injectSchedulerProvider(instance, CompositeDisposableModule_ProvideSchedulerProviderFactory
				.provideSchedulerProvider(compositeDisposableModule));

		// Injected after the API and scheduler members. Anything the PurchaseInteractor does with
		// its AuthInteractor must wait until this method returns, because the member is unset
		// before this line runs.
		PurchaseInteractor_MembersInjector.injectAuthInteractor(instance, provideAuthInteractorProvider.get());

		// Context is assigned last, so code reached through the earlier member setters sees it
		// unset.
		PurchaseInteractor_MembersInjector.injectContext(instance, provideContextProvider.get());

		// Returns the argument itself, so the caller can build and inject in one expression.
		return instance;
	}
}
