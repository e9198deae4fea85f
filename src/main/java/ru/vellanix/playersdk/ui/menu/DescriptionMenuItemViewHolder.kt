/*
 * Binds a menu row with a title, a subtitle and a leading icon, and reports taps through a
 * callback that the adapter passes on each bind; recycle clears that callback and the icon.
 */
package ru.vellanix.playersdk.ui.menu

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.playersdk.widget.recyclerview.BaseMenuItemViewHolder
import com.allatia.tviz2x45.databinding.DescriptionMenuItemBinding

internal class DescriptionMenuItemViewHolder(parent: ViewGroup) :
    BaseMenuItemViewHolder<DescriptionMenuItemBinding>(DescriptionMenuItemBinding::inflate, parent) {

    private var onClick: ((RecyclerView.ViewHolder) -> Unit)? = null
    /**
     * Created once per holder and reused across binds; it reads onClick at tap time, so a tap
     * after recycle does nothing.
     */
    private val listener: View.OnClickListener = View.OnClickListener { onClick?.invoke(this) }

    fun bind(item: DescriptionMenuItem, clickListener: (RecyclerView.ViewHolder) -> Unit) {
        binding.title.setText(item.title)
        binding.description.setText(item.subtitle)
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
        this.onClick = clickListener
        itemView.setOnClickListener(listener)
    }

    override fun recycle() {
        onClick = null
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }
}
