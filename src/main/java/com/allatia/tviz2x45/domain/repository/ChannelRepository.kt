/*
 * Wraps the remote API and local preference storage for channels, turning each response's result
 * into the app's channel, live-access and schedule models through the injected mappers. Remote
 * calls are suspend functions, while favorite checks and edits work on the locally stored list of
 * channel ids. The schedule request also uses the region that AppInfoRepository reports.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.Channel
import com.allatia.tviz2x45.data.model.ChannelLive
import com.allatia.tviz2x45.data.model.ScheduleEventItem
import com.allatia.tviz2x45.data.mapper.ChannelLiveMapper
import com.allatia.tviz2x45.data.mapper.ChannelMapper
import com.allatia.tviz2x45.data.mapper.ScheduleEventItemMapper
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.data.remote.ApiService
import java.time.LocalDate

class ChannelRepository(
    private val apiService: ApiService,
    private val channelMapper: ChannelMapper,
    private val channelLiveMapper: ChannelLiveMapper,
    private val scheduleEventItemMapper: ScheduleEventItemMapper,
    private val preferencesStorage: PreferencesStorage,
    private val appInfoRepository: AppInfoRepository
) {

    /**
     * Takes the result of the access check and maps it to ChannelLive.
     */
    suspend fun checkChannelAccess(channelId: Int): ChannelLive =
        channelLiveMapper.map(apiService.checkChannelAccess(channelId).result)

    /**
     * Checks only the locally stored favorite ids and makes no network call.
     */
    fun isChannelFavorite(channelId: Int): Boolean =
        channelId in preferencesStorage.getFavoriteChannels()

    suspend fun getAllChannels(): List<Channel> =
        apiService.getAllChannels().result.map { channelMapper.map(it) }

    suspend fun getChannelByProductId(productId: Int): List<Channel> =
        apiService.getChannelsByProductId(productId).result.map { channelMapper.map(it) }

    /**
     * Sends the channel, date and current region with a fixed 100 as the last argument, then maps
     * each returned item.
     */
    suspend fun getSchedule(channelId: Int, date: LocalDate): List<ScheduleEventItem> =
        apiService.getSchedule(channelId, date, appInfoRepository.getRegion(), 100).result.map {
            scheduleEventItemMapper.map(it)
        }

    /**
     * Reads the stored ids, copies them into a mutable list, appends the id and writes the whole
     * list back, without checking for an existing entry.
     */
    fun saveChannelFavorite(channelId: Int) = preferencesStorage.getFavoriteChannels().toMutableList().let { list ->
        list.add(channelId)
        preferencesStorage.setFavoriteChannels(list)
    }

    /**
     * Removes the favorite on the server only, so the locally stored list is left as it was.
     */
    suspend fun deleteChannelFavorite(channelId: Int) {
        apiService.deleteChannelFavorite(channelId)
    }

    /**
     * Removes the first matching id from a copy of the stored list and writes it back, even when
     * the id was absent.
     */
    fun removeChannelFavorite(channelId: Int) = preferencesStorage.getFavoriteChannels().toMutableList().let { list ->
        list.remove(channelId)
        preferencesStorage.setFavoriteChannels(list)
    }

}
