/*
 * Shows a native ad as one row of a feed list. The superclass constructor inflates the row's view,
 * and the init block then gives the banner a template appearance with a transparent background.
 * After that, the adapter either calls triggerBind to run the onBind callback it supplied, or
 * passes a loaded ad result to bindAd.
 */
package com.allatia.tviz2x45.presentation.feed

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.template.appearance.BannerAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance
import com.allatia.tviz2x45.databinding.ItemFeedAdsBannerBinding
import com.allatia.tviz2x45.extensions.inflate

class FeedItemAdsBannerViewHolder(
    parent: ViewGroup,
    private val onBind: () -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_feed_ads_banner)) {
    /**
     * The binding is created lazily from itemView on first access, which is the init block below;
     * by then the superclass constructor has already inflated itemView.
     */
    private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemFeedAdsBannerBinding.bind(viewHolder.itemView)
    }

    init {
        binding.banner.applyAppearance(
            NativeTemplateAppearance.Builder()
                .withBannerAppearance(
                    BannerAppearance.Builder()
                        .setBackgroundColor(Color.TRANSPARENT)
                        .build()
                ).build()
        )
    }

    fun triggerBind() {
        onBind()
    }

    fun bindAd(adResult: Result<NativeAd>) {
        // A failed result hides the whole row and leaves in the banner whatever ad it held before,
        // while a success shows the row and sets the new ad.
        binding.root.isVisible = adResult.isSuccess
        adResult.onSuccess { binding.banner.setAd(it) }
    }
}
