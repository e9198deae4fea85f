/*
 * Fetches stories and their previews from the remote API and keeps the ids of viewed stories in
 * local database storage, with the mapper converting responses and entities into app models.
 * Viewed ids can be read once, observed as a flow, or saved as a whole list.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.db.DatabaseStorage
import com.allatia.tviz2x45.data.model.Story
import com.allatia.tviz2x45.data.model.StoryPreview
import com.allatia.tviz2x45.data.mapper.StoriesMapper
import com.allatia.tviz2x45.data.remote.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StoriesRepository(
    private val apiService: ApiService,
    private val databaseStorage: DatabaseStorage,
    private val storiesMapper: StoriesMapper,
) {
    suspend fun getSingleStory(id: String): Story {
        return storiesMapper.toStory(response = apiService.getStory(id).result)
    }

    suspend fun getStoredViewedStoriesIds(): List<String> {
        return storiesMapper.toViewedStoriesIds(entity = databaseStorage.loadViewedStories())
    }

    /**
     * Each emission from storage is mapped again into a fresh id list.
     */
    fun getStoredViewedStoriesIdsFlow(): Flow<List<String>> =
        databaseStorage.observeViewedStories().map {
            storiesMapper.toViewedStoriesIds(it)
        }

    suspend fun getStoriesPreview(): List<StoryPreview> {
        return apiService.getStories().run {
            result.map {
                storiesMapper.toStoryPreview(it)
            }
        }
    }

    suspend fun saveViewedStoriesIds(ids: List<String>) {
        databaseStorage.saveViewedStories(
            viewedStories = storiesMapper.toViewedStoriesEntity(ids),
        )
    }

    /**
     * Only the API is called here, so the locally stored ids change only through
     * saveViewedStoriesIds.
     */
    suspend fun markStoryViewed(id: String) {
        apiService.markStoryViewed(id = id)
    }
}
