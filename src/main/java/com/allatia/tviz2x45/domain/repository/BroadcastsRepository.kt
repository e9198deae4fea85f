/*
 * Wraps the broadcast endpoints of apiService and the locally stored list of saved broadcast IDs
 * behind one class. Remote replies are unwrapped from their result field and converted by
 * ppvMapper or broadcastMapper into app models. List requests add the current language code from
 * appInfoRepository. The paging flow builds sources that hold this repository, so paging goes
 * through the same class. Saved IDs are changed by reading the whole list from preferencesStorage,
 * editing it and writing it back.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.CheckedBroadcast
import com.allatia.tviz2x45.data.model.LikesData
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Ppv
import com.allatia.tviz2x45.data.model.SortDirection
import com.allatia.tviz2x45.data.remote.params.LikeType
import com.allatia.tviz2x45.domain.paging.createPager
import com.allatia.tviz2x45.data.mapper.BroadcastMapper
import com.allatia.tviz2x45.data.mapper.PpvMapper
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.data.remote.ApiService
import java.time.LocalDate
import com.allatia.tviz2x45.data.paging.BroadcastsPagingSource
import com.allatia.tviz2x45.data.remote.request.LikeRequest
import com.allatia.tviz2x45.extensions.orDefault

class BroadcastsRepository(
    private val apiService: ApiService,
    private val ppvMapper: PpvMapper,
    private val broadcastMapper: BroadcastMapper,
    private val preferencesStorage: PreferencesStorage,
    private val appInfoRepository: AppInfoRepository
) {

    /**
     * The factory lambda builds a new BroadcastsPagingSource each time the pager asks for one,
     * always with the same date and productId.
     */
    fun getBroadcastPagingFlow(date: LocalDate, productId: Int?) = createPager({
        BroadcastsPagingSource(
            broadcastsRepository = this,
            date = date,
            productId = productId
        )
    }).flow

    /**
     * Only the server's accessibility flag goes into the mapper, which builds the CheckedBroadcast
     * from it.
     */
    suspend fun checkBroadcastAccessibility(id: Int): CheckedBroadcast {
        return broadcastMapper.toCheckedBroadcast(
            isAccessible = apiService.getBroadcastAccessibility(id).result
        )
    }

    suspend fun getBroadcast(id: Int): Ppv {
        return ppvMapper.toPpv(dto = apiService.getBroadcast(id).result)
    }

    suspend fun getBroadcastDates(date: LocalDate, daysPast: Int, productIds: List<Int>): List<LocalDate> {
        return apiService.getBroadcastDates(
            date = date,
            id = daysPast,
            productIds = productIds
        ).result
    }

    /**
     * The language code is fetched again on every call, so each page is requested with the code
     * current at that moment.
     */
    suspend fun getBroadcastList(
        date: LocalDate,
        page: Int,
        pageSize: Int,
        sortDirection: SortDirection = SortDirection.ASCENDING,
        productId: Int? = null
    ): List<ListPpv> {
        val languageCode = appInfoRepository.getLanguageCode()
        return apiService.getBroadcastList(
            page = page,
            pageSize = pageSize,
            date = date,
            languageCode = languageCode,
            sortDirection = sortDirection,
            productId = productId
        ).result.map { ppvMapper.toListPpv(it) }
    }

    suspend fun getBroadcastListByProductId(id: Int): List<ListPpv> {
        return apiService.getBroadcastListByProductId(id)
            .result.map { ppvMapper.toListPpv(it) }
    }

    fun getSavedBroadcastIds(): List<Int> {
        return preferencesStorage.getSavedBroadcastIds()
    }

    /**
     * The ID is appended without a duplicate check, so adding an ID that is already saved stores
     * it twice.
     */
    fun addSavedBroadcastId(id: Int) {
        val ids = preferencesStorage.getSavedBroadcastIds().toMutableList()
        ids.add(id)
        preferencesStorage.setSavedBroadcastIds(ids)
    }

    suspend fun reportBroadcastView(id: Int) {
        apiService.reportBroadcastView(id)
    }

    /**
     * Drops every copy of the ID; if it is absent, the unchanged list is written back.
     */
    fun removeSavedBroadcastId(id: Int) {
        val ids: List<Int> = preferencesStorage.getSavedBroadcastIds().filter { it != id }
        preferencesStorage.setSavedBroadcastIds(ids)
    }

    suspend fun setBroadcastLike(mediaId: String, likeType: LikeType): LikesData {
        val request = LikeRequest(likeType = likeType)
        val response = apiService.setBroadcastLike(mediaId, request).result
        // The like count comes from the server's reply.
        return LikesData(likes = response.likes.orDefault())
    }

    /**
     * The reply's result is read and then discarded, so callers get nothing back.
     */
    suspend fun shareBroadcast(url: String) {
        apiService.shareBroadcast(url).result
    }
}
