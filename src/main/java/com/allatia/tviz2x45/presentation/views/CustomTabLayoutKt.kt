/*
 * Fills a TabLayout tab from a TabInfo: an image tab when imageUrl is set, otherwise formatted
 * title text, and in both cases extra becomes the tag. The image is loaded through the load
 * extension. On failure the tab falls back to plain title text, and on success the tab view is
 * widened to the image. It returns the same tab so the call can be passed straight to addTab.
 */
@file:JvmName("CustomTabLayoutKt")

package com.allatia.tviz2x45.presentation.views

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.extensions.load
import androidx.appcompat.widget.AppCompatImageView
import com.allatia.tviz2x45.extensions.formatText

fun TabLayout.Tab.setTab(tabInfo: CustomTabLayout.TabInfo): TabLayout.Tab {
    // The elvis branch runs only when imageUrl is null, because the let block returns Unit, which
    // is never null.
    tabInfo.imageUrl?.let { url ->
        val tab = this
        AppCompatImageView(tab.view.context).run {
            // Top and bottom padding both take the indicator radius dimension, while left and
            // right padding keep the view's current values.
            val tabPaddingBottom =
                resources.getDimensionPixelSize(R.dimen.tab_layout_indicator_radius)
            val tabPaddingTop =
                resources.getDimensionPixelSize(R.dimen.tab_layout_indicator_radius)
            setPadding(this@run.paddingLeft, tabPaddingTop, this@run.paddingRight, tabPaddingBottom)

            // Requests the image at its original width and at the tab_layout_image_height height.
            // In the failure block, customView and text refer to the tab, since the image view has
            // neither property.
            load(
                url = url,
                requestOptions = RequestOptions.overrideOf(
                    Target.SIZE_ORIGINAL,
                    resources.getDimensionPixelSize(R.dimen.tab_layout_image_height)
                ),
                doOnFailure = {
                    customView = null
                    text = tabInfo.title
                },
                doOnSuccess = { drawable ->
                    if (measuredWidth > 0 && drawable != null) {
                        // minimumWidth is the drawable's intrinsic width, or 0. For example, a 120
                        // px image with 16 px padding on each side makes the tab 152 px wide.
                        val intrinsicWidth = drawable.minimumWidth
                        tab.view.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = intrinsicWidth + tab.view.paddingStart + tab.view.paddingEnd
                        }
                    }
                }
            )
            customView = this
        }
    } ?: formatText(tabInfo.title, view.context, 12).let {
        text = it
    }
    // Set in both branches, so callers can read extra back from tab.tag.
    tag = tabInfo.extra
    return this
}
