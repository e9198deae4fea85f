/*
 * Inflates fragment_user_devices under AppTheme and drives its StateViewFlipper through loading,
 * error and success states. It checks which views show in each state and that the retry button
 * calls the method given to setRetryMethod.
 */
package com.allatia.tviz2x45.presentation.views

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.errors.ErrorDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/** The load states of a screen's Resource reach its state view: the error with the server's text, retry, then content. */
@RunWith(RobolectricTestRunner::class)
class StateViewFlipperStatesTest {

    @Test
    fun errorShowsServerMessageAndRetryLeadsBackToContent() {
        // AppTheme wraps the application context so the layout's theme attributes resolve when
        // inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_user_devices, null)
        val flipper = root.findViewById<StateViewFlipper>(R.id.stateViewUserDevices)
        val content = root.findViewById<View>(R.id.recyclerViewUserDevices)
        // Counts calls of the retry method; one click must give 1.
        var retries = 0
        flipper.setRetryMethod { retries++ }

        flipper.setStateFromResult(Resource.loading<Unit>())
        assertEquals(View.GONE, content.visibility)

        // The flipper must show the details' message, not the exception's "HTTP 500".
        flipper.setStateFromResult(
            Resource.error<Unit>(IOException("HTTP 500"), details = ErrorDetails("500", null, "Server is busy"))
        )
        assertEquals("Server is busy", flipper.findViewById<TextView>(R.id.textViewStateError).text.toString())
        flipper.findViewById<View>(R.id.buttonStateRetry).performClick()
        assertEquals(1, retries)

        flipper.setStateFromResult(Resource.success(Unit))
        assertEquals(View.VISIBLE, content.visibility)
        // The error text's parent container, not only the text, is gone after success.
        assertEquals(View.GONE, flipper.findViewById<View>(R.id.textViewStateError).let { it.parent as View }.visibility)
    }
}
