package com.allatia.tviz2x45.data.db

import android.content.Context

import androidx.room.Room

import entity.ChannelEntity
import entity.ProgramEntity
import entity.ReminderEntity
import entity.SubscriptionEntity
import entity.ViewedStoriesEntity
import entity.WatchHistoryEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.e_2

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
        return e_2.t(database.channelDao().observe())
    }

    fun observePrograms(): Flow<ProgramEntity> {
        return e_2.t(database.programDao().observe())
    }

    fun observeFavorites(): Flow<SubscriptionEntity> {
        return database.favoriteDao().observe()
    }

    suspend fun loadReminder(): ReminderEntity = database.reminderDao().load()

    suspend fun loadWatchHistory(): WatchHistoryEntity = database.watchHistoryDao().load()

    fun observeWatchHistory(): Flow<WatchHistoryEntity> = e_2.t(database.watchHistoryDao().observe())

    fun observeReminders(): Flow<ReminderEntity> = database.reminderDao().observe()

    suspend fun loadSettings(): ViewedStoriesEntity = database.settingsDao().load()

    fun observeSettings(): Flow<ViewedStoriesEntity> = e_2.t(database.settingsDao().observe())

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
