/*
 * Pages NewsListItem values into FeedArticleViewHolder rows, wrapping each one in Feed.Article at
 * bind time. Click callbacks are held in fields and copied into each holder when it is created.
 * The setters therefore must run before rows are created, because holders made earlier keep the
 * old no-op lambdas. updateArticleLikes changes an item in the current snapshot in place and then
 * asks for that row to be rebound.
 */
package com.allatia.tviz2x45.presentation.author

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.allatia.tviz2x45.data.model.Feed
import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.presentation.feed.myfeed.FeedArticleViewHolder
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import com.allatia.tviz2x45.util.DateFormatter

class ArticlesAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val dateFormatter: DateFormatter
) : PagingDataAdapter<NewsListItem, FeedArticleViewHolder>(
    diffUtilItemCallbackFactory.create<NewsListItem>()
) {
    private var articleClickListener: (NewsListItem) -> Unit = {}
    private var playClickListener: (NewsListItem) -> Unit = {}
    private var likeClickListener: (NewsListItem, Boolean) -> Unit = { _, _ -> }

    override fun onBindViewHolder(holder: FeedArticleViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet, and such rows are left
        // unbound.
        getItem(position)?.let { article -> holder.bindArticle(Feed.Article(article)) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedArticleViewHolder =
        FeedArticleViewHolder(
            parent,
            dateFormatter,
            articleClickListener,
            playClickListener,
            likeClickListener
        )

    fun setArticleClickListener(listener: (NewsListItem) -> Unit) {
        articleClickListener = listener
    }

    fun setLikeClickListener(listener: (NewsListItem, Boolean) -> Unit) {
        likeClickListener = listener
    }

    fun setPlayClickListener(listener: (NewsListItem) -> Unit) {
        playClickListener = listener
    }

    fun updateArticleLikes(articleLikes: SetArticleLikeUseCase.ArticleLikes) {
        // Matches on id and takes the first hit; if no loaded item has that id, nothing changes
        // and no rebind happens.
        snapshot().find { it?.id == articleLikes.articleId }?.let { item ->
            val index = snapshot().indexOf(item)
            snapshot()[index]?.let { article ->
                if (articleLikes.errorMessage.isNullOrEmpty()) {
                    articleLikes.likes?.let {
                        // A null likes value keeps the current count.
                        article.likes = it.toInt()
                    }
                    // Liked maps to 1 and not liked to -1.
                    article.userLiked = if (articleLikes.userLiked) 1 else -1
                }
                // The spinner is cleared on both success and error, so the row never stays stuck
                // loading.
                article.isLikeLoading = false
            }
            // A non-null payload marks this as a partial change, so the same holder can be rebound
            // in place rather than cross-faded. The default payload overload still ends in the
            // two-argument onBindViewHolder.
            notifyItemChanged(index, Unit)
        }
    }
}
