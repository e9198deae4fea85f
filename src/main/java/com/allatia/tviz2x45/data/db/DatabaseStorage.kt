/*
 * Owns the single Room database file and wraps each DAO call in a small suspend or Flow method, so
 * callers do not use the DAOs directly. Reads are either one-shot suspend loads or Flows that emit
 * again when a table changes. Writes go straight to each DAO's insert.
 */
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
     * The database is built as soon as DatabaseStorage is constructed, but build() does not open
     * the file; that happens on first DAO use.
     */
    val database: AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "match-tv.db").build()

    /**
     * Each clear is a separate call, not one transaction. A failure midway leaves the earlier
     * tables empty and the later ones intact. The tables behind socialNetworksDao and
     * viewedStoriesDao are not cleared here.
     */
    suspend fun clearAllTables() {
        database.userDao().clear()
        database.favoriteDao().clear()
        database.userDevicesDao().clear()
        database.smartDevicesDao().clear()
    }

    /**
     * distinctUntilChanged drops an emission equal to the previous one, so collectors see a value
     * again only after the stored entity actually differs, not on every write to the table.
     */
    fun observeSmartDevices(): Flow<ChannelEntity> {
        return database.smartDevicesDao().observe().distinctUntilChanged()
    }

    fun observeSocialNetworks(): Flow<ProgramEntity> {
        return database.socialNetworksDao().observe().distinctUntilChanged()
    }

    /**
     * This flow and observeUser have no distinctUntilChanged, unlike the smart devices, social
     * networks, user devices and viewed stories flows. Every emission reaches collectors,
     * including repeats of an equal value.
     */
    fun observeFavorites(): Flow<SubscriptionEntity> {
        return database.favoriteDao().observe()
    }

    suspend fun loadUser(): ReminderEntity = database.userDao().load()

    suspend fun loadUserDevices(): WatchHistoryEntity = database.userDevicesDao().load()

    fun observeUserDevices(): Flow<WatchHistoryEntity> = database.userDevicesDao().observe().distinctUntilChanged()

    fun observeUser(): Flow<ReminderEntity> = database.userDao().observe()

    suspend fun loadViewedStories(): ViewedStoriesEntity = database.viewedStoriesDao().load()

    fun observeViewedStories(): Flow<ViewedStoriesEntity> = database.viewedStoriesDao().observe().distinctUntilChanged()

    suspend fun saveSmartDevices(smartDevices: ChannelEntity) {
        database.smartDevicesDao().insert(smartDevices)
    }

    suspend fun saveSocialNetworks(socialNetworks: ProgramEntity) {
        database.socialNetworksDao().insert(socialNetworks)
    }

    suspend fun saveFavorite(favorite: SubscriptionEntity) {
        database.favoriteDao().insert(favorite)
    }

    suspend fun saveUser(user: ReminderEntity) {
        database.userDao().insert(user)
    }

    suspend fun saveUserDevices(userDevices: WatchHistoryEntity) {
        database.userDevicesDao().insert(userDevices)
    }

    suspend fun saveViewedStories(viewedStories: ViewedStoriesEntity) {
        database.viewedStoriesDao().insert(viewedStories)
    }
}
