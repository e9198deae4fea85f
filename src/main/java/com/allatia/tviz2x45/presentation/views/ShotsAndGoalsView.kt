/*
 * Displays a GoalStatistics value in a FrameLayout. setContent loads the gates image through the
 * load extension, passing R.drawable.ic_gates along with it, and writes shots and goals as a
 * single spanned text. The view shows no statistics until setContent is called, and each call
 * overwrites both the image and the text.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.GoalStatistics
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.databinding.ShotsAndGoalsViewBinding
import com.allatia.tviz2x45.extensions.getColorFromAttr
class ShotsAndGoalsView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
        private val binding = ShotsAndGoalsViewBinding.inflate(LayoutInflater.from(context), this)

        fun setContent(goalStatistics: GoalStatistics) {
            binding.imageViewGates.load(goalStatistics.gatesImage, R.drawable.ic_gates)

            // Only the shots count and the slash take the theme's secondary text color: for 12
            // shots and 3 goals the text reads "12/3", with "12/" tinted and "3" in the view's
            // default color.
            binding.textViewStatistics.text =
                buildSpannedString {
                    color(
                        binding.root.context.getColorFromAttr(android.R.attr.textColorSecondary),
                    ) {
                        append("${goalStatistics.shots}/")
                    }
                    append("${goalStatistics.goals}")
                }
        }
    }
