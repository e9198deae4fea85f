package com.allatia.tviz2x45.presentation.utils

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.allatia.tviz2x45.data.Resource

/** The state of a paged list's refresh as a [Resource]. */
object LoadStateMapper {

    fun map(states: CombinedLoadStates): Resource<Unit> =
        when (val refresh = states.refresh) {
            is LoadState.Loading -> Resource.loading()
            is LoadState.Error -> Resource.error(refresh.error)
            is LoadState.NotLoading -> Resource.success(Unit)
        }
}
