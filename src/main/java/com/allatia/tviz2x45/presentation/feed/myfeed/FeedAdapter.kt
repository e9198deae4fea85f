/*
 * Adapts a paged feed of four item kinds (articles, match groups, interests blocks and native ad
 * banners) to RecyclerView, choosing the view type from each item's subclass. Match-group state
 * lives on the mutable Feed.Matches items themselves: methods change selectedMatchesDate,
 * isLoading or shouldScrollMatches in place and then call notifyItemChanged so the next bind shows
 * it. Loading a match date goes markMatchPending, then either addMatchBanners with the loaded list
 * or clearPendingMatch to drop the spinner. An ad result passed to setAdResult is held in adResult
 * until an ad banner bind takes it.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import com.allatia.tviz2x45.data.model.Feed
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.MatchBannersWrapper
import com.allatia.tviz2x45.data.model.MatchInfo
import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.presentation.feed.FeedItemAdsBannerViewHolder
import com.yandex.mobile.ads.nativeads.NativeAd
import com.allatia.tviz2x45.util.DateFormatter
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * Адаптер ленты новостей. Реализует 4 типа ViewHolder:
 * [Feed.Article] (новость), [Feed.Matches] (матчи), [Feed.Interests] (интересы),
 * [Feed.AdsBanner] (нативная реклама)
 */
class FeedAdapter @Inject constructor(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val dateFormatter: DateFormatter,
) : PagingDataAdapter<Feed, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    // ─── Listeners ───────────────────────────────────────────────────────────────

    /** Внешний listener для элементов матчей (передаётся в [FeedMatchesViewHolder]) */
    var matchesListener: MatchesListener? = null

    /** Позиция группы матчей, для которой идёт загрузка */
    private var pendingPosition: Int? = null

    /** Результат загрузки нативной рекламы; сбрасывается после привязки баннера */
    private var adResult: Result<NativeAd>? = null

    // ─── Callbacks ───────────────────────────────────────────────────────────────

    var onArticleClick: (NewsListItem) -> Unit = {}
    var onPlayClick: (item: NewsListItem) -> Unit = {}
    var onLikeClick: (item: NewsListItem, like: Boolean) -> Unit = { _, _ -> }
    var onBetClick: (url: String) -> Unit = {}

    /** Клик по дате в группе матчей */
    var onMatchInfoDateClick: (
        matchesInfo: List<MatchInfo>,
        position: Int,
        date: LocalDateTime,
    ) -> Unit = { _, _, _ -> }

    var onMatchClick: ((matchCode: String) -> Unit) = {}
    var onOlympiadMatchClick: ((id: Int) -> Unit) = {}
    var onLeadershipMatchClick: ((id: Int) -> Unit) = {}
    var onMatchPlayClick: ((id: Int) -> Unit) = {}
    var onMatchRemindClick: ((match: ListPpv) -> Unit) = {}
    var onMatchesScrolled: () -> Unit = {}

    /** Проверка состояния напоминания для матча (по id) */
    var getRemindState: (id: Int) -> Boolean = { false }
    /**
     * Passed to each ad banner holder as its onBind.
     */
    var onBindAdsBanner: () -> Unit = {}
    var onInterestsClick: () -> Unit = {}

    // ─── Lifecycle ───────────────────────────────────────────────────────────────

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach, including when a recycled matches holder scrolls back into view.
        if (holder is FeedMatchesViewHolder) holder.alignToSnap()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Pairs with bindMatches: each detach of a matches holder calls unbindMatches.
        if (holder is FeedMatchesViewHolder) holder.unbindMatches()
    }

    /**
     * Устанавливает респонс от рекламного SDK для всех [Feed.AdsBanner] в списке,
     * затем нотифицирует изменение только этих позиций
     */
    fun setAdResult(result: Result<NativeAd>) {
        // Stored before the notifications, because the resulting rebinds read it in
        // onBindViewHolder. The first ad banner bound there clears it, so any later banner falls
        // back to triggerBind.
        adResult = result
        // Pairs each loaded item with its index and notifies only the ad banners; for items
        // [Article, AdsBanner, Matches, AdsBanner] positions 1 and 3 are rebound.
        snapshot().items
            .mapIndexed { index, feed -> index to feed }
            .filter { it.second is Feed.AdsBanner }
            .forEach { notifyItemChanged(it.first) }
    }

    /** Устанавливает выбранную дату группы матчей */
    fun setMatchesDate(position: Int, selectedDate: LocalDate) {
        // A null item or a non-matches item is ignored, and nothing is notified.
        getItem(position)?.let { feed ->
            if (feed is Feed.Matches) {
                // The LocalDate becomes midnight of that day, the same form that matchesInfo dates
                // are compared by after toLocalDate().
                feed.selectedMatchesDate = selectedDate.atStartOfDay()
                feed.shouldScrollMatches = true
                notifyItemChanged(position)
            }
        }
    }

    /** Добавляет загруженные матчи в нужную группу, убирает loading-спиннер */
    fun addMatchBanners(wrapper: MatchBannersWrapper) {
        getItem(wrapper.position)?.let { feed ->
            if (feed is Feed.Matches) {
                feed.selectedMatchesDate = wrapper.date.atStartOfDay()
                feed.isLoading = false
                feed.shouldScrollMatches = true

                // Only the info whose day equals wrapper.date gets the new matches. If no day
                // matches, the list is dropped, but the group still leaves the loading state and
                // is redrawn.
                feed.matchesInfo.firstOrNull { it.date.toLocalDate() == wrapper.date }
                    ?.matches
                    ?.addAll(wrapper.list)

                notifyItemChanged(wrapper.position)
            }
        }
    }

    /** Убирает loading-спиннер с pending-группы */
    fun clearPendingMatch() {
        pendingPosition?.let { pendingPos ->
            getItem(pendingPos)?.let { feed ->
                if (feed is Feed.Matches) {
                    feed.isLoading = false
                    notifyItemChanged(pendingPos)
                }
            }
        }
        // Cleared even when the position no longer holds a matches item, so a second call does
        // nothing.
        pendingPosition = null
    }

    /**
     * A null item, as for a paging placeholder, reaches else and throws, so this adapter needs
     * placeholders to stay disabled.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Feed.Article -> VIEW_TYPE_ARTICLE
            is Feed.Matches -> VIEW_TYPE_MATCHES
            is Feed.Interests -> VIEW_TYPE_INTERESTS
            is Feed.AdsBanner -> VIEW_TYPE_ADS_BANNERS
            else -> error("placeholders is not implemented")
        }

    /** Пуста ли выбранная дата в группе матчей */
    fun isDateEmpty(position: Int, date: LocalDate): Boolean {
        val matches = getItem(position)
        // Unlike the setters, this throws instead of ignoring a wrong position.
        if (matches !is Feed.Matches) error("item on position($position) is not matches item")
        val info = matches.matchesInfo.firstOrNull { it.date.toLocalDate() == date }
        // True when no info exists for the date, or its matches list is null or empty.
        return info?.matches.isNullOrEmpty()
    }

    /** Помечает группу матчей как загружаемую */
    fun markMatchPending(position: Int) {
        getItem(position)?.let { feed ->
            if (feed is Feed.Matches) {
                feed.isLoading = true
                notifyItemChanged(position)
            }
        }
        // Recorded even if the item is not a matches group; clearPendingMatch checks the type
        // again.
        pendingPosition = position
    }

    /** Обновляет данные лайка статьи по результату [SetArticleLikeUseCase] */
    fun updateArticleLike(articleLikes: SetArticleLikeUseCase.ArticleLikes) {
        // Matches on article id; if no loaded article has it, nothing changes and nothing is
        // notified.
        val article =
            snapshot().find {
                it is Feed.Article && it.article.id == articleLikes.articleId
            } ?: return

        // indexOf gives the first equal item, which is the one just found.
        val position = snapshot().indexOf(article)
        article.let {
            val feedArticle = (snapshot()[position] as? Feed.Article)?.article
            feedArticle?.apply {
                // Likes and userLiked change only when there is no error message; userLiked is
                // stored as 1 for liked and -1 otherwise.
                if (articleLikes.errorMessage.isNullOrEmpty()) {
                    articleLikes.likes?.let { likes -> feedArticle.likes = likes.toInt() }
                    feedArticle.userLiked = if (!articleLikes.userLiked) -1 else 1
                }
                // The like spinner is cleared on success and on error alike.
                feedArticle.isLikeLoading = false
            }
            // A non-null payload lets the default item animator update the same holder in place;
            // with no payload overload here, the holder is still fully rebound.
            notifyItemChanged(position, Unit)
        }
    }

    // ─── Bind ────────────────────────────────────────────────────────────────────

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Relies on getItemViewType and onCreateViewHolder using the same constants, so each cast
        // below matches the holder that was created.
        when (getItemViewType(position)) {
            VIEW_TYPE_ARTICLE -> (holder as FeedArticleViewHolder).bindArticle(item as Feed.Article)

            VIEW_TYPE_MATCHES -> (holder as FeedMatchesViewHolder).bindMatches(item as Feed.Matches, position)

            VIEW_TYPE_INTERESTS -> (holder as FeedInterestsViewHolder).bindInterests(item as Feed.Interests)

            VIEW_TYPE_ADS_BANNERS -> {
                val vh = holder as FeedItemAdsBannerViewHolder
                adResult?.let {
                    vh.bindAd(it)
                } ?: vh.triggerBind()
                adResult = null
            }
        }
    }

    /**
     * Each holder receives the callback values current at this moment, so later reassignment
     * reaches only holders created afterwards.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_ARTICLE -> FeedArticleViewHolder(
                parent = parent,
                dateFormatter = dateFormatter,
                onArticleClick = onArticleClick,
                onPlayClick = onPlayClick,
                onLikeClick = onLikeClick,
            )

            VIEW_TYPE_MATCHES -> FeedMatchesViewHolder(
                parent = parent,
                matchesListener = matchesListener,
                dateFormatter = dateFormatter,
                onBetClick = onBetClick,
                onMatchInfoDateClick = onMatchInfoDateClick,
                onMatchClick = onMatchClick,
                onOlympiadMatchClick = onOlympiadMatchClick,
                onMatchPlayClick = onMatchPlayClick,
                onMatchRemindClick = onMatchRemindClick,
                getRemindState = getRemindState,
                onLeadershipMatchClick = onLeadershipMatchClick,
                onMatchesScrolled = onMatchesScrolled,
            )

            VIEW_TYPE_INTERESTS -> FeedInterestsViewHolder(
                parent = parent,
                onInterestsClick = onInterestsClick,
            )

            VIEW_TYPE_ADS_BANNERS -> FeedItemAdsBannerViewHolder(
                parent = parent,
                onBind = onBindAdsBanner,
            )

            else -> error("unknown view type $viewType")
        }

    // ─── Константы ───────────────────────────────────────────────────────────────

    companion object {
        /**
         * Values only need to differ and to agree between getItemViewType and onCreateViewHolder.
         */
        private const val VIEW_TYPE_ARTICLE = 0
        private const val VIEW_TYPE_MATCHES = 1
        private const val VIEW_TYPE_INTERESTS = 2
        private const val VIEW_TYPE_ADS_BANNERS = 3
    }
}
