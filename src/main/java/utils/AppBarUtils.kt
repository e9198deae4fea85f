package utils

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * With no content below it ([isContentEmpty]) the header stays still and [contentView] takes no
 * nested scrolling; with content the header collapses as the content scrolls.
 */
fun CollapsingToolbarLayout.balanceAppBarLayoutAndContentLayout(isContentEmpty: Boolean, contentView: View) {
    (layoutParams as? AppBarLayout.LayoutParams)?.let {
        it.scrollFlags = if (isContentEmpty) {
            0
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }
        layoutParams = it
    }
    contentView.isNestedScrollingEnabled = !isContentEmpty
}
