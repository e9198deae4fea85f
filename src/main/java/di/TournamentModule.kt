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
import com.allatia.tviz2x45.presentation.match.MatchViewModel
import com.allatia.tviz2x45.presentation.sport.SportViewModel
import com.allatia.tviz2x45.presentation.sportsman.SportsmanFragment
import com.allatia.tviz2x45.presentation.sportsman.tournamenthistory.TournamentHistoryFragment
import com.allatia.tviz2x45.presentation.tournament.selectdiscipline.SelectDisciplineBottomDialogFragment
import com.allatia.tviz2x45.presentation.tournament.statistics.TournamentStatisticsFragment
import com.allatia.tviz2x45.presentation.tournament.olympiad.medals.OlympiadMedalsViewModel
import com.allatia.tviz2x45.presentation.tournament.statistics.TournamentStatisticsViewModel
import com.allatia.tviz2x45.presentation.tournament.table.TournamentTableViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** The screens of tournaments, the olympiad, matches, sports and sportsmen: their fragments, which dagger-android injects, and their view models. */
@Module
abstract class TournamentModule {

    @ContributesAndroidInjector
    abstract fun timelineFragment(): TimelineFragment

    @ContributesAndroidInjector
    abstract fun selectDisciplineBottomDialogFragment(): SelectDisciplineBottomDialogFragment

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
}
