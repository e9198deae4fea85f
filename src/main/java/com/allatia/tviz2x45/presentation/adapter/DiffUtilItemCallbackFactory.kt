package com.allatia.tviz2x45.presentation.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.allatia.tviz2x45.data.model.Similarable
import javax.inject.Inject

/** Makes the diff callbacks of the list adapters from the items' own [Similarable] rules. */
class DiffUtilItemCallbackFactory @Inject constructor() {

    fun <T : Similarable<T>> create(): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.isSameItem(newItem)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem.hasSameContent(newItem)
    }
}
