/*
 * Holds the url the document screen shows and sends the back navigation.
 */
package com.allatia.tviz2x45.presentation.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import javax.inject.Inject

/** A document page: hands the web view the url to load. */
class DocumentViewModel @Inject constructor(
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val urlMutable = MutableLiveData<String>()
    val url: LiveData<String> = urlMutable

    fun loadDocument(url: String) {
        // The value is set on the calling thread, which must be the main one. It stays held, so a
        // recreated view gets the same url again.
        urlMutable.value = url
    }

    fun navigateBack() = navigate(NavigationEvent.Back())
}
