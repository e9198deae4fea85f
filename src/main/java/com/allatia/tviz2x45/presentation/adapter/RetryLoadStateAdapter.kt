/*
 * Builds the paged list's footer in code: each holder stacks a spinner and a retry button in the
 * same frame and shows one of them for each load state. The button calls the retry function given
 * to the adapter. Paging's LoadStateAdapter shows this row only while its state is loading or an
 * error.
 */
package com.allatia.tviz2x45.presentation.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allatia.tviz2x45.R

/** The footer of a paged list: a spinner while the next page loads, a retry button when it failed. */
class RetryLoadStateAdapter(private val retry: () -> Unit) : LoadStateAdapter<RetryLoadStateAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = ViewHolder(FrameLayout(parent.context), retry)

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) = holder.bind(loadState)

    class ViewHolder(root: FrameLayout, retry: () -> Unit) : RecyclerView.ViewHolder(root) {
        private val progress = ProgressBar(root.context)
        private val button = Button(root.context).apply {
            setText(R.string.state_retry)
            setOnClickListener { retry() }
        }

        init {
            // The root becomes a recycler row, full width and as tall as its content.
            root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Each child gets a new params object, so the two views don't share one.
            val center = { FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER) }
            root.addView(progress, center())
            root.addView(button, center())
        }

        fun bind(loadState: LoadState) {
            progress.isVisible = loadState is LoadState.Loading
            button.isVisible = loadState is LoadState.Error
        }
    }
}
