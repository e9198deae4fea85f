/*
 * Reads and writes the watch_history table, which keeps one JSON row: load and observe both take
 * the first row, and clear empties the table.
 */
package com.allatia.tviz2x45.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.allatia.tviz2x45.data.db.entity.WatchHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDevicesDao {

    @Query("SELECT * FROM watch_history LIMIT 1")
    suspend fun load(): WatchHistoryEntity

    @Query("SELECT * FROM watch_history LIMIT 1")
    fun observe(): Flow<WatchHistoryEntity>

    /**
     * REPLACE overwrites a row with the same id instead of failing on the conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: WatchHistoryEntity)

    @Query("DELETE FROM watch_history")
    suspend fun clear()
}
