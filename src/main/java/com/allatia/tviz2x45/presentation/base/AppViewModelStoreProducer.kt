/*
 * Hands out the fragment's own ViewModelStore, so view models are scoped to that fragment.
 */
package com.allatia.tviz2x45.presentation.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AppViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
