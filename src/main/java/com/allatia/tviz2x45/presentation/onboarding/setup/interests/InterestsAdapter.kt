/*
 * Lists interests of three kinds: titles, chips and "more" chips. Each kind has its own view
 * holder, chosen through the item's InterestType viewType. showAll is read only when a list is
 * submitted, to drop MORE items, so it must be set before submitList. Changing it later does not
 * refilter the list already shown. Clicks reach the two callbacks, which are handed to each row
 * when it is bound.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup.interests

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.data.model.Interest
import com.allatia.tviz2x45.data.model.InterestType
import com.allatia.tviz2x45.presentation.adapter.DiffUtilItemCallbackFactory
import javax.inject.Inject

/**
 * Interest chips grouped in blocks: a title, the interests, and a "more" chip that opens the rest
 * of its block. With [showAll] every interest is listed and no "more" chip is shown.
 */
class InterestsAdapter @Inject constructor(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : ListAdapter<Interest, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    var showAll = true
    var onMoreClick: (Int) -> Unit = {}
    var onClick: (Interest, Boolean) -> Unit = { _, _ -> }

    override fun submitList(list: List<Interest>?) {
        // With showAll true, [title, a, b, more] becomes [title, a, b]. With false the list is
        // kept as given, and null passes through either way.
        super.submitList(if (showAll) list?.filter { it.type != InterestType.MORE } else list)
    }

    /**
     * The view type is the InterestType's viewType, which lets onCreateViewHolder match it back to
     * a kind.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            InterestType.TITLE.viewType -> InterestsTitleViewHolder(parent, onContrast = false)
            // Any type other than TITLE and MORE gets a plain interest chip that loads its icon.
            InterestType.MORE.viewType -> InterestsMoreViewHolder(parent, onSurface = false)
            else -> InterestViewHolder(parent, onSurface = false, loadIcons = true)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each holder gets the callbacks that are current at bind time, so replacing onClick later
        // affects only rows bound afterwards.
        when (holder) {
            is InterestsTitleViewHolder -> holder.bindTitle(item.title)
            is InterestsMoreViewHolder -> holder.bind(item, onMoreClick)
            is InterestViewHolder -> holder.bind(item, onClick)
        }
    }
}
