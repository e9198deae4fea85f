package com.allatia.tviz2x45.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

import dao.SmartDevicesDao
import dao.SocialNetworksDao
import dao.SubscriptionsDao
import dao.UserDao
import dao.UserDevicesDao
import dao.ViewedStoriesDao

import entity.ChannelEntity
import entity.ProgramEntity
import entity.ReminderEntity
import entity.SubscriptionEntity
import entity.ViewedStoriesEntity
import entity.WatchHistoryEntity

/**
 * Room checks this schema version on open. Changing these entities without raising it and adding a
 * migration makes opening the database fail.
 */
@Database(
    entities = [
        ChannelEntity::class,
        ProgramEntity::class,
        SubscriptionEntity::class,
        ReminderEntity::class,
        WatchHistoryEntity::class,
        ViewedStoriesEntity::class
               ],
    version = 1
)
/**
 * Room generates the implementation. Each DAO comes from the database instance built in
 * DatabaseStorage.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun channelDao(): SocialNetworksDao
    abstract fun programDao(): UserDao
    abstract fun favoriteDao(): SubscriptionsDao
    abstract fun reminderDao(): UserDevicesDao
    abstract fun watchHistoryDao(): SmartDevicesDao
    abstract fun settingsDao(): ViewedStoriesDao

    companion object
}
