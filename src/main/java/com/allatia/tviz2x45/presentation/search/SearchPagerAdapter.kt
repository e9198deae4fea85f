package com.allatia.tviz2x45.presentation.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The result pages of a search, one per tab; the tabs stay readable to map a page back to its type. */
class SearchPagerAdapter(
    fragment: Fragment,
    val tabs: List<SearchViewModel.SearchTab>,
    private val createPage: (position: Int) -> Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = createPage(position)
}
