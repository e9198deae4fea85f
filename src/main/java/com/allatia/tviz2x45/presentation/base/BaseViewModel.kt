/*
 * Base view model that feeds data streams into LiveData inside viewModelScope and reports each
 * Resource.Error it sees to the analytics manager before posting it. Plain resource flows go
 * through launchLoadData, paging flows through launchPagingData, and Paging load states through
 * postLoadState. Navigation commands are written to a private SingleLiveEvent and exposed
 * read-only as navigation.
 */
package com.allatia.tviz2x45.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.CombinedLoadStates
import com.allatia.tviz2x45.data.model.analytics.events.ErrorEvent
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.utils.LoadStateMapper
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.allatia.tviz2x45.data.Resource

/** [ViewModel] предоставляющий базовые методы. */
abstract class BaseViewModel(private val analyticsManager: AnalyticsManager) : ViewModel() {

    /**
     * Kept private so that navigation can only be set through navigate and postEmptyNavigation.
     */
    private val mutableNavigation: SingleLiveEvent<NavigationEvent> = SingleLiveEvent()
    val navigation: LiveData<NavigationEvent> = mutableNavigation

    /**
     * Связывает [LiveData] с [Flow] и следит за возможными ошибками
     *  во время операции.
     */
    protected fun <T> launchLoadData(
        liveData: MutableLiveData<Resource<T>>,
        paramsFlow: Flow<Resource<T>>
    ) = viewModelScope.launch {
        // Collection runs until the flow completes or viewModelScope is cancelled. Each call
        // starts its own coroutine, so calling twice with the same liveData makes two collectors
        // post into it. postValue hands the value to the main thread, so this can run on any
        // dispatcher. If several values arrive before the main thread runs, only the latest is
        // delivered: a Loading followed quickly by a Success may show only the Success.
        paramsFlow.collect { mappedResource ->
            // Отслеживаем возможные ошибки из результата.
            with(mappedResource) {
                // Only errors are tracked, with their message sent in an ErrorEvent. Loading and
                // Success pass through untouched.
                when (this) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {}
                    is Resource.Error -> analyticsManager.trackEvent(
                        ErrorEvent(
                            this.error.message
                        )
                    )
                }
            }
            // Устанавливаем результат в LiveData.
            liveData.postValue(mappedResource)
        }
    }

    /**
     * Кэширует [PagingData] в [viewModelScope] и передаёт её в [liveData].
     */
    protected fun <T : Any> launchPagingData(
        liveData: MutableLiveData<PagingData<T>>,
        block: () -> Flow<PagingData<T>>
    ) = viewModelScope.launch {
        // block is invoked once per launch. cachedIn keeps the loaded pages in viewModelScope, so
        // later collectors reuse them instead of loading again. collectLatest drops work on an
        // older PagingData as soon as a newer one arrives.
        block()
            .cachedIn(viewModelScope)
            .collectLatest { mappedResource ->
                liveData.postValue(mappedResource)
            }
    }

    /**
     * Связывает [MutableLiveData] с состоянием загрузки из Paging 3.
     */
    protected fun postLoadState(
        liveData: MutableLiveData<Resource<Unit>>,
        loadState: CombinedLoadStates
    ) {
        // Maps the combined Paging load states to one Resource<Unit> through LoadStateMapper, then
        // tracks and posts it the same way launchLoadData does.
        val mappedResource = LoadStateMapper.map(loadState)
        // Отслеживаем возможные ошибки из результата.
        with(mappedResource) {
            when (this) {
                is Resource.Loading -> {}
                is Resource.Success -> {}
                is Resource.Error -> analyticsManager.trackEvent(ErrorEvent(this.error.message))
            }
        }
        // Устанавливаем результат в LiveData.
        liveData.postValue(mappedResource)
    }

    /**
     * Обработка событий о навигации.
     */
    protected fun navigate(navigationCommand: NavigationEvent) {
        // Uses setValue, so unlike the postValue calls above, this must run on the main thread.
        mutableNavigation.value = navigationCommand
    }

    /**
     * Сбрасывает навигацию пустым событием.
     */
    fun postEmptyNavigation() {
        // Also setValue, main thread only. It replaces the last command with
        // NavigationEvent.Empty.
        mutableNavigation.value = NavigationEvent.Empty
    }
}
