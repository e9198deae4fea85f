package dialog

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

/** A bottom sheet that asks for the code a TV shows and hands what was typed to its listener. */
class InputBottomSheet(context: Context, private val listener: Listener) : BottomSheetDialog(context) {

    interface Listener {
        fun onInput(input: String?)
    }

    private val input = EditText(context)
    private val progress = ProgressBar(context).apply { isVisible = false }
    private val button = MaterialButton(context).apply { setText(android.R.string.ok) }

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(progress)
            addView(button)
        })
        button.setOnClickListener { listener.onInput(input.text?.toString()) }
    }

    fun showLoading() {
        progress.isVisible = true
        button.isEnabled = false
    }

    fun hideLoading() {
        progress.isVisible = false
        button.isEnabled = true
    }

    /** The error itself is shown by the screen; the sheet takes input again. */
    fun showError() = hideLoading()

    fun reset() {
        input.text = null
    }
}
