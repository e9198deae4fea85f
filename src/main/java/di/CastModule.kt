/*
 * Wires the stories, single story, telecast and broadcast card screens. Each fragment gets a
 * dagger-android subcomponent for member injection, and each of the four view models is added to
 * the multibound ViewModel map under its ViewModelKey. The companion providers build telecast use
 * cases over the singleton ChannelRepository and broadcast use cases over the singleton
 * BroadcastsRepository, both supplied by FeedModule. These screens therefore share repository
 * instances with the feed screens, while their use cases and view models are built anew on every
 * request.
 */
package di

import androidx.lifecycle.ViewModel
import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import com.allatia.tviz2x45.domain.repository.ChannelRepository
import com.allatia.tviz2x45.domain.usecase.IsReminderSetUseCase
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.CheckBroadcastAccessibilityUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.CheckPpvTrialViewedUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.GetBroadcastUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.MarkPpvTrialViewedRemoteUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.SetBroadcastLikeUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.ShareBroadcastUseCase
import com.allatia.tviz2x45.domain.usecase.stories.GetSingleStoryUseCase
import com.allatia.tviz2x45.domain.usecase.stories.SetStoryViewedUseCase
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase
import com.allatia.tviz2x45.domain.usecase.telecasts.ChannelTrialDoneUseCase
import com.allatia.tviz2x45.domain.usecase.telecasts.CheckChannelAccessUseCase
import com.allatia.tviz2x45.domain.usecase.telecasts.CheckNeedSendTrialViewedUseCase
import com.allatia.tviz2x45.domain.usecase.telecasts.GetRequiredTelecastSubscriptionUseCase
import com.allatia.tviz2x45.domain.usecase.telecasts.GetTelecastByIdUseCase
import com.allatia.tviz2x45.domain.usecase.telecasts.MarkTelecastTrialViewedUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.broadcast.BroadcastCardFragment
import com.allatia.tviz2x45.presentation.broadcast.BroadcastCardViewModel
import com.allatia.tviz2x45.presentation.navigation.Destinations
import com.allatia.tviz2x45.presentation.navigation.StoriesDestinations
import com.allatia.tviz2x45.presentation.navigation.TelecastDestinations
import com.allatia.tviz2x45.presentation.stories.StoriesFragment
import com.allatia.tviz2x45.presentation.stories.StoriesViewModel
import com.allatia.tviz2x45.presentation.stories.singlestory.SingleStoryFragment
import com.allatia.tviz2x45.presentation.stories.singlestory.SingleStoryViewModel
import com.allatia.tviz2x45.presentation.telecast.TelecastFragment
import com.allatia.tviz2x45.presentation.telecast.TelecastViewModel
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/** The stories, telecast and broadcast card screens and their view models. */
@Module
abstract class CastModule {

    /**
     * ContributesAndroidInjector generates a subcomponent for this fragment type. Every member the
     * fragment injects must therefore be resolvable from this component's modules, or the graph
     * fails to compile.
     */
    @ContributesAndroidInjector
    abstract fun storiesFragment(): StoriesFragment

    @ContributesAndroidInjector
    abstract fun singleStoryFragment(): SingleStoryFragment

    @ContributesAndroidInjector
    abstract fun telecastFragment(): TelecastFragment

    @ContributesAndroidInjector
    abstract fun broadcastCardFragment(): BroadcastCardFragment

    /**
     * The providers sit in the companion object, so Dagger calls them statically and never needs
     * an instance of this abstract module.
     */
    companion object {

        /**
         * The declared return type is ViewModel, so the entry joins the map whose values are
         * ViewModel. Returning StoriesViewModel instead would contribute to a different map, and
         * the entry would not be found under ViewModel.
         */
        @Provides
        @IntoMap
        @ViewModelKey(StoriesViewModel::class)
        fun storiesViewModel(setStoryViewedUseCase: SetStoryViewedUseCase, analyticsManager: AnalyticsManager): ViewModel =
            StoriesViewModel(setStoryViewedUseCase, analyticsManager)

        /**
         * A new SingleStoryViewModel is built on every request. It navigates through
         * StoriesDestinations rather than the app-wide Destinations the broadcast card uses.
         */
        @Provides
        @IntoMap
        @ViewModelKey(SingleStoryViewModel::class)
        fun singleStoryViewModel(
            getSingleStoryUseCase: GetSingleStoryUseCase,
            isReminderSetUseCase: IsReminderSetUseCase,
            toggleReminderUseCase: ToggleReminderUseCase,
            isSignedInUseCase: IsSignedInUseCase,
            storiesDestinations: StoriesDestinations,
            analyticsManager: AnalyticsManager
        ): ViewModel = SingleStoryViewModel(
            getSingleStoryUseCase, isReminderSetUseCase, toggleReminderUseCase, isSignedInUseCase, storiesDestinations, analyticsManager
        )

        /**
         * The return types are inferred, so these bindings are keyed by the concrete use case
         * classes. All three wrap the one singleton ChannelRepository.
         */
        @Provides
        fun checkChannelAccessUseCase(channelRepository: ChannelRepository) = CheckChannelAccessUseCase(channelRepository)

        @Provides
        fun channelTrialDoneUseCase(channelRepository: ChannelRepository) = ChannelTrialDoneUseCase(channelRepository)

        @Provides
        fun getTelecastByIdUseCase(channelRepository: ChannelRepository) = GetTelecastByIdUseCase(channelRepository)

        /**
         * Combines the three channel use cases above with the trial, subscription and sign-in use
         * cases. Each request builds a fresh set of unscoped use cases, but ChannelRepository and
         * AnalyticsManager behind them are single shared instances.
         */
        @Provides
        @IntoMap
        @ViewModelKey(TelecastViewModel::class)
        fun telecastViewModel(
            checkChannelAccessUseCase: CheckChannelAccessUseCase,
            channelTrialDoneUseCase: ChannelTrialDoneUseCase,
            markTelecastTrialViewedUseCase: MarkTelecastTrialViewedUseCase,
            checkNeedSendTrialViewedUseCase: CheckNeedSendTrialViewedUseCase,
            telecastDestinations: TelecastDestinations,
            getRequiredTelecastSubscriptionUseCase: GetRequiredTelecastSubscriptionUseCase,
            getTelecastByIdUseCase: GetTelecastByIdUseCase,
            isSignedInUseCase: IsSignedInUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel = TelecastViewModel(
            checkChannelAccessUseCase, channelTrialDoneUseCase, markTelecastTrialViewedUseCase, checkNeedSendTrialViewedUseCase,
            telecastDestinations, getRequiredTelecastSubscriptionUseCase, getTelecastByIdUseCase, isSignedInUseCase, analyticsManager
        )

        /**
         * CheckPpvTrialViewedUseCase is bound here and then passed into
         * checkBroadcastAccessibilityUseCase. Any direct injection of the trial check gets a
         * separate instance over the same BroadcastsRepository.
         */
        @Provides
        fun checkPpvTrialViewedUseCase(repository: BroadcastsRepository) = CheckPpvTrialViewedUseCase(repository)

        /**
         * The accessibility check receives both the repository and the trial check, so it can
         * reach broadcast data directly and through the trial use case.
         */
        @Provides
        fun checkBroadcastAccessibilityUseCase(repository: BroadcastsRepository, checkPpvTrialViewedUseCase: CheckPpvTrialViewedUseCase) =
            CheckBroadcastAccessibilityUseCase(repository, checkPpvTrialViewedUseCase)

        /**
         * These broadcast action use cases are unscoped, so each BroadcastCardViewModel gets its
         * own instances over the shared repository.
         */
        @Provides
        fun markPpvTrialViewedRemoteUseCase(repository: BroadcastsRepository) = MarkPpvTrialViewedRemoteUseCase(repository)

        @Provides
        fun setBroadcastLikeUseCase(repository: BroadcastsRepository) = SetBroadcastLikeUseCase(repository)

        @Provides
        fun shareBroadcastUseCase(repository: BroadcastsRepository) = ShareBroadcastUseCase(repository)

        /**
         * Draws on use cases from DomainModule, FeedModule and this module. Every request builds a
         * new view model and new unscoped use cases, while the repositories and AnalyticsManager
         * underneath are shared singletons.
         */
        @Provides
        @IntoMap
        @ViewModelKey(BroadcastCardViewModel::class)
        fun broadcastCardViewModel(
            getBroadcastUseCase: GetBroadcastUseCase,
            checkBroadcastAccessibilityUseCase: CheckBroadcastAccessibilityUseCase,
            markPpvTrialViewedRemoteUseCase: MarkPpvTrialViewedRemoteUseCase,
            getSubscriptionListUseCase: GetSubscriptionListUseCase,
            setBroadcastLikeUseCase: SetBroadcastLikeUseCase,
            shareBroadcastUseCase: ShareBroadcastUseCase,
            isReminderSetUseCase: IsReminderSetUseCase,
            toggleReminderUseCase: ToggleReminderUseCase,
            isSignedInUseCase: IsSignedInUseCase,
            destinations: Destinations,
            analyticsManager: AnalyticsManager
        ): ViewModel = BroadcastCardViewModel(
            getBroadcastUseCase, checkBroadcastAccessibilityUseCase, markPpvTrialViewedRemoteUseCase, getSubscriptionListUseCase,
            setBroadcastLikeUseCase, shareBroadcastUseCase, isReminderSetUseCase, toggleReminderUseCase, isSignedInUseCase,
            destinations, analyticsManager
        )
    }
}
