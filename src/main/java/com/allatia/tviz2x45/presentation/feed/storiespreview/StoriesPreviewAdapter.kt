/*
 * Shows story previews in a list and keeps two arrays, ids and image URLs, in the same order as
 * the items. submitList rebuilds both arrays after handing the items to the base adapter. Each
 * holder then passes the whole set to onItemClick, so the receiver can page through every story.
 */
package com.allatia.tviz2x45.presentation.feed.storiespreview

import android.view.ViewGroup
import com.allatia.tviz2x45.data.model.StoryPreview
import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import javax.inject.Inject

class StoriesPreviewAdapter @Inject constructor() : BaseListAdapter<StoryPreview, StoryPreviewViewHolder>() {

    private var storyIds: Array<String> = emptyArray()
    private var storyPreviewUrls: Array<String> = emptyArray()

    override fun submitList(items: List<StoryPreview>) {
        super.submitList(items)
        storyIds = items.map { it.id }.toTypedArray()
        storyPreviewUrls = items.map { it.imageUrl }.toTypedArray()
    }

    override fun onBindViewHolder(holder: StoryPreviewViewHolder, position: Int) =
        holder.bind(getItem(position), storyIds, storyPreviewUrls, onItemClick)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StoryPreviewViewHolder(parent)

    /**
     * A no-op until assigned; it gets the id array, the URL array and the tapped index.
     */
    var onItemClick: (Array<String>, Array<String>, Int) -> Unit = { _, _, _ -> }
}
