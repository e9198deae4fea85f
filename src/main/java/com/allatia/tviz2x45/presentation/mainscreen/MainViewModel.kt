/*
 * Backs the main screen with one startup check and an analytics switch. onInitialCreate runs the
 * update-screen use case and republishes its resources into appUpdateState. A success without data
 * becomes a Result with null, so a success seen by observers always carries a non-null Result.
 */
package com.allatia.tviz2x45.presentation.mainscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.repository.AppInfoRepository
import com.allatia.tviz2x45.domain.usecase.IsNeedShowAppUpdateScreenUseCase
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The main screen: checks once per start whether an app update is to be offered. */
class MainViewModel(
    analyticsManager: AnalyticsManager,
    private val isNeedShowAppUpdateScreenUseCase: IsNeedShowAppUpdateScreenUseCase,
    private val appInfoRepository: AppInfoRepository
) : BaseViewModel(analyticsManager) {

    /**
     * Exposed read-only through appUpdateState(), and written only by the load that
     * onInitialCreate starts.
     */
    private val mutableAppUpdateState = MutableLiveData<Resource<IsNeedShowAppUpdateScreenUseCase.Result>>()

    fun appUpdateState(): LiveData<Resource<IsNeedShowAppUpdateScreenUseCase.Result>> = mutableAppUpdateState

    fun onInitialCreate() {
        // An Error is rebuilt from its throwable alone, and Loading is rebuilt with no payload.
        launchLoadData(
            mutableAppUpdateState,
            isNeedShowAppUpdateScreenUseCase.executeFlow(EmptyParams).map { resource ->
                when (resource) {
                    is Resource.Success -> Resource.success(resource.data ?: IsNeedShowAppUpdateScreenUseCase.Result(null))
                    is Resource.Error -> Resource.error(resource.throwable)
                    is Resource.Loading -> Resource.loading()
                }
            }
        )
    }

    /** Playback time is tracked only where analytics are on. */
    fun isTrackingEnabled(): Boolean = appInfoRepository.isAnalyticsEnabled()
}
