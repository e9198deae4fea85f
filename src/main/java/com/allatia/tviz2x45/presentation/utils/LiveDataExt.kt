package com.allatia.tviz2x45.presentation.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Keeps the LiveData active with an observer that does nothing and never goes away. */
fun <T> LiveData<T>.keepAlive() = observeForever { }

/** Sets the value from any thread (posted to the main thread). */
fun <T> MutableLiveData<T>.post(value: T) = postValue(value)
