/*
 * Switches a FrameLayout between its XML children and two inflated overlays, one for loading and
 * one for error. After inflation, the XML children are recorded as content and the overlays are
 * appended. setStateFromResult then toggles visibility so that only one state shows. The error
 * view's retry button calls retryMethod, which must be set beforehand for retry to do anything.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource

/**
 * Shows its own children (the content) on success, a loading view while loading and an error view
 * with a retry button on error.
 */
class StateViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false, so they join the layout only in onFinishInflate. Because
     * they are inflated against this FrameLayout, they get FrameLayout params.
     */
    private val loadingView: View = LayoutInflater.from(context).inflate(R.layout.view_state_loading, this, false)
    private val errorView: View = LayoutInflater.from(context).inflate(R.layout.view_state_error, this, false)
    private val contentViews = mutableListOf<View>()

    /**
     * Gives the property setter another JVM name, so that it does not clash with the
     * setRetryMethod function below, which has the same JVM signature.
     */
    @set:JvmName("assignRetryMethod")
    var retryMethod: (() -> Unit)? = null

    /** True when the last result set was a success. */
    var isSuccess: Boolean = false
        private set

    /**
     * With no content children, the content counts as shown.
     */
    val isContentShown: Boolean
        get() = contentViews.isEmpty() || contentViews.any { it.visibility == View.VISIBLE }

    init {
        errorView.findViewById<Button>(R.id.buttonStateRetry).setOnClickListener { retryMethod?.invoke() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // At this point only the XML children exist. The overlays are added afterwards, so they
        // never count as content.
        for (i in 0 until childCount) contentViews.add(getChildAt(i))
        addView(loadingView)
        addView(errorView)
        showContent()
    }

    fun setRetryMethod(method: () -> Unit) {
        retryMethod = method
    }

    fun setStateFromResult(result: Resource<*>) {
        when (result) {
            is Resource.Loading -> show(loadingView)
            is Resource.Success -> showContent()
            is Resource.Error -> {
                // Falls back to the generic string when the error has no message.
                errorView.findViewById<TextView>(R.id.textViewStateError).text =
                    result.error.message ?: context.getString(R.string.state_error_message)
                show(errorView)
            }
        }
        // Both Loading and Error clear the flag.
        isSuccess = result is Resource.Success
    }

    /** Puts the loading and error views at the top instead of the centre. */
    fun setCollapseStatesToTop(collapse: Boolean) {
        val gravity = if (collapse) Gravity.TOP or Gravity.CENTER_HORIZONTAL else Gravity.CENTER
        // The cast holds because both views were inflated with this FrameLayout as their parent.
        listOf(loadingView, errorView).forEach { view ->
            view.layoutParams = (view.layoutParams as LayoutParams).apply { this.gravity = gravity }
        }
    }

    /** Keeps the loading and error views below a collapsing app bar of the given height. */
    fun setupWithCollapsingAppBar(verticalOffset: Int) {
        // Only the top padding changes; the other three sides keep their values.
        listOf(loadingView, errorView).forEach { view ->
            view.setPadding(view.paddingLeft, verticalOffset, view.paddingRight, view.paddingBottom)
        }
    }

    private fun showContent() {
        contentViews.forEach { it.visibility = View.VISIBLE }
        loadingView.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    private fun show(state: View) {
        contentViews.forEach { it.visibility = View.GONE }
        // show is only ever passed one of the two overlays, and the content is hidden in both
        // cases.
        loadingView.visibility = if (state === loadingView) View.VISIBLE else View.GONE
        errorView.visibility = if (state === errorView) View.VISIBLE else View.GONE
    }
}
