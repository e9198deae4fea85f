/*
 * Shows one story preview tile with its title and its image over a placeholder, greyed out once
 * the story has been viewed. A click reports the full id and URL arrays together with the position
 * of this story, so the receiver can open the whole set at that story.
 */
package com.allatia.tviz2x45.presentation.feed.storiespreview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.StoryPreview
import com.allatia.tviz2x45.databinding.ItemStoryPreviewBinding
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.setGrayscale
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class StoryPreviewViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_story_preview)) {

    private val binding by viewBinding(ItemStoryPreviewBinding::bind)

    fun bind(
        storyPreview: StoryPreview,
        storiesIds: Array<String>,
        storiesPreviewsUrls: Array<String>,
        onItemClick: (Array<String>, Array<String>, Int) -> Unit,
    ) = with(binding) {
        root.setOnClickListener {
            // The index is looked up by id when the click happens: with duplicate ids indexOf
            // returns the first match, and an id missing from the array gives -1.
            onItemClick(storiesIds, storiesPreviewsUrls, storiesIds.indexOf(storyPreview.id))
        }
        textTitle.text = storyPreview.title
        imageViewStoryPreview.load(storyPreview.imageUrl, R.drawable.bg_list_item_placeholder)
        // Called on every bind with the viewed flag, so a reused holder also clears grayscale for
        // unviewed stories.
        imageViewStoryPreview.setGrayscale(storyPreview.isViewed)
    }

}
