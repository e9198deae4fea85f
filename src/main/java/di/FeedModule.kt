/*
 * Registers the feed-area fragments with dagger-android and supplies their view models, the
 * repositories behind them and the adapters the fragments inject. Repositories and the review
 * manager are Singleton and shared across screens; use cases, adapters and view models are
 * unscoped and built anew per injection. For example, MyFeedViewModel and ArticleViewModel each
 * get their own SetArticleLikeUseCase, yet both instances call the same FeedRepository. View
 * models enter the multibound ViewModel map through companion providers that call their
 * constructors, except SelectMatchDateViewModel, which uses a Binds. ChannelRepository and
 * BroadcastsRepository built here also back CastModule's telecast and broadcast card screens.
 */
package di

import android.content.Context
import androidx.lifecycle.ViewModel
import com.allatia.tviz2x45.data.mapper.ArticleMapper
import com.allatia.tviz2x45.data.mapper.AuthorMapper
import com.allatia.tviz2x45.data.mapper.CheckedVideoMapper
import com.allatia.tviz2x45.data.mapper.FeedMapper
import com.allatia.tviz2x45.data.mapper.SearchResultMapper
import com.allatia.tviz2x45.data.remote.ApiService
import com.allatia.tviz2x45.domain.repository.AppInfoRepository
import com.allatia.tviz2x45.domain.repository.AppReviewRepository
import com.allatia.tviz2x45.domain.repository.AuthorRepository
import com.allatia.tviz2x45.domain.repository.FeedRepository
import com.allatia.tviz2x45.domain.repository.SearchRepository
import com.allatia.tviz2x45.domain.repository.YandexAdsRepository
import com.allatia.tviz2x45.domain.usecase.YandexAdsUseCase
import com.allatia.tviz2x45.domain.usecase.app.IsReleaseBuildUseCase
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.domain.usecase.article.ShareArticleUseCase
import com.allatia.tviz2x45.domain.usecase.feed.GetFeedUseCase
import com.allatia.tviz2x45.domain.usecase.likes.RemoveLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.review.IsNeedShowAppReviewDialogUseCase
import com.allatia.tviz2x45.domain.usecase.stories.GetStoriesUseCase
import com.allatia.tviz2x45.domain.usecase.stories.GetViewedStoriesIdsFlowUseCase
import com.allatia.tviz2x45.domain.usecase.user.GetStoredUserFlowUseCase
import com.allatia.tviz2x45.managers.AppReviewManager
import com.allatia.tviz2x45.managers.DeepLinkManager
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.feed.FeedViewModel
import com.allatia.tviz2x45.presentation.navigation.FeedDestinations
import com.allatia.tviz2x45.data.mapper.BroadcastMapper
import com.allatia.tviz2x45.data.mapper.PpvMapper
import com.allatia.tviz2x45.data.mapper.TournamentResultsMapper
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import com.allatia.tviz2x45.domain.repository.MatchRepository
import com.allatia.tviz2x45.domain.repository.ResultsRepository
import com.allatia.tviz2x45.domain.usecase.IsReminderSetUseCase
import com.allatia.tviz2x45.domain.usecase.IsSignedInUseCase
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase
import com.allatia.tviz2x45.domain.usecase.broadcasts.GetBroadcastListUseCase
import com.allatia.tviz2x45.domain.usecase.feed.GetMatchBannersUseCase
import com.allatia.tviz2x45.domain.usecase.feed.GetTournamentResultsUseCase
import com.allatia.tviz2x45.domain.usecase.likes.GetLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.likes.StoreLikeDataUseCase
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionInfoUseCase
import com.allatia.tviz2x45.domain.usecase.subscription.GetSubscriptionListUseCase
import com.allatia.tviz2x45.presentation.feed.broadcasts.BroadcastsViewModel
import com.allatia.tviz2x45.presentation.feed.myfeed.MyFeedViewModel
import com.allatia.tviz2x45.presentation.feed.results.ResultsViewModel
import com.allatia.tviz2x45.presentation.navigation.SearchDestinations
import com.allatia.tviz2x45.presentation.search.SearchViewModel
import com.allatia.tviz2x45.data.mapper.ChannelLiveMapper
import com.allatia.tviz2x45.data.mapper.ChannelMapper
import com.allatia.tviz2x45.data.mapper.ScheduleEventItemMapper
import com.allatia.tviz2x45.domain.repository.ChannelRepository
import com.allatia.tviz2x45.domain.usecase.GetTelecastReminderIdsUseCase
import com.allatia.tviz2x45.domain.usecase.channels.GetChannelScheduleUseCase
import com.allatia.tviz2x45.domain.usecase.channels.GetChannelsUseCase
import com.allatia.tviz2x45.presentation.channels.ChannelsViewModel
import com.allatia.tviz2x45.presentation.navigation.ChannelsDestinations
import com.allatia.tviz2x45.presentation.article.ArticleViewModel
import com.allatia.tviz2x45.presentation.navigation.ArticleDestinations
import com.allatia.tviz2x45.domain.usecase.article.GetArticleUseCase
import com.allatia.tviz2x45.domain.usecase.match.GetVideoFromMediaIdUseCase
import com.allatia.tviz2x45.presentation.search.result.SearchResultViewModel
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import dagger.android.ContributesAndroidInjector
import com.allatia.tviz2x45.presentation.feed.FeedFragment
import com.allatia.tviz2x45.presentation.feed.myfeed.MyFeedFragment
import com.allatia.tviz2x45.presentation.feed.broadcasts.BroadcastsFragment
import com.allatia.tviz2x45.presentation.feed.results.ResultsFragment
import com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate.SelectMatchDateBottomDialogFragment
import com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate.SelectMatchDateViewModel
import dagger.Binds
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import com.allatia.tviz2x45.presentation.author.ArticlesAdapter
import com.allatia.tviz2x45.util.DateFormatter
import com.allatia.tviz2x45.presentation.author.AuthorFragment
import com.allatia.tviz2x45.presentation.article.ArticleFragment
import com.allatia.tviz2x45.presentation.utils.MarkdownHelper
import com.allatia.tviz2x45.presentation.author.AuthorViewModel
import com.allatia.tviz2x45.presentation.channels.ChannelsFragment
import com.allatia.tviz2x45.presentation.channels.ScheduleAdapter
import com.allatia.tviz2x45.presentation.search.SearchFragment
import com.allatia.tviz2x45.presentation.search.result.SearchResultAdapter
import com.allatia.tviz2x45.presentation.search.result.SearchResultFragment
import com.allatia.tviz2x45.presentation.selection.SelectionDialogFragment
import com.allatia.tviz2x45.presentation.sport.SportFragment
import com.allatia.tviz2x45.presentation.sport.SportTournamentsAdapter
import com.allatia.tviz2x45.presentation.feed.myfeed.match.MatchAdapter
import com.allatia.tviz2x45.presentation.navigation.AuthorDestinations
import com.allatia.tviz2x45.domain.usecase.author.GetAuthorArticlesUseCase
import com.allatia.tviz2x45.domain.usecase.author.GetAuthorUseCase

/** The screens of the feed, articles, broadcasts, channels, search, stories and telecasts: their fragments, which dagger-android injects, and their view models. */
@Module
abstract class FeedModule {

    /**
     * Each ContributesAndroidInjector below generates a subcomponent. The fragment's injected
     * members, including the adapters provided in the companion, resolve against this whole graph.
     */
    @ContributesAndroidInjector
    abstract fun feedFragment(): FeedFragment

    @ContributesAndroidInjector
    abstract fun myFeedFragment(): MyFeedFragment

    @ContributesAndroidInjector
    abstract fun broadcastsFragment(): BroadcastsFragment

    @ContributesAndroidInjector
    abstract fun resultsFragment(): ResultsFragment

    /**
     * A dialog fragment needs the same generated subcomponent as a full screen before its members
     * can be injected.
     */
    @ContributesAndroidInjector
    abstract fun selectMatchDateBottomDialogFragment(): SelectMatchDateBottomDialogFragment

    /**
     * Binds adds no construction code: the map entry points at whatever binding Dagger has for
     * SelectMatchDateViewModel. That class must therefore be buildable by the graph on its own,
     * and its scope follows that binding.
     */
    @Binds @IntoMap @ViewModelKey(SelectMatchDateViewModel::class)
    abstract fun selectMatchDateViewModel(viewModel: SelectMatchDateViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun articleFragment(): ArticleFragment

    @ContributesAndroidInjector
    abstract fun authorFragment(): AuthorFragment

    @ContributesAndroidInjector
    abstract fun channelsFragment(): ChannelsFragment

    @ContributesAndroidInjector
    abstract fun searchFragment(): SearchFragment

    @ContributesAndroidInjector
    abstract fun searchResultFragment(): SearchResultFragment

    @ContributesAndroidInjector
    abstract fun sportFragment(): SportFragment

    @ContributesAndroidInjector
    abstract fun selectionDialogFragment(): SelectionDialogFragment

    /**
     * The companion providers are static to Dagger, so the abstract module is never instantiated.
     */
    companion object {

        /**
         * Singleton. It backs GetFeedUseCase, SetArticleLikeUseCase, ShareArticleUseCase and
         * GetArticleUseCase, so every article screen works through one FeedRepository.
         */
        @Provides
        @Singleton
        fun feedRepository(
            apiService: ApiService,
            feedMapper: FeedMapper,
            articleMapper: ArticleMapper,
            checkedVideoMapper: CheckedVideoMapper,
            appInfoRepository: AppInfoRepository
        ) = FeedRepository(apiService, feedMapper, articleMapper, checkedVideoMapper, appInfoRepository)

        /**
         * AuthorRepository uses the same ArticleMapper type as FeedRepository, so articles from
         * both are mapped the same way.
         */
        @Provides
        @Singleton
        fun authorRepository(apiService: ApiService, authorMapper: AuthorMapper, articleMapper: ArticleMapper) =
            AuthorRepository(apiService, authorMapper, articleMapper)

        @Provides
        @Singleton
        fun searchRepository(apiService: ApiService, searchResultMapper: SearchResultMapper) =
            SearchRepository(apiService, searchResultMapper)

        /**
         * Singleton built only from the application Context, shared by every YandexAdsUseCase
         * instance.
         */
        @Provides
        @Singleton
        fun yandexAdsRepository(context: Context) = YandexAdsRepository(context)

        /**
         * Because the provider is Singleton, ReviewManagerFactory.create runs once. FeedViewModel
         * and ChannelsViewModel share the resulting AppReviewManager.
         */
        @Provides
        @Singleton
        fun appReviewManager(context: Context, appReviewRepository: AppReviewRepository) =
            AppReviewManager(ReviewManagerFactory.create(context), appReviewRepository)

        /**
         * Unscoped: each fragment that injects an adapter gets a new one, so adapters are not
         * shared between screens through the graph.
         */
        @Provides
        fun articlesAdapter(diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory, dateFormatter: DateFormatter) =
            ArticlesAdapter(diffUtilItemCallbackFactory, dateFormatter)

        /**
         * MarkdownHelper takes no dependencies and is created per injection.
         */
        @Provides
        fun markdownHelper() = MarkdownHelper()

        @Provides
        fun scheduleAdapter() = ScheduleAdapter()

        @Provides
        fun searchResultAdapter(diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory, dateFormatter: DateFormatter) =
            SearchResultAdapter(diffUtilItemCallbackFactory, dateFormatter)

        /**
         * MatchAdapter only needs DateFormatter, unlike ArticlesAdapter and SearchResultAdapter,
         * which also take DiffUtilItemCallbackFactory.
         */
        @Provides
        fun matchAdapter(dateFormatter: DateFormatter) = MatchAdapter(dateFormatter)

        @Provides
        fun sportTournamentsAdapter() = SportTournamentsAdapter()

        /**
         * Declared as returning ViewModel so it joins the ViewModel map. It combines author and
         * article loading with the like storage use cases and sign-in.
         */
        @Provides
        @IntoMap
        @ViewModelKey(AuthorViewModel::class)
        fun authorViewModel(
            getAuthorUseCase: GetAuthorUseCase,
            getAuthorArticlesUseCase: GetAuthorArticlesUseCase,
            setArticleLikeUseCase: SetArticleLikeUseCase,
            isSignedInUseCase: IsSignedInUseCase,
            authorDestinations: AuthorDestinations,
            storeLikeDataUseCase: StoreLikeDataUseCase,
            getLikeDataUseCase: GetLikeDataUseCase,
            removeLikeDataUseCase: RemoveLikeDataUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel = AuthorViewModel(
            getAuthorUseCase, getAuthorArticlesUseCase, setArticleLikeUseCase, isSignedInUseCase, authorDestinations,
            storeLikeDataUseCase, getLikeDataUseCase, removeLikeDataUseCase, analyticsManager
        )

        /**
         * Each of these use cases is a new instance wrapping the singleton FeedRepository.
         */
        @Provides
        fun getFeedUseCase(feedRepository: FeedRepository) = GetFeedUseCase(feedRepository)

        @Provides
        fun setArticleLikeUseCase(feedRepository: FeedRepository) = SetArticleLikeUseCase(feedRepository)

        @Provides
        fun shareArticleUseCase(feedRepository: FeedRepository) = ShareArticleUseCase(feedRepository)

        /**
         * YandexAdsUseCase goes to MyFeedViewModel, BroadcastsViewModel and ResultsViewModel, each
         * receiving its own instance over the singleton YandexAdsRepository.
         */
        @Provides
        fun yandexAdsUseCase(repository: YandexAdsRepository) = YandexAdsUseCase(repository)

        /**
         * FeedViewModel takes the singleton DeepLinkManager and AppReviewManager together with
         * user and stories flows. It also receives RemoveLikeDataUseCase.
         */
        @Provides
        @IntoMap
        @ViewModelKey(FeedViewModel::class)
        fun feedViewModel(
            getStoredUserFlowUseCase: GetStoredUserFlowUseCase,
            feedDestinations: FeedDestinations,
            isReleaseBuildUseCase: IsReleaseBuildUseCase,
            getViewedStoriesIdsFlowUseCase: GetViewedStoriesIdsFlowUseCase,
            getStoriesUseCase: GetStoriesUseCase,
            deepLinkManager: DeepLinkManager,
            isNeedShowAppReviewDialogUseCase: IsNeedShowAppReviewDialogUseCase,
            appReviewManager: AppReviewManager,
            removeLikeDataUseCase: RemoveLikeDataUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel = FeedViewModel(
            getStoredUserFlowUseCase, feedDestinations, isReleaseBuildUseCase, getViewedStoriesIdsFlowUseCase,
            getStoriesUseCase, deepLinkManager, isNeedShowAppReviewDialogUseCase, appReviewManager,
            removeLikeDataUseCase, analyticsManager
        )
    

        /**
         * Singleton. GetBroadcastListUseCase here and CastModule's broadcast card use cases all
         * share this instance.
         */
        @Provides
        @Singleton
        fun broadcastsRepository(
            apiService: ApiService,
            ppvMapper: PpvMapper,
            broadcastMapper: BroadcastMapper,
            preferencesStorage: PreferencesStorage,
            appInfoRepository: AppInfoRepository
        ) = BroadcastsRepository(apiService, ppvMapper, broadcastMapper, preferencesStorage, appInfoRepository)

        /**
         * Singleton, reached only through GetTournamentResultsUseCase in this module.
         */
        @Provides
        @Singleton
        fun resultsRepository(apiService: ApiService, mapper: TournamentResultsMapper) = ResultsRepository(apiService, mapper)

        @Provides
        fun getMatchBannersUseCase(matchRepository: MatchRepository) = GetMatchBannersUseCase(matchRepository)

        @Provides
        fun getBroadcastListUseCase(broadcastsRepository: BroadcastsRepository) = GetBroadcastListUseCase(broadcastsRepository)

        /**
         * The match banner, broadcast list and tournament results use cases are each built anew
         * per injection.
         */
        @Provides
        fun getTournamentResultsUseCase(resultsRepository: ResultsRepository) = GetTournamentResultsUseCase(resultsRepository)

        /**
         * MyFeedViewModel takes the most dependencies in this module: feed, match banners, ads,
         * reminders, sign-in and the three like data use cases.
         */
        @Provides
        @IntoMap
        @ViewModelKey(MyFeedViewModel::class)
        fun myFeedViewModel(
            getFeedUseCase: GetFeedUseCase,
            feedDestinations: FeedDestinations,
            getMatchBannersUseCase: GetMatchBannersUseCase,
            yandexAdsUseCase: YandexAdsUseCase,
            toggleReminderUseCase: ToggleReminderUseCase,
            isReminderSetUseCase: IsReminderSetUseCase,
            isSignedInUseCase: IsSignedInUseCase,
            setArticleLikeUseCase: SetArticleLikeUseCase,
            storeLikeDataUseCase: StoreLikeDataUseCase,
            getLikeDataUseCase: GetLikeDataUseCase,
            removeLikeDataUseCase: RemoveLikeDataUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel = MyFeedViewModel(
            getFeedUseCase, feedDestinations, getMatchBannersUseCase, yandexAdsUseCase, toggleReminderUseCase,
            isReminderSetUseCase, isSignedInUseCase, setArticleLikeUseCase, storeLikeDataUseCase, getLikeDataUseCase,
            removeLikeDataUseCase, analyticsManager
        )

        /**
         * BroadcastsViewModel gets GetSubscriptionListUseCase from DomainModule, which arrives
         * with its own StoreSubscriptionListUseCase.
         */
        @Provides
        @IntoMap
        @ViewModelKey(BroadcastsViewModel::class)
        fun broadcastsViewModel(
            getBroadcastListUseCase: GetBroadcastListUseCase,
            getSubscriptionListUseCase: GetSubscriptionListUseCase,
            feedDestinations: FeedDestinations,
            isSignedInUseCase: IsSignedInUseCase,
            yandexAdsUseCase: YandexAdsUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel = BroadcastsViewModel(
            getBroadcastListUseCase, getSubscriptionListUseCase, feedDestinations, isSignedInUseCase, yandexAdsUseCase,
            analyticsManager
        )

        /**
         * ResultsViewModel needs only the tournament results, navigation, ads and analytics.
         */
        @Provides
        @IntoMap
        @ViewModelKey(ResultsViewModel::class)
        fun resultsViewModel(
            getTournamentResultsUseCase: GetTournamentResultsUseCase,
            feedDestinations: FeedDestinations,
            yandexAdsUseCase: YandexAdsUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel = ResultsViewModel(getTournamentResultsUseCase, feedDestinations, yandexAdsUseCase, analyticsManager)

        /**
         * GetArticleUseCase also wraps the singleton FeedRepository.
         */
        @Provides
        fun getArticleUseCase(feedRepository: FeedRepository) = GetArticleUseCase(feedRepository)

        /**
         * Besides the article, like and share use cases, ArticleViewModel receives
         * GetVideoFromMediaIdUseCase and the like data store, get and remove use cases.
         */
        @Provides
        @IntoMap
        @ViewModelKey(ArticleViewModel::class)
        fun articleViewModel(
            getArticleUseCase: GetArticleUseCase,
            setArticleLikeUseCase: SetArticleLikeUseCase,
            shareArticleUseCase: ShareArticleUseCase,
            articleDestinations: ArticleDestinations,
            isSignedInUseCase: IsSignedInUseCase,
            getVideoFromMediaIdUseCase: GetVideoFromMediaIdUseCase,
            storeLikeDataUseCase: StoreLikeDataUseCase,
            getLikeDataUseCase: GetLikeDataUseCase,
            removeLikeDataUseCase: RemoveLikeDataUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel = ArticleViewModel(
            getArticleUseCase, setArticleLikeUseCase, shareArticleUseCase, articleDestinations, isSignedInUseCase,
            getVideoFromMediaIdUseCase, storeLikeDataUseCase, getLikeDataUseCase, removeLikeDataUseCase, analyticsManager
        )

        /**
         * Singleton and shared with CastModule's telecast use cases, so the channel list and the
         * telecast screen work through one ChannelRepository.
         */
        @Provides
        @Singleton
        fun channelRepository(
            apiService: ApiService,
            channelMapper: ChannelMapper,
            channelLiveMapper: ChannelLiveMapper,
            scheduleEventItemMapper: ScheduleEventItemMapper,
            preferencesStorage: PreferencesStorage,
            appInfoRepository: AppInfoRepository
        ) = ChannelRepository(apiService, channelMapper, channelLiveMapper, scheduleEventItemMapper, preferencesStorage, appInfoRepository)

        /**
         * The channel list and schedule use cases are new per injection over the same
         * ChannelRepository.
         */
        @Provides
        fun getChannelsUseCase(channelRepository: ChannelRepository) = GetChannelsUseCase(channelRepository)

        @Provides
        fun getChannelScheduleUseCase(channelRepository: ChannelRepository) = GetChannelScheduleUseCase(channelRepository)

        /**
         * Like FeedViewModel, ChannelsViewModel takes IsNeedShowAppReviewDialogUseCase and the
         * singleton AppReviewManager, so both screens drive review prompts through one manager.
         */
        @Provides
        @IntoMap
        @ViewModelKey(ChannelsViewModel::class)
        fun channelsViewModel(
            getStoredUserFlowUseCase: GetStoredUserFlowUseCase,
            getChannelsUseCase: GetChannelsUseCase,
            getChannelScheduleUseCase: GetChannelScheduleUseCase,
            channelsDestinations: ChannelsDestinations,
            getTelecastReminderIdsUseCase: GetTelecastReminderIdsUseCase,
            toggleReminderUseCase: ToggleReminderUseCase,
            isNeedShowAppReviewDialogUseCase: IsNeedShowAppReviewDialogUseCase,
            appReviewManager: AppReviewManager,
            analyticsManager: AnalyticsManager
        ): ViewModel = ChannelsViewModel(
            getStoredUserFlowUseCase, getChannelsUseCase, getChannelScheduleUseCase, channelsDestinations,
            getTelecastReminderIdsUseCase, toggleReminderUseCase, isNeedShowAppReviewDialogUseCase, appReviewManager,
            analyticsManager
        )

        /**
         * SearchViewModel takes SearchRepository directly rather than through a use case.
         */
        @Provides
        @IntoMap
        @ViewModelKey(SearchViewModel::class)
        fun searchViewModel(
            repository: SearchRepository,
            searchDestinations: SearchDestinations,
            removeLikeDataUseCase: RemoveLikeDataUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel = SearchViewModel(repository, searchDestinations, removeLikeDataUseCase, analyticsManager)

        /**
         * Shares the singleton SearchRepository with SearchViewModel, so both search screens use
         * one instance.
         */
        @Provides
        @IntoMap
        @ViewModelKey(SearchResultViewModel::class)
        fun searchResultViewModel(
            searchRepository: SearchRepository,
            searchDestinations: SearchDestinations,
            getSubscriptionInfoUseCase: GetSubscriptionInfoUseCase,
            setArticleLikeUseCase: SetArticleLikeUseCase,
            isSignedInUseCase: IsSignedInUseCase,
            storeLikeDataUseCase: StoreLikeDataUseCase,
            getLikeDataUseCase: GetLikeDataUseCase,
            removeLikeDataUseCase: RemoveLikeDataUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel = SearchResultViewModel(
            searchRepository, searchDestinations, getSubscriptionInfoUseCase, setArticleLikeUseCase, isSignedInUseCase,
            storeLikeDataUseCase, getLikeDataUseCase, removeLikeDataUseCase, analyticsManager
        )
    }
}
