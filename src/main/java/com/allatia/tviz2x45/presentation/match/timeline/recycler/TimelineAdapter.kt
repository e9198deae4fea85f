/*
 * Renders the match timeline. The screen sets both team logo urls and football mode, then submits
 * TimelineItem lists. getItemViewType maps dividers and events to two holder types. Each bind
 * passes the stored logos, and event rows also get the football flag.
 */
package com.allatia.tviz2x45.presentation.match.timeline.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.presentation.adapter.BaseListAdapter
import com.allatia.tviz2x45.presentation.match.timeline.TimelineItem
import javax.inject.Inject

/** The match timeline: period dividers and event rows; the first row shows the team logos. */
class TimelineAdapter @Inject constructor() : BaseListAdapter<TimelineItem, RecyclerView.ViewHolder>() {

    /**
     * The setters only store these values. Rows already bound keep the old values until they are
     * rebound, so set them before submitting.
     */
    private var homeLogoUrl: String? = null
    private var awayLogoUrl: String? = null
    private var isFootball = false

    fun setHomeLogoUrl(url: String?) {
        homeLogoUrl = url
    }

    fun setAwayLogoUrl(url: String?) {
        awayLogoUrl = url
    }

    fun setFootball(football: Boolean) {
        isFootball = football
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TimelineItem.Divider -> DIVIDER
        is TimelineItem.Event -> EVENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == DIVIDER) DividerViewHolder(parent) else EventViewHolder(parent)

    /**
     * The holder is cast by the item's class, which matches the type that getItemViewType chose
     * when the holder was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is TimelineItem.Divider -> (holder as DividerViewHolder).bind(item, homeLogoUrl, awayLogoUrl)
            is TimelineItem.Event -> (holder as EventViewHolder).bind(item, homeLogoUrl, awayLogoUrl, isFootball)
        }
    }

    private companion object {
        const val DIVIDER = 0
        const val EVENT = 1
    }
}
