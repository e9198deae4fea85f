/*
 * Hands a fragment's injected view model factory to a view model lazy when it asks for one.
 */
package com.allatia.tviz2x45.presentation.base

import androidx.lifecycle.ViewModelProvider

class AppViewModelFactoryProducer(private val fragment: BaseFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
