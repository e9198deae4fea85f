package com.allatia.tviz2x45.presentation

import android.os.Looper
import androidx.lifecycle.LiveData
import com.allatia.tviz2x45.data.Resource
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the live data holds a finished result (at most 10 s) and returns the last value. */
fun <T> awaitResult(liveData: LiveData<Resource<T>>): Resource<T> {
    val values = mutableListOf<Resource<T>>()
    liveData.observeForever { values.add(it) }
    val end = System.currentTimeMillis() + 10_000
    while (values.none { !it.isLoading } && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return values.last()
}
