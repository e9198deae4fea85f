/*
 * Shows a profile menu row with a title, an optional description and an icon. XML attributes fill
 * all three once during construction. Later, setDescription replaces the description and hides its
 * text view when the new value is null or blank.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.allatia.tviz2x45.databinding.ProfileMenuItemViewBinding
import com.allatia.tviz2x45.R

class ProfileMenuItemView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        // The two-argument inflate puts the layout's views directly inside this ConstraintLayout,
        // and it runs before init, so bindAttributes finds them ready.
        private val binding = ProfileMenuItemViewBinding.inflate(LayoutInflater.from(context), this)

        // A view created from code with no AttributeSet skips binding and keeps the layout's own
        // texts and image.
        init {
            // load styled attributes
            attrs?.let { bindAttributes(it, defStyleAttr) }
        }

        fun setDescription(description: String?) {
            // Visibility follows the text: for example "  " hides the view, while "Pro" shows it
            // and becomes its text.
            binding.textViewDescription.isVisible = !description.isNullOrBlank()
            binding.textViewDescription.text = description
        }

        private fun bindAttributes(
            attrs: AttributeSet,
            defStyleAttr: Int,
        ) {
            val typedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.ProfileMenuItemView, defStyleAttr, 0)

            // get data
            val title = typedArray.getString(R.styleable.ProfileMenuItemView_pmivTitle)
            val description = typedArray.getString(R.styleable.ProfileMenuItemView_pmivDescription)
            // A missing pmivIcon attribute yields resource id 0, which goes to setImageResource
            // unchanged.
            val icon = typedArray.getResourceId(R.styleable.ProfileMenuItemView_pmivIcon, 0)

            binding.textViewTitle.text = title
            binding.textViewDescription.text = description
            binding.imageViewIcon.setImageResource(icon)

            // recycling
            typedArray.recycle()
        }
    }
