/*
 * Fragment, Activity and bottom-sheet helpers cover toasts, progress dialogs, the soft keyboard,
 * snackbars, system settings, the subscriptions page and alert dialogs. Every snackbar helper
 * funnels into the private showSnackbar and differs only in the view, color attribute, offset and
 * line limit it passes. Error variants keep the default errorSnackbarBackgroundColor attribute,
 * while info variants pass infoSnackbarBackgroundColor. Helpers that call requireContext need the
 * fragment attached, and the keyboard and snackbar helpers do nothing when there is no view.
 */
package com.allatia.tviz2x45.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.extensions.toColorStateList
import com.allatia.tviz2x45.presentation.utils.ProgressDialog

fun Fragment.showToast(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/**
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
fun Fragment.createProgressDialog(message: String? = null): ProgressDialog {
    return ProgressDialog(requireContext(), message)
}

/**
 * Does nothing before the fragment's view is created or after it is destroyed.
 */
fun Fragment.showKeyboard() {
    view?.let { showKeyboardInView(it) }
}

/**
 * The view only supplies the context used to reach InputMethodManager; toggleSoftInput is not tied
 * to this view's window.
 */
fun Fragment.showKeyboardInView(view: View) {
    (view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        ?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

fun Fragment.hideKeyboard() {
    view?.let { hideKeyboardInView(it) }
}

/**
 * Hiding uses the view's window token, so the view has to be in a window for the call to find one.
 */
fun Fragment.hideKeyboardInView(view: View) {
    (view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Activity has no single root view here, so the caller passes the view explicitly; the info color
 * attribute is used.
 */
fun Activity.showInfoSnackbarInActivity(
    view: View?,
    message: String,
    actionLabel: String?,
    bottomOffset: Int,
    action: () -> Unit
) {
    showSnackbar(
        view = view,
        message = message,
        actionLabel = actionLabel,
        colorAttr = R.attr.infoSnackbarBackgroundColor,
        bottomOffset = bottomOffset,
        action = action
    )
}

/**
 * Only this variant exposes maxLines; the color comes from showSnackbar's default error attribute.
 */
fun Fragment.showErrorSnackbar(
    message: String,
    actionLabel: String? = null,
    bottomOffset: Int = 0,
    maxLines: Int = 3,
    action: () -> Unit = {}
) {
    showSnackbar(
        view = view,
        message = message,
        actionLabel = actionLabel,
        bottomOffset = bottomOffset,
        maxLines = maxLines,
        action = action
    )
}

/**
 * Shows the snackbar in the dialog window's decor view rather than the fragment's own view.
 */
fun BottomSheetDialogFragment.showErrorSnackbarInDialog(message: String, bottomOffset: Int = 0) {
    showSnackbarInDialog(message = message, actionLabel = null, bottomOffset = bottomOffset, action = {})
}

fun Fragment.showInfoSnackbar(
    message: String,
    actionLabel: String? = null,
    bottomOffset: Int = 0,
    action: () -> Unit = {}
) {
    showSnackbar(
        view = view,
        message = message,
        actionLabel = actionLabel,
        colorAttr = R.attr.infoSnackbarBackgroundColor,
        bottomOffset = bottomOffset,
        action = action
    )
}

private fun showSnackbar(
    view: View?,
    message: String,
    actionLabel: String? = null,
    @AttrRes colorAttr: Int = R.attr.errorSnackbarBackgroundColor,
    bottomOffset: Int = 0,
    maxLines: Int = 3,
    action: () -> Unit
) {
    // A null view returns silently, so no snackbar is shown.
    view ?: return
    val backgroundColor = view.context.getColorFromAttr(colorAttr)

    Snackbar
        .make(view, message, Snackbar.LENGTH_INDEFINITE)
        .apply {
            // The action text uses the same color resolved from colorAttr.
            setActionTextColor(context.toColorStateList(backgroundColor))
            // Splitting on whitespace counts words at 300 ms each plus 1000 ms, with a floor of
            // 5000 ms. For example, 10 words gives 4000, raised to 5000, and 20 words gives 7000.
            // setDuration overrides the LENGTH_INDEFINITE passed to make.
            val duration = (message.split("\\s+|\\r|\\n".toRegex()).size * 300 + 1_000)
                .coerceAtLeast(5_000)
            setDuration(duration)

            actionLabel?.let {
                setAction(it) { action.invoke() }
            }

            with(this.view) {
                // A non-zero offset lifts the snackbar by margin_16 plus bottomOffset, since
                // negative translationY moves it up; zero leaves it in place.
                if (bottomOffset != 0) {
                    val margins = context.resources.getDimension(R.dimen.margin_16)
                    translationY = -(margins + bottomOffset)
                }
                // Only horizontal padding is replaced; the top and bottom padding keep their
                // current values.
                findViewById<TextView>(R.id.snackbar_text).apply {
                    this.maxLines = maxLines
                    val horizontalPadding = resources.getDimensionPixelSize(R.dimen.padding_4)
                    setPadding(
                        horizontalPadding,
                        paddingTop,
                        horizontalPadding,
                        paddingBottom
                    )
                    text = message
                }
            }
            show()
        }
}

private fun BottomSheetDialogFragment.showSnackbarInDialog(
    message: String,
    actionLabel: String?,
    bottomOffset: Int,
    action: () -> Unit
) {
    // A missing dialog or window yields a null view, so showSnackbar shows nothing.
    val dialogWindow = dialog?.window
    showSnackbar(
        view = dialogWindow?.decorView,
        message = message,
        actionLabel = actionLabel,
        bottomOffset = bottomOffset,
        action = action
    )
}

/**
 * Opens the system app-details screen for this package, where permissions can be changed.
 */
fun Fragment.openAppSettings() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${requireContext().packageName}")
        )
    )
}

/**
 * The package query parameter limits the Play subscriptions page to this app.
 */
fun Fragment.openSubscriptions() {
    startActivity(Intent(
        Intent.ACTION_VIEW, Uri.parse(
            "https://play.google.com/store/account/subscriptions?package=${requireContext().packageName}"
        )
    ))
}

/**
 * The caller supplies the settings intent; the negative button only dismisses the dialog.
 */
fun Fragment.showNotificationsDisabledDialog(settingsIntent: Intent) {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(R.string.notifications_disabled_title)
        .setMessage(R.string.notifications_disabled_message)
        .setPositiveButton(R.string.notifications_disabled_settings_button) { _, _ ->
            requireContext().startActivity(settingsIntent)
        }
        .setNegativeButton(R.string.close) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        .show()
}

fun Fragment.showOpenAppSettingsDialog() {
    // The positive button goes to openAppSettings; the close button only dismisses the dialog.
    MaterialAlertDialogBuilder(requireContext())
        .setMessage(R.string.permission_dialog_message)
        .setPositiveButton(R.string.settings) { dialogInterface, _ ->
            openAppSettings()
        }
        .setNegativeButton(R.string.close) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        .show()
}
