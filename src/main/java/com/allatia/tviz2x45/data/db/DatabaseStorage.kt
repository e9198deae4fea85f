package com.allatia.tviz2x45.data.db

import android.content.Context

import androidx.room.Room

import com.allatia.tviz2x45.data.db.entity.ChannelEntity
import com.allatia.tviz2x45.data.db.entity.ProgramEntity
import com.allatia.tviz2x45.data.db.entity.ReminderEntity
import com.allatia.tviz2x45.data.db.entity.SubscriptionEntity
import com.allatia.tviz2x45.data.db.entity.ViewedStoriesEntity
import com.allatia.tviz2x45.data.db.entity.WatchHistoryEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class DatabaseStorage(context: Context) {

    /**
     * Built once per DatabaseStorage on the file "match-tv.db". Room opens the file only on first
     * access.
     */
    val database: AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "match-tv.db").build()

    /**
     * Each clear is a separate call, not one transaction. A failure midway leaves the earlier
     * tables empty and the later ones intact. The tables behind programDao and settingsDao are not
     * cleared here.
     */
    suspend fun clearAllTables() {
        database.reminderDao().clear()
        database.favoriteDao().clear()
        database.watchHistoryDao().clear()
        database.channelDao().clear()
    }

    fun observeChannels(): Flow<ChannelEntity> {
        return database.channelDao().observe().distinctUntilChanged()
    }

    fun observePrograms(): Flow<ProgramEntity> {
        return database.programDao().observe().distinctUntilChanged()
    }

    fun observeFavorites(): Flow<SubscriptionEntity> {
        return database.favoriteDao().observe()
    }

    suspend fun loadReminder(): ReminderEntity = database.reminderDao().load()

    suspend fun loadWatchHistory(): WatchHistoryEntity = database.watchHistoryDao().load()

    fun observeWatchHistory(): Flow<WatchHistoryEntity> = database.watchHistoryDao().observe().distinctUntilChanged()

    fun observeReminders(): Flow<ReminderEntity> = database.reminderDao().observe()

    suspend fun loadSettings(): ViewedStoriesEntity = database.settingsDao().load()

    fun observeSettings(): Flow<ViewedStoriesEntity> = database.settingsDao().observe().distinctUntilChanged()

    suspend fun saveChannel(channel: ChannelEntity) {
        database.channelDao().insert(channel)
    }

    suspend fun saveProgram(program: ProgramEntity) {
        database.programDao().insert(program)
    }

    suspend fun saveFavorite(favorite: SubscriptionEntity) {
        database.favoriteDao().insert(favorite)
    }

    suspend fun saveReminder(reminder: ReminderEntity) {
        database.reminderDao().insert(reminder)
    }

    suspend fun saveWatchHistory(watchHistory: WatchHistoryEntity) {
        database.watchHistoryDao().insert(watchHistory)
    }

    suspend fun saveSettings(settings: ViewedStoriesEntity) {
        database.settingsDao().insert(settings)
    }
}
