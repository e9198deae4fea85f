/*
 * Declares the app's Room database with six entity tables at schema version 1. It exposes one
 * abstract accessor per DAO, and Room generates the implementation of each.
 */
package com.allatia.tviz2x45.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.allatia.tviz2x45.data.db.dao.SmartDevicesDao
import com.allatia.tviz2x45.data.db.dao.SocialNetworksDao
import com.allatia.tviz2x45.data.db.dao.SubscriptionsDao
import com.allatia.tviz2x45.data.db.dao.UserDao
import com.allatia.tviz2x45.data.db.dao.UserDevicesDao
import com.allatia.tviz2x45.data.db.dao.ViewedStoriesDao

import com.allatia.tviz2x45.data.db.entity.ChannelEntity
import com.allatia.tviz2x45.data.db.entity.ProgramEntity
import com.allatia.tviz2x45.data.db.entity.ReminderEntity
import com.allatia.tviz2x45.data.db.entity.SubscriptionEntity
import com.allatia.tviz2x45.data.db.entity.ViewedStoriesEntity
import com.allatia.tviz2x45.data.db.entity.WatchHistoryEntity

/**
 * Any change to this entity list or to an entity's columns needs a higher version and a migration,
 * because Room checks the stored schema against this declaration when it opens the file.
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
abstract class AppDatabase : RoomDatabase() {
    abstract fun smartDevicesDao(): SmartDevicesDao
    abstract fun socialNetworksDao(): SocialNetworksDao
    abstract fun favoriteDao(): SubscriptionsDao
    abstract fun userDao(): UserDao
    abstract fun userDevicesDao(): UserDevicesDao
    abstract fun viewedStoriesDao(): ViewedStoriesDao
}
