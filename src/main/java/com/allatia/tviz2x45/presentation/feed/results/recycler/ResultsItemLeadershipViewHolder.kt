/*
 * Fills one leadership row from a Leadership's result: the logo with a no-logo placeholder, the
 * name, an optional subtitle, the number and the result text.
 */
package com.allatia.tviz2x45.presentation.feed.results.recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ResultCompilation
import com.allatia.tviz2x45.databinding.ItemResultsLeadershipBinding
import com.allatia.tviz2x45.extensions.load
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.extensions.inflate

class ResultsItemLeadershipViewHolder(parent: ViewGroup, private val onItemClick: ((ResultCompilation.Leadership) -> Unit)?) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_results_leadership)) {

    private val binding: ItemResultsLeadershipBinding by viewBinding(ItemResultsLeadershipBinding::bind)

    fun bind(item: ResultCompilation.Leadership, isTopRound: Boolean) = with(binding) {
        val result = item.result

        // The ic_no_logo placeholder is passed so that a missing or still-loading logo still shows
        // an image.
        itemResultsLeadershipLogo.load(result.logoUrl, placeholder = R.drawable.ic_no_logo)
        itemResultsLeadershipName.text = result.name
        itemResultsLeadershipSubtitle.text = result.subtitle
        // A null or blank subtitle is set to GONE rather than INVISIBLE, so it takes no space and
        // the row collapses around the name.
        itemResultsLeadershipSubtitle.visibility = if (result.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        itemResultsLeadershipNumber.text = result.number
        itemResultsLeadershipResult.text = result.result
    }
}
