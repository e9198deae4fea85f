/*
 * Gives activities a view model provider over the injected factory, plus two hooks that run once,
 * in this order, at the end of onCreate.
 */
package com.allatia.tviz2x45.presentation.base

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/** An activity injected by dagger-android, with view models from the injected factory. */
abstract class BaseActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The provider is lazy because the factory is injected only during onCreate; touching it
     * earlier fails on the uninitialised field.
     */
    protected val viewModelProvider: ViewModelProvider by lazy { ViewModelProvider(this, viewModelFactory) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBindViewModel()
        observeNavigation()
    }

    protected open fun onBindViewModel() {}

    protected open fun observeNavigation() {}

    protected fun <T> observe(liveData: LiveData<T>, block: (T) -> Unit) {
        liveData.observe(this) { block(it) }
    }
}
