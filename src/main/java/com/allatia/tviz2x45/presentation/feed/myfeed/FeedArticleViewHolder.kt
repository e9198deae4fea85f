/*
 * Renders one feed article row: it loads the article image, shows the like count, liked state and
 * like loading state, fills the title and a category and date line, and sets the video button from
 * the article type. Click listeners are replaced on every bind, so a recycled holder always
 * reports the article it currently shows to the constructor callbacks.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Feed
import com.allatia.tviz2x45.data.model.NewsListItem
import com.allatia.tviz2x45.data.model.NewsType
import com.allatia.tviz2x45.databinding.ItemArticleBinding
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.util.DateFormatter
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class FeedArticleViewHolder(
    parent: ViewGroup,
    private val dateFormatter: DateFormatter,
    private val onArticleClick: (NewsListItem) -> Unit,
    private val onPlayClick: (NewsListItem) -> Unit,
    private val onLikeClick: (NewsListItem, Boolean) -> Unit,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_article)) {

    private val binding: ItemArticleBinding by viewBinding(ItemArticleBinding::bind)

    fun bindArticle(item: Feed.Article) = with(binding) {
        val article = item.article
        imageViewArticle.load(
            url = article.image,
            placeholder = R.drawable.bg_list_item_placeholder,
            requestOptions = RequestOptions.centerCropTransform()
        )
        buttonLike.setButtonText(article.likes.toString())
        // Only a userLiked value of exactly 1 shows the button as checked; any other value shows
        // it unchecked.
        buttonLike.setButtonChecked(article.userLiked == 1)
        // The loading state comes from the article on each bind, so a recycled row does not keep a
        // spinner left over from an earlier item.
        buttonLike.setLoading(article.isLikeLoading)
        textTitle.text = article.title
        val category = article.category
        val publishDate = article.publishDate?.let(dateFormatter::format)
        // listOfNotNull drops a missing category or date, so the separator appears only when both
        // are present; with both null the text is empty.
        textInfo.text = listOfNotNull(category, publishDate).joinToString(itemView.context.getString(R.string.my_feed_separator))
        // Types not listed leave the visibility of buttonVideo as the last bind set it.
        when(article.type) {
            NewsType.TEXT -> {
                buttonVideo.visibility = View.GONE
            }
            NewsType.HIGHLIGHT -> {
                buttonVideo.visibility = View.VISIBLE
                buttonVideo.text = itemView.context.getString(R.string.my_feed_highlights)
            }
            NewsType.VIDEO -> {
                buttonVideo.visibility = View.VISIBLE
                buttonVideo.text = itemView.context.getString(R.string.my_feed_video)
            }
            else -> Unit
        }
        root.setOnClickListener { onArticleClick(article) }
        buttonLike.setOnClickListener {
            // The spinner is shown at once, and the checked state read at click time is passed
            // along with the article.
            buttonLike.setLoading(true)
            onLikeClick(article, buttonLike.isButtonChecked())
        }
        buttonVideo.setOnClickListener { onPlayClick(article) }
    }
}
