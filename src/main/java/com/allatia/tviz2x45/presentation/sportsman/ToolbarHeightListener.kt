/*
 * Sets the toolbar's bottom padding to the tab strip's height once, on the first layout change it
 * sees, and then unregisters itself.
 */
package com.allatia.tviz2x45.presentation.sportsman

import android.view.View
import com.allatia.tviz2x45.databinding.FragmentSportsmanBinding
import androidx.core.view.updatePadding

class ToolbarHeightListener(
    private val binding: FragmentSportsmanBinding
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this listener one-shot, so later layout passes keep this
        // padding.
        view.removeOnLayoutChangeListener(this)
        binding.toolbarSportsman.updatePadding(bottom = binding.tabs.height)
    }
}
