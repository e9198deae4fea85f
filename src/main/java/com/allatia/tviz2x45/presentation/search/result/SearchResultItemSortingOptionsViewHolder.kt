/*
 * Fills the sorting header row: it builds the text from a template with the item's resolved title
 * addition and formatted sorting option. The sort button passes the whole item to onClick.
 */
package com.allatia.tviz2x45.presentation.search.result

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.ItemSearchResultSortingOptionsBinding
import com.allatia.tviz2x45.util.SearchSortingOptionFormatter
import com.allatia.tviz2x45.extensions.inflate

class SearchResultItemSortingOptionsViewHolder(
    parent: ViewGroup,
    private val onClick: (SearchListItem.SearchSortingListItem) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_search_result_sorting_options)) {
    private val binding by viewBinding(ItemSearchResultSortingOptionsBinding::bind)

    fun bind(item: SearchListItem.SearchSortingListItem) {
        val context = itemView.context
        // titleAddition is a string resource id, resolved against the row's context.
        val titleAddition = context.getString(item.titleAddition)
        val sortingOption = SearchSortingOptionFormatter.format(item.sortingOption)

        binding.textViewSorting.text = context.getString(
            R.string.search_sorting_options_template,
            titleAddition,
            sortingOption
        )
        // Replaced on each bind, so a recycled row reports its current item.
        binding.buttonSort.setOnClickListener {
            onClick(item)
        }
    }
}
