/*
 * Shows a subscription text that switches between a shortened line ending in a clickable "more"
 * label and the full subscription_payment text ending in "less", plus a terms line built from two
 * TermsSpans pieces. The shortened form needs the text view's layout, so it is first built in a
 * one-time global layout listener. After that, each tap on the label flips expanded and rebuilds
 * the text through setExpandText. Both texts get Linkify links and LinkMovementMethod so their
 * spans respond to taps.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.SubscriptionLicencesBinding
import android.text.method.LinkMovementMethod

class SubscriptionLicencesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: SubscriptionLicencesBinding = SubscriptionLicencesBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * While true, setExpandText shows the shortened text with "more"; while false, it shows the
     * full text with "less".
     */
    private var expanded: Boolean = true

    init {
        orientation = VERTICAL
        binding.textViewExpandable.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed on its first call, so the text is built once from
                    // the initial layout; later rebuilds come only from toggleExpanded.
                    binding.textViewExpandable.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setExpandText(binding.textViewExpandable)
                }
            }
        )

        setupTermsText()

    }

    /**
     * Returns the text up to the end of layout line index 1, which is the second line. It returns
     * null when the view is null, its text is blank or it has no layout yet.
     */
    private fun getFirstLineText(textView: TextView?): String? {

        return ((textView?.takeIf {
            (it.text != null) && it.text.isNotBlank()
        })?.layout)
            ?.getLineEnd(1)
            ?.let {
                textView?.text?.substring(0, it)
            }
    }

    private fun setupTermsText() {


        with(binding.textViewTerms) {

            text = SpannableStringBuilder().apply {
                append(
                    TermsSpans.create(
                        context,
                        R.string.subscription_terms_privacy_0,
                        R.string.subscription_terms
                    )
                )

                // The space keeps the two span groups from touching.
                append(" ")

                append(TermsSpans.create(
                    context,
                    R.string.subscription_terms_privacy_1,
                    R.string.subscription_privacy
                ))
            }.let(::SpannedString)
        }
        Linkify.addLinks(binding.textViewTerms, Linkify.ALL)
        // Without this movement method, taps on the link and clickable spans have no effect.
        binding.textViewTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Makes the range from length to the end of the builder clickable; a tap toggles the text, and
     * the default underline is removed.
     */
    private fun addClickableSpan(spannableStringBuilder: SpannableStringBuilder, length: Int ) {
        spannableStringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    toggleExpanded()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

            },
            length,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun toggleExpanded() {
        expanded = !expanded
        setExpandText(binding.textViewExpandable)
    }

    private fun setExpandText(textView: TextView) {
        SpannableStringBuilder(
        ).apply {
            if (expanded) {
                ((getFirstLineText(textView) ?: "").trim().toString().let { firstLineText ->
                    if (firstLineText.isBlank()) {
                        // This return leaves setExpandText itself before any text is set, so the
                        // view keeps its current text when no line can be read.
                        return
                    }
                    // Cut the tail so that the ellipsis and the "more" label fit
                    val cutStart = firstLineText.length - textView.context.getString(R.string.more).length - (4 + 1)
                    val cutEnd = firstLineText.length

                    append(firstLineText)
                    delete(cutStart, cutEnd)
                    append("... ")
                    append(textView.context.getString(R.string.more))
                    // Only the trailing label is clickable, starting where it was appended.
                    addClickableSpan(this, this.length - textView.context.getString(R.string.more).length)
                })

            } else {
                append(textView.context.getString(R.string.subscription_payment))
                append(" ")
                append(textView.context.getString(R.string.less))
                addClickableSpan(this, this.length - textView.context.getString(R.string.less).length)
            }

            Linkify.addLinks(this, Linkify.ALL)
            textView.movementMethod = LinkMovementMethod.getInstance()
            // An immutable copy is set so later edits to the builder cannot change the shown text.
            textView.text = SpannedString(this)
        }
    }
}
