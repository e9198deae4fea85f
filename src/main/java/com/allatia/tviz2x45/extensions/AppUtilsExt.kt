package com.allatia.tviz2x45.extensions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

fun Context.copyToClipboard(text: String) {
    ContextCompat.getSystemService(this, ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText(text, text))
}

/** Opens a mail app to write to [email]; without one, the address is copied to the clipboard. */
fun Context.sendEmail(email: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (canResolve(intent)) startActivity(intent) else copyToClipboard(email)
}

/** Starts the app again from its launcher activity in a new task. */
fun Context.restartApp() {
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    (this as? Activity)?.finishAffinity()
}

fun Activity.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    ContextCompat.getSystemService(this, InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** The text of [textRes] with the text of [linkRes] put in it as a link to itself. */
fun Context.linkedText(@StringRes textRes: Int, @StringRes linkRes: Int): CharSequence {
    val link = getString(linkRes)
    val text = getString(textRes, link)
    val start = text.indexOf(link)
    return SpannableString(text).apply {
        if (start >= 0) setSpan(URLSpan(link), start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** "A, B[lastSeparator]C": the items joined by [separator], the last two by [lastSeparator]. */
fun <T> List<T>.joinWithLastSeparator(separator: String = ", ", lastSeparator: String, transform: (T) -> String): String =
    if (size < 2) joinToString(separator, transform = transform)
    else dropLast(1).joinToString(separator, transform = transform) + lastSeparator + transform(last())

/** The page fragment that a FragmentStateAdapter shows at the current item (tagged "f" + item id). */
fun ViewPager2.getCurrentFragment(fragmentManager: FragmentManager): Fragment? =
    fragmentManager.findFragmentByTag("f$currentItem")
