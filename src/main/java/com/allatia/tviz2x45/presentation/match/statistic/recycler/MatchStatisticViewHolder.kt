/*
 * Holds one row of the match statistics list. The constructor inflates item_match_statistic, and
 * bind hands the whole MatchStatistic to the root view's setStatistics, which draws the row.
 */
package com.allatia.tviz2x45.presentation.match.statistic.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.MatchStatistic
import com.allatia.tviz2x45.databinding.ItemMatchStatisticBinding
import com.allatia.tviz2x45.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding

class MatchStatisticViewHolder(
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_match_statistic)) {

    private val binding by viewBinding(ItemMatchStatisticBinding::bind)

    fun bind(item: MatchStatistic) {
        binding.root.setStatistics(item)
    }
}
