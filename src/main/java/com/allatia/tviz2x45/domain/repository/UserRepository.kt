/*
 * Provides user data from three sources: API calls that each return the server's updated user, a
 * local database that caches and observes the stored user, and preferences that hold the login
 * token. Every result passes through UserMapper in one direction or the other. API results are not
 * written to the database here, so saving one takes a separate storeUser call.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.db.DatabaseStorage
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.data.mapper.UserMapper
import com.allatia.tviz2x45.data.storage.PreferencesStorage
import com.allatia.tviz2x45.data.remote.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.allatia.tviz2x45.data.remote.request.EditTermsRequest
import com.allatia.tviz2x45.data.remote.request.EditUsernameRequest
import com.allatia.tviz2x45.data.remote.request.UpdateAvatarRequest

class UserRepository(
    private val preferencesStorage: PreferencesStorage,
    private val apiService: ApiService,
    private val userMapper: UserMapper,
    private val databaseStorage: DatabaseStorage,
) {
    suspend fun getUser(): User {
        val response = apiService.getUser()
        return userMapper.toUser(response.result)
    }

    /**
     * A null username goes into the request unchanged, and the returned user comes from the
     * server's response rather than from the argument.
     */
    suspend fun editUsername(username: String?): User {
        val response = apiService.editUsername(EditUsernameRequest(username = username))
        return userMapper.toUser(response.result)
    }

    /**
     * Returns null when the database holds no user.
     */
    suspend fun getStoredUser(): User? {
        return databaseStorage.loadUser()?.let { userMapper.toUser(it) }
    }

    /**
     * Emits a newly mapped value on each database change, and emits null while no user is stored.
     */
    fun getStoredUserFlow(): Flow<User?> {
        return databaseStorage.observeUser().map { entity ->
            entity?.let { userMapper.toUser(it) }
        }
    }

    suspend fun storeUser(user: User) {
        databaseStorage.saveUser(userMapper.toEntity(user))
    }

    suspend fun updateAvatar(request: UpdateAvatarRequest): User {
        val response = apiService.updateAvatar(request)
        return userMapper.toUser(response.result)
    }

    /**
     * Only closed may be null, and it is passed into the request as it is.
     */
    suspend fun editTerms(open: Boolean, closed: Boolean?): User {
        val response = apiService.editTerms(EditTermsRequest(open = open, closed = closed))
        return userMapper.toUser(response.result)
    }

    /**
     * Logged in here means a stored token that is neither null nor empty; the token is not checked
     * with the server.
     */
    fun isLoggedIn() = !preferencesStorage.getToken().isNullOrEmpty()
}
