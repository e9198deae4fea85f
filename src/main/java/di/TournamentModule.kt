/*
 * Joins the tournament, olympiad, match, sport and sportsman screens to the graph in two ways.
 * Abstract @ContributesAndroidInjector methods give each fragment a generated subcomponent, so the
 * fragment's @Inject members are filled when it is injected. Methods marked @Binds @IntoMap
 * @ViewModelKey, and the two @Provides @IntoMap methods in the companion, each add one entry to
 * the map from view model class to provider that ViewModelFactory reads. The abstract methods are
 * only read by Dagger at build time, while the companion's methods run whenever their object is
 * needed.
 */
package di

import androidx.lifecycle.ViewModel
import com.allatia.tviz2x45.presentation.match.statistic.StatisticViewModel
import com.allatia.tviz2x45.presentation.match.teams.TeamsViewModel
import com.allatia.tviz2x45.presentation.match.timeline.TimelineViewModel
import com.allatia.tviz2x45.presentation.match.teams.team.TeamViewModel
import com.allatia.tviz2x45.presentation.sportsman.SportsmanViewModel
import com.allatia.tviz2x45.presentation.sportsman.tournamenthistory.TournamentHistoryViewModel
import com.allatia.tviz2x45.presentation.tournament.selectdiscipline.SelectDisciplineViewModel
import com.allatia.tviz2x45.presentation.tournament.TournamentViewModel
import com.allatia.tviz2x45.presentation.tournament.olympiad.schedule.OlympiadScheduleViewModel
import com.allatia.tviz2x45.presentation.match.timeline.TimelineFragment
import dagger.android.ContributesAndroidInjector
import com.allatia.tviz2x45.presentation.match.MatchFragment
import com.allatia.tviz2x45.presentation.match.statistic.StatisticFragment
import com.allatia.tviz2x45.presentation.match.teams.TeamsFragment
import com.allatia.tviz2x45.presentation.match.teams.team.TeamFragment
import com.allatia.tviz2x45.presentation.match.MatchViewModel
import com.allatia.tviz2x45.presentation.sport.SportViewModel
import com.allatia.tviz2x45.presentation.sportsman.SportsmanFragment
import com.allatia.tviz2x45.presentation.sportsman.tournamenthistory.TournamentHistoryFragment
import com.allatia.tviz2x45.presentation.tournament.selectdiscipline.SelectDisciplineBottomDialogFragment
import com.allatia.tviz2x45.presentation.tournament.statistics.TournamentStatisticsFragment
import com.allatia.tviz2x45.presentation.tournament.olympiad.medals.OlympiadMedalsViewModel
import com.allatia.tviz2x45.presentation.tournament.statistics.TournamentStatisticsViewModel
import com.allatia.tviz2x45.presentation.tournament.table.TournamentTableViewModel
import com.allatia.tviz2x45.presentation.tournament.TournamentFragment
import com.allatia.tviz2x45.presentation.tournament.game.TournamentGameFragment
import com.allatia.tviz2x45.presentation.tournament.game.TournamentGameTagAdapter
import com.allatia.tviz2x45.presentation.tournament.game.TournamentGameViewModel
import com.allatia.tviz2x45.presentation.tournament.game.TournamentMatchAdapter
import com.allatia.tviz2x45.presentation.tournament.olympiad.articles.OlympiadArticlesFragment
import com.allatia.tviz2x45.presentation.tournament.olympiad.articles.OlympiadArticlesViewModel
import com.allatia.tviz2x45.presentation.tournament.olympiad.broadcasts.OlympiadBroadcastsFragment
import com.allatia.tviz2x45.presentation.tournament.olympiad.broadcasts.OlympiadBroadcastsViewModel
import com.allatia.tviz2x45.presentation.tournament.olympiad.medals.OlympiadMedalsFragment
import com.allatia.tviz2x45.presentation.tournament.olympiad.results.OlympiadResultsFragment
import com.allatia.tviz2x45.presentation.tournament.olympiad.results.OlympiadResultsViewModel
import com.allatia.tviz2x45.presentation.tournament.olympiad.schedule.OlympiadScheduleFragment
import com.allatia.tviz2x45.presentation.tournament.results.TournamentLeadershipResultsFragment
import com.allatia.tviz2x45.presentation.tournament.results.TournamentLeadershipResultsViewModel
import com.allatia.tviz2x45.presentation.tournament.table.TournamentTableFragment
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.GetBroadcastDatesUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.GetBroadcastListUseCase
import com.allatia.tviz2x45.domain.usecase.feed.GetTournamentResultsUseCase
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.navigation.TournamentDestinations
import com.allatia.tviz2x45.util.DateFormatter
import dagger.Provides
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** The screens of tournaments, the olympiad, matches, sports and sportsmen: their fragments, which dagger-android injects, and their view models. */
@Module
abstract class TournamentModule {

    /**
     * Without this entry, injecting TimelineFragment fails at runtime, because dagger-android
     * finds no injector factory for its class.
     */
    @ContributesAndroidInjector
    abstract fun timelineFragment(): TimelineFragment

    @ContributesAndroidInjector
    abstract fun matchFragment(): MatchFragment

    @ContributesAndroidInjector
    abstract fun statisticFragment(): StatisticFragment

    @ContributesAndroidInjector
    abstract fun teamsFragment(): TeamsFragment

    @ContributesAndroidInjector
    internal abstract fun teamFragment(): TeamFragment

    /**
     * A bottom dialog fragment is registered the same way as a plain fragment, since the lookup is
     * by class and not by kind of fragment.
     */
    @ContributesAndroidInjector
    abstract fun selectDisciplineBottomDialogFragment(): SelectDisciplineBottomDialogFragment

    /**
     * Dagger-android looks up the injector by the exact runtime class of the fragment, so a
     * subclass of a listed fragment would need its own entry.
     */
    @ContributesAndroidInjector
    abstract fun sportsmanFragment(): SportsmanFragment

    @ContributesAndroidInjector
    abstract fun tournamentHistoryFragment(): TournamentHistoryFragment

    @ContributesAndroidInjector
    abstract fun tournamentStatisticsFragment(): TournamentStatisticsFragment

    @Binds
    @IntoMap
    @ViewModelKey(StatisticViewModel::class)
    abstract fun statisticViewModel(viewModel: StatisticViewModel): ViewModel

    /**
     * Each key may appear once in the whole map: binding the same view model class again, here or
     * in another installed module, stops the Dagger build with a duplicate key error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TeamsViewModel::class)
    abstract fun teamsViewModel(viewModel: TeamsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TimelineViewModel::class)
    abstract fun timelineViewModel(viewModel: TimelineViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TournamentViewModel::class)
    abstract fun tournamentViewModel(viewModel: TournamentViewModel): ViewModel

    /**
     * Dagger checks the key and the parameter type separately, so they must be kept naming the
     * same class by hand; the factory casts whatever this entry provides to the class it was asked
     * for.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TournamentTableViewModel::class)
    abstract fun tournamentTableViewModel(viewModel: TournamentTableViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TournamentStatisticsViewModel::class)
    abstract fun tournamentStatisticsViewModel(viewModel: TournamentStatisticsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OlympiadMedalsViewModel::class)
    abstract fun olympiadMedalsViewModel(viewModel: OlympiadMedalsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TeamViewModel::class)
    abstract fun teamViewModel(viewModel: TeamViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SportsmanViewModel::class)
    abstract fun sportsmanViewModel(viewModel: SportsmanViewModel): ViewModel

    /**
     * The map holds providers, not view models, so an entry costs nothing until a screen asks the
     * factory for its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TournamentHistoryViewModel::class)
    abstract fun tournamentHistoryViewModel(viewModel: TournamentHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectDisciplineViewModel::class)
    abstract fun selectDisciplineViewModel(viewModel: SelectDisciplineViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OlympiadScheduleViewModel::class)
    abstract fun olympiadScheduleViewModel(viewModel: OlympiadScheduleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MatchViewModel::class)
    abstract fun matchViewModel(viewModel: MatchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SportViewModel::class)
    abstract fun sportViewModel(viewModel: SportViewModel): ViewModel

    // The tournament screen and its tabs
    @ContributesAndroidInjector
    abstract fun tournamentFragment(): TournamentFragment

    /**
     * Each tab's subcomponent hangs off the same parent component as TournamentFragment's, not off
     * TournamentFragment's own subcomponent, so a tab sees only bindings of that parent.
     */
    @ContributesAndroidInjector
    abstract fun tournamentGameFragment(): TournamentGameFragment

    @ContributesAndroidInjector
    abstract fun tournamentTableFragment(): TournamentTableFragment

    @ContributesAndroidInjector
    abstract fun tournamentLeadershipResultsFragment(): TournamentLeadershipResultsFragment

    @ContributesAndroidInjector
    abstract fun olympiadArticlesFragment(): OlympiadArticlesFragment

    @ContributesAndroidInjector
    abstract fun olympiadBroadcastsFragment(): OlympiadBroadcastsFragment

    @ContributesAndroidInjector
    abstract fun olympiadMedalsFragment(): OlympiadMedalsFragment

    @ContributesAndroidInjector
    abstract fun olympiadResultsFragment(): OlympiadResultsFragment

    @ContributesAndroidInjector
    abstract fun olympiadScheduleFragment(): OlympiadScheduleFragment

    /**
     * TournamentGameViewModel is keyed like the others; the adapters TournamentGameFragment uses
     * come from the companion providers below, not from this map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TournamentGameViewModel::class)
    abstract fun tournamentGameViewModel(viewModel: TournamentGameViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TournamentLeadershipResultsViewModel::class)
    abstract fun tournamentLeadershipResultsViewModel(viewModel: TournamentLeadershipResultsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OlympiadArticlesViewModel::class)
    abstract fun olympiadArticlesViewModel(viewModel: OlympiadArticlesViewModel): ViewModel

    companion object {

        /**
         * No scope is given, so every injection point gets a new TournamentGameTagAdapter; two
         * injected fields do not share one adapter or its items.
         */
        @Provides
        fun tournamentGameTagAdapter() = TournamentGameTagAdapter()

        /**
         * DateFormatter must be bound in the component that installs this module, or the Dagger
         * build fails; the adapter is then built by hand with it.
         */
        @Provides
        fun tournamentMatchAdapter(dateFormatter: DateFormatter) = TournamentMatchAdapter(dateFormatter)

        @Provides
        @IntoMap
        @ViewModelKey(OlympiadBroadcastsViewModel::class)
        fun olympiadBroadcastsViewModel(
            getBroadcastDatesUseCase: GetBroadcastDatesUseCase,
            getBroadcastListUseCase: GetBroadcastListUseCase,
            isSignedInUseCase: IsSignedInUseCase,
            tournamentDestinations: TournamentDestinations,
            getSubscriptionListUseCase: GetSubscriptionListUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel = OlympiadBroadcastsViewModel(
            getBroadcastDatesUseCase, getBroadcastListUseCase, isSignedInUseCase, tournamentDestinations,
            getSubscriptionListUseCase, analyticsManager
        )

        /**
         * Same pattern with two arguments; the key must stay OlympiadResultsViewModel, the class
         * screens ask the factory for.
         */
        @Provides
        @IntoMap
        @ViewModelKey(OlympiadResultsViewModel::class)
        fun olympiadResultsViewModel(
            getTournamentResultsUseCase: GetTournamentResultsUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel = OlympiadResultsViewModel(getTournamentResultsUseCase, analyticsManager)
    }
}
