/*
 * Pages ResultItem entries into a list, building a matches holder for view type 0 and an ad-banner
 * holder for view type 1. Each matches holder receives the click callbacks and the shared
 * expandedStates map when it is created. deliverAd stores an ad result and rebinds every AdBanner
 * position. The first banner bound afterwards consumes that ad, and any later banner falls back to
 * triggerBind.
 */
package com.allatia.tviz2x45.presentation.feed.results.recycler

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.data.model.ResultCompilation
import com.allatia.tviz2x45.presentation.feed.FeedItemAdsBannerViewHolder
import com.yandex.mobile.ads.nativeads.NativeAd
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import com.allatia.tviz2x45.presentation.feed.results.ResultItem
import javax.inject.Inject

class ResultsAdapter @Inject constructor(private val diffUtilCallbackFactory: DiffUtilItemCallbackFactory) :
    PagingDataAdapter<ResultItem, RecyclerView.ViewHolder>(diffUtilCallbackFactory.create()) {

    var onIndexClick: ((leagueIndex: Int) -> Unit)? = null
    var onMatchIdClick: ((matchId: String) -> Unit)? = null
    var onLeadershipClick: ((leadership: ResultCompilation.Leadership) -> Unit)? = null

    var onBindAdsBanner: () -> Unit = {}

    /**
     * One map is shared by every matches holder this adapter creates, so its entries outlive any
     * single holder being recycled.
     */
    private val expandedStates = mutableMapOf<Int, Boolean>()

    /**
     * Holds a delivered ad, whether success or failure, until a banner binds. Null means no ad is
     * waiting.
     */
    private var pendingAd: Result<NativeAd>? = null

    fun deliverAd(ad: Result<NativeAd>) {
        pendingAd = ad

        // Rebind every ad banner currently in the list so it can pick up the delivered ad
        snapshot().items
            .withIndex()
            .filter { it.value is ResultItem.AdBanner }
            .forEach { (index, _) -> notifyItemChanged(index) }
    }

    override fun getItemViewType(position: Int): Int {
        // getItem gives null for a position that is not loaded yet, and that throws here. The
        // paging setup must therefore not enable placeholders.
        return getItem(position)?.viewType
            ?: throw IllegalStateException("placeholders is not implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ResultItem.Tournament -> (holder as ResultsItemMatchesViewHolder).bind(item)
            is ResultItem.AdBanner -> {
                (holder as FeedItemAdsBannerViewHolder).apply {
                    val ad = pendingAd
                    // If banners sit at positions 3 and 9, whichever binds first gets the ad. The
                    // other finds pendingAd null and calls triggerBind.
                    if (ad != null) bindAd(ad) else triggerBind()
                }.also {
                    // The delivered ad is handed to the first banner bound after delivery only
                    pendingAd = null
                }
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The callbacks are read when the holder is created. Assigning onMatchIdClick later
            // does not reach holders that already exist.
            0 -> ResultsItemMatchesViewHolder(
                parent, diffUtilCallbackFactory, onMatchIdClick, onLeadershipClick, onIndexClick, expandedStates
            )
            1 -> FeedItemAdsBannerViewHolder(parent, onBindAdsBanner)
            else -> error("unknown view type $viewType")
        }
    }
}
