/*
 * Reads and writes the reminder table, which keeps one JSON row: load and observe both take the
 * first row, and clear empties the table.
 */
package com.allatia.tviz2x45.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.allatia.tviz2x45.data.db.entity.ReminderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Query("SELECT * FROM reminder LIMIT 1")
    suspend fun load(): ReminderEntity

    @Query("SELECT * FROM reminder LIMIT 1")
    fun observe(): Flow<ReminderEntity>

    /**
     * REPLACE overwrites a row with the same id instead of failing on the conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ReminderEntity)

    @Query("DELETE FROM reminder")
    suspend fun clear()
}
