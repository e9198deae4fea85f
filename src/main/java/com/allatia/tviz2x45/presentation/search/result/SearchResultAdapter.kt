/*
 * Shows paged search results in a RecyclerView, with each item's viewType choosing one of five
 * view holders. Each holder is given the matching click callbacks and the shared date formatter
 * when it is created. The adapter keeps a subscription list and passes it to broadcast rows on
 * every bind, so replacing the list rebinds all rows. A like result changes the matching article
 * object inside the current snapshot, then refreshes only that row.
 */
package com.allatia.tviz2x45.presentation.search.result

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import com.allatia.tviz2x45.data.model.Feed
import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.presentation.feed.broadcasts.BroadcastsViewHolder
import com.allatia.tviz2x45.presentation.feed.myfeed.FeedArticleViewHolder
import com.allatia.tviz2x45.util.DateFormatter

class SearchResultAdapter(
    diffUtilCallbackFactory: DiffUtilItemCallbackFactory,
    private val dateFormatter: DateFormatter,
) : PagingDataAdapter<SearchListItem, RecyclerView.ViewHolder>(
    diffUtilCallbackFactory.create(),
) {

    /**
     * Starts empty until setSubscriptions is called.
     */
    private var subscriptions: List<SubscriptionInfo> = listOf()

    /**
     * Each callback is read when its holder is built in onCreateViewHolder, so assigning one later
     * affects only holders created after that.
     */
    var onClickSortingOptions: (SearchListItem.SearchSortingListItem) -> Unit = {}
    var onClickBroadcast: (broadcastId: Int) -> Unit = {}
    var onClickBroadcastChannel: (channelId: Int) -> Unit = {}
    var onClickFeedArticle: (article: NewsListItem) -> Unit = {}
    var onClickFeedPlay: (article: NewsListItem) -> Unit = {}
    var onClickFeedLike: (article: NewsListItem, isLoggedIn: Boolean) -> Unit = { _, _ -> }
    var onClickScheduleItem: (item: SearchListItem.SearchScheduleListItem) -> Unit = {}
    var onClickScheduleChannel: (channelId: Int) -> Unit = {}
    var onClickResult: (item: SearchListItem.SearchResultListItem) -> Unit = {}

    fun setSubscriptions(value: List<SubscriptionInfo>) {
        subscriptions = value
        // Every row is rebound because any broadcast row on screen may depend on the subscription
        // list.
        notifyDataSetChanged()
    }

    /** Reloads the list from its first page, so a new sort shows from the top. */
    fun resetScroll() = refresh()

    /**
     * Only items already loaded into the snapshot are searched, and only the first article with a
     * matching id is changed.
     */
    fun updateArticleLikes(articleLikes: SetArticleLikeUseCase.ArticleLikes) {
        val items = snapshot()
        val position = items.indexOfFirst { item ->
            (item as? SearchListItem.SearchArticleListItem)?.item?.id == articleLikes.articleId
        }
        // No loaded article matched, so nothing changes and no row is refreshed.
        if (position == -1) return
        (items[position] as? SearchListItem.SearchArticleListItem)?.item?.let { article ->
            if (articleLikes.errorMessage.isNullOrEmpty()) {
                articleLikes.likes?.let { newLikes ->
                    article.likes = newLikes.toInt()
                }
                // The liked state is stored as 1 or -1. When errorMessage is set, the like count
                // and liked state stay as they were, but the loading flag below is still cleared.
                article.userLiked = if (articleLikes.userLiked) 1 else -1
            }
            article.isLikeLoading = false
        }
        // Passing a non-null payload lets the item animator reuse the same holder rather than
        // cross-fade. Because only the two-argument onBindViewHolder is overridden, the row is
        // still bound in full.
        notifyItemChanged(position, Unit)
    }

    /**
     * A null item is a paging placeholder. Placeholders are not handled here, so reaching one
     * throws.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)?.viewType
            ?: throw IllegalStateException("placeholders is not implemented")

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes the holder was created for this item's viewType. A mismatch throws
        // ClassCastException, and an item type not listed here is left unbound.
        when (val item = getItem(position)) {
            is SearchListItem.SearchSortingListItem -> {
                (holder as SearchResultItemSortingOptionsViewHolder).bind(item)
            }
            is SearchListItem.SearchPpvListItem -> {
                (holder as BroadcastsViewHolder).bind(
                    item.item,
                    subscriptions,
                ) { date, dateFormatter -> dateFormatter.format(date) }
            }
            is SearchListItem.SearchArticleListItem -> {
                (holder as FeedArticleViewHolder).bindArticle(Feed.Article(item.item))
            }
            is SearchListItem.SearchScheduleListItem -> {
                (holder as SearchResultItemScheduleEventViewHolder).bind(item)
            }
            is SearchListItem.SearchResultListItem -> {
                (holder as SearchResultItemResultViewHolder).bind(item)
            }
            else -> {}
        }
    }

    /**
     * Each number must equal the viewType that getItemViewType returns for the item type bound to
     * that holder in onBindViewHolder. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                SearchResultItemSortingOptionsViewHolder(
                    parent,
                    onClickSortingOptions,
                )
            }
            1 -> {
                BroadcastsViewHolder(
                    parent,
                    dateFormatter,
                    onClickBroadcast,
                    onClickBroadcastChannel,
                )
            }
            2 -> {
                FeedArticleViewHolder(
                    parent,
                    dateFormatter,
                    onClickFeedArticle,
                    onClickFeedPlay,
                    onClickFeedLike,
                )
            }
            3 -> {
                SearchResultItemScheduleEventViewHolder(
                    parent,
                    dateFormatter,
                    onClickScheduleItem,
                    onClickScheduleChannel,
                )
            }
            4 -> SearchResultItemResultViewHolder(
                parent,
                dateFormatter,
                onClickResult,
            )
            else -> {
                throw IllegalStateException("unknown view type $viewType")
            }
        }
}
