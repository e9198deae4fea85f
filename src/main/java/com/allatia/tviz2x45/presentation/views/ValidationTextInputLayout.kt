package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.extensions.getColorFromAttr

class ValidationTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr), ColorValidatable {

    /**
     * Builds the message from at most two parts: the pattern error, then either the minimum or the
     * maximum length error, never both. An empty result means the text is valid.
     */
    private val errorText: String
        get() {
            val textLength = text.length
            val errorMessages = mutableListOf<String>()

            // Check if validator says input is invalid
            if (!validator(text)) {
                errorMessages.add(emptyError)
            }

            // Check if input length is less than min length
            if (minLength > 0 && textLength < minLength) {
                errorMessages.add(minLengthError)
            }
            // Check if input length is greater than max length (and max length is set)
            else if (maxLength >= 1 && maxLength < textLength) {
                errorMessages.add(maxLengthError)
            }

            // Join messages with context's sentence separator
            return errorMessages.joinToString(context.getString(R.string.sentence_separator))
        }

    /**
     * Whether an error is currently shown in the error color.
     */
    private val isErrorShown: Boolean
        get() = (error != null && errorCurrentTextColors == context.getColorFromAttr(R.attr.colorError))

    // Pattern check; any text passes while no pattern is set
    private var validator: (String) -> Boolean =
        { pattern.isEmpty() || Regex(pattern).matches(text) }

    private var emptyError = ""

    private var minLengthError = ""

    private var maxLengthError = ""

    private var minLength = 0
    private var maxLength = 0

    private var pattern = ""

    private var watchersAdded = false

    // XML attributes setup
    init {
        // Without attrs, both limits stay 0 and the pattern stays empty, so every text passes.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ValidationTextInputLayout).apply {
                try {
                    minLengthError = getString(R.styleable.ValidationTextInputLayout_tilLengthMinError) ?: ""
                    maxLengthError = getString(R.styleable.ValidationTextInputLayout_tilLengthMaxError) ?: ""
                    emptyError = getString(R.styleable.ValidationTextInputLayout_tilEmptyError) ?: ""
                    pattern = getString(R.styleable.ValidationTextInputLayout_tilPattern) ?: ""
                    minLength = getInteger(R.styleable.ValidationTextInputLayout_tilMinLength, 0)
                    maxLength = getInteger(R.styleable.ValidationTextInputLayout_tilMaxLength, 0)
                } finally {
                    // Recycling in finally returns the TypedArray even if a read throws.
                    recycle()
                }
            }
        }
    }

    private fun addErrorClearingWatcher() {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isErrorShown) {
                    error = null
                }
            }
        })
    }

    override fun applyColors(hintColorOn: Int, hintColorOff: Int): Boolean {
        // Set error text and stroke colors
        setErrorTextColor(ColorStateList.valueOf(context.getColorFromAttr(hintColorOn)))
        setBoxStrokeErrorColor(ColorStateList.valueOf(context.getColorFromAttr(hintColorOff)))
        // Set error text
        val error = errorText
        this.error = error
        // Valid when there is no error text
        return error.isBlank()
    }

    override val text: String
        get() = editText?.text?.trim()?.toString() ?: ""

    /**
     * Re-validates using the error colors that fit the given focus state.
     */
    private fun updateFocusColors(hasFocus: Boolean) {
        with(hasFocus) {
            // Focused uses the hint color for the text and the secondary color for the stroke.
            // Unfocused uses colorError for both. Every focus change re-validates the field.
            applyColors(if (this) R.attr.colorTextHint else R.attr.colorError,
                if (this) R.attr.colorSecondary else R.attr.colorError)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Add watch for error clearing
        if (!watchersAdded) addErrorClearingWatcher()
        // Set focus change listener
        editText?.setOnFocusChangeListener { _, hasFocus ->
            updateFocusColors(hasFocus)
        }
        // Set text change listener
        if (!watchersAdded) editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // While typing, an error appears only when the text is below the minimum length,
                // and the shown message then includes any other failures. Otherwise the error is
                // cleared until the next focus change.
                error = if (minLength > 0 && text.length < minLength) errorText else null
            }
        })
        watchersAdded = editText != null
    }
}
