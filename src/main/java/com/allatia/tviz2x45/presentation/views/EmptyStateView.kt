/*
 * A vertical, centred layout built in code around one TextView; setEmptyComment puts a string
 * resource into that TextView.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The empty state of a list: a comment under the list's place. */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val commentView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(commentView)
    }

    /**
     * comment is a string resource id, so it goes through TextView.setText(int).
     */
    fun setEmptyComment(comment: Int) {
        commentView.setText(comment)
    }
}
