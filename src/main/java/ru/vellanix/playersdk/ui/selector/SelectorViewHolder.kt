/*
 * Shows one SelectorItem as a title with a leading selected or unselected icon and forwards taps
 * on the whole row to the listener given in bind. Both icons are loaded once per holder. The
 * holder remembers the last selection state it drew, so a rebind with the same state leaves the
 * drawable alone. recycle drops the listener, so a recycled holder ignores taps until it is bound
 * again.
 */
package ru.vellanix.playersdk.ui.selector

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.databinding.PlayerSdkLayoutSelectorItemBinding
import ru.vellanix.playersdk.IconDrawables
import ru.vellanix.playersdk.selection.SelectorItem
import ru.vellanix.playersdk.widget.recyclerview.BaseMenuItemViewHolder

internal class SelectorViewHolder(
    parent: ViewGroup
) : BaseMenuItemViewHolder<PlayerSdkLayoutSelectorItemBinding>(
    PlayerSdkLayoutSelectorItemBinding::inflate,
    parent) {

    private val selectedIcon: Drawable? = ResourcesCompat.getDrawable(context.resources, IconDrawables.selected, context.theme)
    private val unselectedIcon: Drawable? = ResourcesCompat.getDrawable(context.resources, IconDrawables.unselected, context.theme)

    private var clickListener: ((RecyclerView.ViewHolder) -> Unit)? = null
    /**
     * Null until the first bind, so the first bind always sets an icon, whichever value isSelected
     * has.
     */
    private var boundSelected: Boolean? = null

    /**
     * One listener per holder that reads clickListener at tap time, so a rebind only swaps the
     * field.
     */
    private val rowClickListener = View.OnClickListener { clickListener?.invoke(this) }

    override fun recycle() {
        clickListener = null
    }

    fun bind(item: SelectorItem, clickListener: (RecyclerView.ViewHolder) -> Unit) {
        val binding = this.binding
        binding.title.text = item.title
        // The icon is only replaced when the selection state actually changes
        if (item.isSelected != boundSelected) {
            boundSelected = item.isSelected
            val icon = when (item.isSelected) {
                true -> selectedIcon
                else -> unselectedIcon
            }
            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        }
        this.clickListener = clickListener
        itemView.setOnClickListener(rowClickListener)
    }
}
