/*
 * Wires StoriesRepository to an API client and the app's database, stores the ids a, b, a through
 * StoreViewedStoryIdUseCase, and reads them back with GetViewedStoriesIdsUseCase. The store use
 * case gets the same getViewedIds instance that the test reads with, so both work on one
 * repository.
 */
package com.allatia.tviz2x45.domain.usecase.stories

import android.content.Context
import com.allatia.tviz2x45.data.mapper.StoriesMapper
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.domain.repository.StoriesRepository
import di.DataModule
import di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A viewed story id is stored once, in viewing order, in the app's database. */
@RunWith(RobolectricTestRunner::class)
class StoreViewedStoryIdUseCaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun viewedIdsAreStoredOnceInOrder() = runBlocking {
        val gson = NetworkModule.gson()
        val prefs = PreferencesStorage(context, gson)
        val api = NetworkModule.apiService(NetworkModule.baseClient(prefs), gson)
        val repository = StoriesRepository(api, DataModule.databaseStorage(context), StoriesMapper(gson))
        val getViewedIds = GetViewedStoriesIdsUseCase(repository)
        val storeViewedId = StoreViewedStoryIdUseCase(repository, getViewedIds)

        // The second "a" is a duplicate. The expected ["a", "b"] shows that it neither adds an
        // entry nor moves "a" to the end.
        listOf("a", "b", "a").forEach { storeViewedId.execute(StoreViewedStoryIdUseCase.Params(it)) }

        assertEquals(listOf("a", "b"), getViewedIds.execute(Unit))
    }
}
