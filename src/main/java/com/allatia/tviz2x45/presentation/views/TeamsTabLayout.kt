/*
 * Wraps a Material TabLayout, inflated from a binding, in a padded container with a tab
 * background, and exposes it through tabLayout so callers can add tabs directly.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.TeamsTabLayoutBinding
import com.allatia.tviz2x45.extensions.getDrawableCompat

class TeamsTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TeamsTabLayoutBinding

    val tabLayout: TabLayout
        get() = binding.tabLayout

    init {
        binding = TeamsTabLayoutBinding.inflate(LayoutInflater.from(context), this)

        background = context.getDrawableCompat(R.drawable.bg_team_tabs)
        val padding = resources.getDimensionPixelSize(R.dimen.teams_tab_layout_padding)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * The cast requires the tab layout's params to be FrameLayout.LayoutParams, otherwise it
     * throws ClassCastException.
     */
    fun wrapTabLayoutHeight() {
        with(binding.tabLayout) {
            layoutParams = (layoutParams as LayoutParams).apply {
                height = LayoutParams.WRAP_CONTENT
            }
        }
    }
}
