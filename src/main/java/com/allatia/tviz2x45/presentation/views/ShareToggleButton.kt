package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ToggleButton

/** The share button of the media buttons: a toggle whose text (the share count) is the same on and off. */
class ShareToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyleToggle
) : ToggleButton(context, attrs, defStyleAttr) {

    fun setToggleText(text: String) {
        textOn = text
        textOff = text
        setText(text)
    }
}
