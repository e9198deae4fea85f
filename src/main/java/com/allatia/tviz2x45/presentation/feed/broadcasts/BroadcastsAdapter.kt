/*
 * Shows a paged list that mixes broadcast rows with ad banner rows. Rows of view type 1 use the
 * banner holder, and rows of type 0 use the broadcast holder together with the current
 * subscriptions. refreshAds stores an ad result and rebinds the Divider rows. The next Divider
 * bind uses that result once and then clears it.
 */
package com.allatia.tviz2x45.presentation.feed.broadcasts

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.presentation.feed.FeedItemAdsBannerViewHolder
import com.yandex.mobile.ads.nativeads.NativeAd
import com.allatia.tviz2x45.util.DateFormatter
import javax.inject.Inject

class BroadcastsAdapter @Inject constructor(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val dateFormatter: DateFormatter
) : PagingDataAdapter<BroadcastUiModel, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * These callbacks are passed to each holder when it is created, so set them before the list
     * first shows rows.
     */
    var onBroadcastClick: (programId: Int) -> Unit = {}
    var onChannelClick: (channelId: Int) -> Unit = {}
    var onBindAdsBanner: () -> Unit = {}

    var subscriptions: List<SubscriptionInfo> = emptyList()
        set(value) {
            field = value
            // Rebinds every row so each broadcast row is drawn with the new subscriptions.
            notifyDataSetChanged()
        }
    private var adResult: Result<NativeAd>? = null

    fun refreshAds(result: Result<NativeAd>) {
        adResult = result
        // Rebind only the ad banner rows
        snapshot().items.forEachIndexed { index, item ->
            if (item is BroadcastUiModel.Divider) {
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item means a paging placeholder, which this adapter throws on, so placeholders
        // must stay disabled.
        return getItem(position)?.viewType ?: throw IllegalStateException("placeholders is not implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item is BroadcastUiModel.Divider) {
            (holder as FeedItemAdsBannerViewHolder).apply {
                // With no stored result, the holder is told to request an ad through triggerBind.
                adResult?.let {
                    bindAd(it)
                }?: triggerBind()
            }
            // Clearing makes the result one-shot, so a later Divider bind without a new refreshAds
            // call goes to triggerBind.
            adResult = null
        } else if (item is BroadcastUiModel.Item) {
            (holder as BroadcastsViewHolder).bind(item.ppv, subscriptions)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                FeedItemAdsBannerViewHolder(parent, onBindAdsBanner)
            }
            0 -> {
                BroadcastsViewHolder(
                    parent,
                    dateFormatter = dateFormatter,
                    onClick = onBroadcastClick,
                    onChannelClick = onChannelClick
                )
            }
            else -> throw IllegalStateException("unknown view type $viewType")
        }
    }
}
