/*
 * Lays out interest items in wrapping rows using a Flexbox layout manager on this RecyclerView. A
 * showAll flag is read from XML attributes during construction and later copied onto the adapter
 * given to setup, which also wires the click callbacks. setup must run before interests is read,
 * because the adapter field is lateinit.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.allatia.tviz2x45.data.model.Interest
import com.allatia.tviz2x45.presentation.onboarding.setup.interests.InterestsAdapter
import com.allatia.tviz2x45.databinding.ViewInterestsBinding
import com.allatia.tviz2x45.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent

class InterestsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val binding = ViewInterestsBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var interestsAdapter: InterestsAdapter
    /**
     * Stays true when no attributes are given or the showAll attribute is absent.
     */
    private var showAll = true

    init {
        attrs?.let {
            apply(context, it, defStyleAttr)
        }

        // Without an item animator, list updates appear at once with no change animations.
        setItemAnimator(null)
    }

    /**
     * Reading this before setup throws, since interestsAdapter is not yet set.
     */
    val interests: List<Interest>
        get() = interestsAdapter.currentList

    private fun InterestsView.apply(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.InterestsView, defStyleAttr, 0).apply {
            showAll = getBoolean(R.styleable.InterestsView_showAll, showAll)
        }.recycle()
    }

    fun setup(
        adapter: InterestsAdapter,
        onMoreClick: (position: Int) -> Unit,
        onClick: (interest: Interest, isUserAction: Boolean) -> Unit
    ) {
        with(adapter) {
            interestsAdapter = this
            // Copies the XML-derived flag onto the adapter, so the attribute only takes effect
            // through setup.
            showAll = this@InterestsView.showAll
            this.onMoreClick = { onMoreClick(it) }
            this.onClick = { interest, isUserAction -> onClick(interest, isUserAction) }
        }

        this.adapter = interestsAdapter

        this.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
    }
}
