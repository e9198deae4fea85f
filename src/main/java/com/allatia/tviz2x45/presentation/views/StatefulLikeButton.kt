/*
 * Wraps one of two inflated toggle buttons, a dark or a light variant chosen from the
 * likeDarkTheme attribute, and swaps its label and icon for a progress indicator while a like
 * request is in progress. Callers pass request states to applyResult, which drives setLoading. On
 * a successful ArticleLikes result with no error message, it also flips the checked state and
 * shows the returned like count. The last non-null label is kept in buttonText and the first
 * compound drawable in compoundDrawable, so both can be put back when loading ends. Icon tinting
 * is posted to the view's message queue and depends on theme and checked state.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ToggleButton
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.databinding.LikeButtonBinding
import com.allatia.tviz2x45.extensions.getColorFromAttr

class StatefulLikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LikeButtonBinding = LikeButtonBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Assigned only in the branch of init that runs when attrs is non-null, and every member below
     * reads it.
     */
    private lateinit var likeButton: ToggleButton
    private var compoundDrawable: Drawable? = null
    private var buttonText: CharSequence? = null
    private var loading: Boolean = false
    private var checked: Boolean = false
    private var darkTheme: Boolean = false

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.StatefulLikeButton, defStyleAttr, 0
            )

            darkTheme = typedArray.getBoolean(R.styleable.StatefulLikeButton_likeDarkTheme, false)
            // The variant that is not chosen is set to GONE, so only the chosen button takes
            // layout space and carries the text, icon and click listener.
            likeButton = if(darkTheme) binding.likeButtonDark else binding.likeButtonLight
            binding.likeButtonDark.visibility = if(darkTheme) View.VISIBLE else View.GONE
            binding.likeButtonLight.visibility = if(!darkTheme) View.VISIBLE else View.GONE
            setButtonText(typedArray.getString(R.styleable.StatefulLikeButton_likeText))

            typedArray.recycle()
        }

        // Tinting is posted rather than run now; the posted block reads and caches the button's
        // compound drawable before tinting it.
        postIconTint(isButtonChecked())

        // The button is measured without constraints so the indicator fits its content height;
        // e.g. a 48 px button with 12 px top and 12 px bottom padding gives a 24 px indicator.
        likeButton.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        binding.progressIndicator.apply {
            setIndicatorSize(
                likeButton.measuredHeight - (likeButton.paddingTop + likeButton.paddingBottom)
            )
        }
    }

    fun applyResult(result: Resource<*>) {

        // The loading state is settled first, so on success the label restored by
        // updateLoadingState is then replaced by the like count.
        setLoading(result.isLoading)
        when (result) {
            is Resource.Loading -> {}
            is Resource.Error -> {}
            is Resource.Success<*> -> {
                val data = result.data
                var result = false
                // Only an ArticleLikes payload whose errorMessage is null or empty counts here:
                // the checked state flips and the text becomes the count, e.g. likes 12 shows
                // "12". Any other payload reapplies the stored label.
                if(   data is SetArticleLikeUseCase.ArticleLikes
                   && data.errorMessage.isNullOrEmpty()
                ) {
                    result = true
                    setButtonChecked(!isButtonChecked())
                }

                when (result) {
                    true -> {
                        setButtonText(
                            (data as SetArticleLikeUseCase.ArticleLikes).likes.toString()
                        )
                    }
                    false -> {
                        setButtonText(buttonText.toString())
                    }
                }
            }

        }
    }

    fun isButtonChecked() = likeButton.isChecked

    fun setButtonChecked(value: Boolean) {
        checked = value
        likeButton.isChecked = value

        postIconTint(value)
    }

    /**
     * A null value blanks the visible text but keeps the previous label in buttonText, which is
     * how loading hides the text and later restores it.
     */
    fun setButtonText(value: String?) {
        likeButton.text = value.orEmpty()
        if(value != null) {
            buttonText = value
        }
    }


    fun setLoading(value: Boolean) {
        // Repeated calls with the same value do nothing, so the button size is pinned only on the
        // switch into loading.
        if (loading == value) {
            return
        }
        loading = value

        updateLoadingState(value)
    }

    /**
     * The listener is attached to the inner toggle button, not to this layout. The wrapper flips
     * the checked state and tint before calling l, and it still flips them when l is null.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        likeButton.setOnClickListener {
            setButtonChecked(!isButtonChecked())
            l?.onClick(it)
        }
    }


    private fun updateLoadingState(value: Boolean) {
        // While loading, the button is pinned to its last measured size so that removing the text
        // and icon does not shrink it. Leaving loading returns both dimensions to wrap_content.
        likeButton.layoutParams.width = if (value) likeButton.measuredWidth else ViewGroup.LayoutParams.WRAP_CONTENT
        likeButton.layoutParams.height = if (value) likeButton.measuredHeight else ViewGroup.LayoutParams.WRAP_CONTENT

        likeButton.isEnabled = !value
        setButtonText(if (value) null else buttonText.toString())

        // The start icon is removed while loading and put back from the cached drawable
        // afterwards.
        likeButton.setCompoundDrawablesWithIntrinsicBounds(
            if (value) null else compoundDrawable,
            null,
            null,
            null
        )

        if (value) {
            // The spinner takes the button's current text colour so it matches the hidden label.
            binding.progressIndicator.setIndicatorColor(
                likeButton.currentTextColor
            )
        }
        binding.progressIndicator.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Caches the first compound drawable when one is present; while loading that slot is null, so
     * the drawable cached earlier is kept. A dark theme always uses colorOnContrast, and a light
     * theme picks the toggled or untoggled icon colour, applied with SRC_ATOP.
     */
    private fun postIconTint(value: Boolean) = post {
        (likeButton.compoundDrawables.firstOrNull())?.let { drawable ->
            compoundDrawable = drawable
        }
        compoundDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            context.getColorFromAttr(
                if (darkTheme) {
                    R.attr.colorOnContrast
                } else {
                    if (value) R.attr.iconColorLightMediaButtonToggled else R.attr.iconColorLightMediaButton
                }
            ),
            BlendModeCompat.SRC_ATOP
        )
    }
}
