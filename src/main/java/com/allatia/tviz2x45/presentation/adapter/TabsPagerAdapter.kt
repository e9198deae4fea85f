package com.allatia.tviz2x45.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a view pager: [tabsCount] fragments, each made by [createPage] when first shown. */
class TabsPagerAdapter(
    fragment: Fragment,
    private val tabsCount: Int,
    private val createPage: (position: Int) -> Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabsCount

    override fun createFragment(position: Int): Fragment = createPage(position)
}
