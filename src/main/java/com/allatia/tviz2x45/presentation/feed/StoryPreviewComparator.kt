/*
 * Orders story previews so unviewed ones come first, keeping input order within each group.
 */
package com.allatia.tviz2x45.presentation.feed

import com.allatia.tviz2x45.data.model.StoryPreview

class StoryPreviewComparator : Comparator<StoryPreview> {
    override fun compare(o1: StoryPreview, o2: StoryPreview): Int {
        return compareValues(o2.isViewed.not(), o1.isViewed.not())
    }
}
