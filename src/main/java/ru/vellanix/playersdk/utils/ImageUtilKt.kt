/*
 * Loads an image as a Bitmap in two stages. First, awaitPreload turns Picasso's callback-based
 * fetch into a suspend call that warms the cache. Then loadBitmap reads the same uri synchronously
 * on the IO dispatcher. A fetch error is rethrown from awaitPreload, so the synchronous read is
 * never reached.
 */
package ru.vellanix.playersdk.utils

import android.graphics.Bitmap
import android.net.Uri
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun awaitPreload(uri: Uri): Unit = suspendCoroutine { cont ->
    val canceled = AtomicBoolean(false) // защищаемся от второго вызова

    Picasso.get()
        .load(uri)
        .fetch(object : Callback {

            override fun onSuccess() {
                // getAndSet lets only the first callback resume the continuation, because resuming
                // it twice would throw IllegalStateException.
                if (!canceled.getAndSet(true)) {
                    cont.resume(Unit)
                }
            }

            override fun onError(e: Exception) {
                if (!canceled.getAndSet(true)) {
                    cont.resumeWithException(e)
                }
            }
        })
}

internal suspend fun loadBitmap(uri: Uri): Bitmap {
    // предзагрузка на кеш
    awaitPreload(uri)
    // Картинка скорее всего уже в кеше
    return withContext(Dispatchers.IO) {
        // get() blocks the calling thread, so it runs on Dispatchers.IO instead of the caller's
        // dispatcher.
        Picasso.get().load(uri).get()
    }
}
