package com.allatia.tviz2x45.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// Each table keeps one stored object (or list) as JSON under a fixed id.

@Entity(tableName = "channel")
data class ChannelEntity(@PrimaryKey val id: Int = 0, val json: String)

@Entity(tableName = "program")
data class ProgramEntity(@PrimaryKey val id: Int = 0, val json: String)

@Entity(tableName = "subscription")
data class SubscriptionEntity(@PrimaryKey val id: Int = 0, val json: String)

/** The stored signed-in user. */
@Entity(tableName = "reminder")
data class ReminderEntity(@PrimaryKey val id: Int = 0, val json: String)

/** The stored list of the user's devices. */
@Entity(tableName = "watch_history")
data class WatchHistoryEntity(@PrimaryKey val id: Int = 0, val json: String)

@Entity(tableName = "viewed_stories")
data class ViewedStoriesEntity(@PrimaryKey val id: Int = 0, val json: String)
