/*
 * Reads and writes the channel table, which keeps one JSON row: load and observe both take the
 * first row, and clear empties the table.
 */
package com.allatia.tviz2x45.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.allatia.tviz2x45.data.db.entity.ChannelEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SmartDevicesDao {

    @Query("SELECT * FROM channel LIMIT 1")
    suspend fun load(): ChannelEntity

    @Query("SELECT * FROM channel LIMIT 1")
    fun observe(): Flow<ChannelEntity>

    /**
     * REPLACE overwrites a row with the same id instead of failing on the conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ChannelEntity)

    @Query("DELETE FROM channel")
    suspend fun clear()
}
