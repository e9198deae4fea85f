/*
 * Loads interest categories from ApiService and turns each one, through SettingsMapper and then
 * InterestsMapper, into Interest entries that are merged into one flat list. It also sends the
 * user's selected interests back and maps the returned result into a User with UserMapper. Both
 * methods suspend and read the payload from the response's result field.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.mapper.InterestsMapper
import com.allatia.tviz2x45.data.model.Interest
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.data.mapper.SettingsMapper
import com.allatia.tviz2x45.data.mapper.UserMapper
import com.allatia.tviz2x45.data.remote.ApiService
import com.allatia.tviz2x45.data.remote.request.InterestsRequest

class InterestsRepository(
    private val apiService: ApiService,
    private val settingsMapper: SettingsMapper,
    private val userMapper: UserMapper,
    private val interestsMapper: InterestsMapper,
) {
    suspend fun getInterests(): List<Interest> =
        apiService.getInterests()
            .result
            .map(settingsMapper::map)
            // Indices also count categories that could not be mapped.
            .mapIndexedNotNull { categoryIndex, category ->
                category?.let {
                    // Each category's index becomes its blockNumber, so if the category at index 1
                    // maps to null, the category at index 2 still gets block 2.
                    interestsMapper.buildInterests(blockNumber = categoryIndex, settingsCategory = it)
                }
            }
            .flatten()

    /**
     * Only interests whose isSelected is true reach the mapper. Unselected interests are left out
     * of the request.
     */
    suspend fun setInterests(interests: List<Interest>): User =
        apiService.setInterests(
            InterestsRequest(
                interests = interestsMapper.fromInterestsToSettingsParam(
                    interests.filter { it.isSelected }
                )
            )
        )
            .result
            .let(userMapper::toUser)
}
