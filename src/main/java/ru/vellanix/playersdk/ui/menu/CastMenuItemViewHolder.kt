/*
 * Binds a cast row in the player menu: shows its title, hands the icon view to ImageLoader, and
 * forwards row taps to the icon.
 */
package ru.vellanix.playersdk.ui.menu

import android.view.ViewGroup
import ru.vellanix.playersdk.widget.recyclerview.BaseMenuItemViewHolder
import com.allatia.tviz2x45.databinding.CastMenuItemBinding

internal class CastMenuItemViewHolder(parent: ViewGroup) :
    BaseMenuItemViewHolder<CastMenuItemBinding>(CastMenuItemBinding::inflate, parent) {

    fun bind(item: CastMenuItem) {
        binding.title.setText(item.title)
        ImageLoader.load(HolderScopes.from(this), binding.icon)
        // Row taps go to the icon's own click handling, not to the adapter's item callback.
        itemView.setOnClickListener { binding.icon.performClick() }
    }
}
