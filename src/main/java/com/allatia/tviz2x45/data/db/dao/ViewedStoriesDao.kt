/*
 * Reads and writes the viewed_stories table, which keeps one JSON row: load and observe both take
 * the first row, and clear empties the whole table.
 */
package com.allatia.tviz2x45.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.allatia.tviz2x45.data.db.entity.ViewedStoriesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ViewedStoriesDao {

    @Query("SELECT * FROM viewed_stories LIMIT 1")
    suspend fun load(): ViewedStoriesEntity

    @Query("SELECT * FROM viewed_stories LIMIT 1")
    fun observe(): Flow<ViewedStoriesEntity>

    /**
     * REPLACE overwrites a row with the same id instead of failing on the conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ViewedStoriesEntity)

    @Query("DELETE FROM viewed_stories")
    suspend fun clear()
}
