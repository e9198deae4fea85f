/*
 * Loads a match's events and flattens them into timeline rows. For a success, each period becomes
 * one Divider followed by that period's Event rows. Loading passes through unchanged, and an Error
 * keeps its throwable and details but carries no data. isRefreshing is plain state that only the
 * screen sets.
 */
package com.allatia.tviz2x45.presentation.match.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.usecase.match.GetMatchEventsUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.utils.requireData
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/** The match timeline: each period as a divider followed by its event rows. */
class TimelineViewModel @Inject constructor(
    private val getMatchEventsUseCase: GetMatchEventsUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val eventsMutable = MutableLiveData<Resource<List<TimelineItem>>>()
    val events: LiveData<Resource<List<TimelineItem>>> = eventsMutable

    /** Set by the screen while a retry runs, so its state view shows the reload. */
    var isRefreshing = false

    fun loadEvents(matchId: String) {
        launchLoadData(
            eventsMutable,
            getMatchEventsUseCase.executeFlow(GetMatchEventsUseCase.Params(matchId)).requireData().map { resource ->
                when (resource) {
                    is Resource.Success -> Resource.success(
                        resource.data.flatMap { period ->
                            listOf(TimelineItem.Divider(period.period)) + period.events.map { TimelineItem.Event(it) }
                        }
                    )
                    is Resource.Loading -> Resource.loading()
                    is Resource.Error -> Resource.Error(resource.throwable, null, resource.errorDetails)
                }
            }
        )
    }
}
