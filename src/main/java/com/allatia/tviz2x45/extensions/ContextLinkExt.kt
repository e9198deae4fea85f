package com.allatia.tviz2x45.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.allatia.tviz2x45.logging.ErrorLogger

/** Opens [url] in whatever app handles it (a browser for web links); nothing happens when none does. */
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        ErrorLogger.log(e)
    }
}

/** Opens [link] in the app [packageName] when it is installed, else as a plain url. */
fun Context.openLinkInExternalApp(link: String, packageName: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (intent.resolveActivity(packageManager) != null) startActivity(intent) else openUrl(link)
}
