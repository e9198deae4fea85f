/*
 * Shows a settings row whose only content is a title taken from the settingsTitle XML attribute.
 * The title is read once while the view is constructed, and this class never changes it
 * afterwards.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.allatia.tviz2x45.databinding.SettingsItemViewBinding
import com.allatia.tviz2x45.R

class SettingsItemView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        // This is initialized before init runs, so bindAttributes can reach textViewTitle.
        private val binding = SettingsItemViewBinding.inflate(LayoutInflater.from(context), this)

        init {
            // load styled attributes
            attrs?.let { bindAttributes(it, defStyleAttr) }
        }

        private fun bindAttributes(
            attrs: AttributeSet,
            defStyleAttr: Int,
        ) {
            val typedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.SettingsItemView, defStyleAttr, 0)

            // get data
            val title = typedArray.getText(R.styleable.SettingsItemView_settingsTitle)
            // getText keeps any styling from a string resource, and a missing attribute leaves the
            // title null, which the TextView shows as empty.
            binding.textViewTitle.text = title

            // recycling
            typedArray.recycle()
        }
    }
