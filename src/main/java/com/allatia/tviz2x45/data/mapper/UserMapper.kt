/*
 * Builds the app's User from the server response, with defaults for missing fields. It also stores
 * or restores the whole user as one Gson JSON string in a ReminderEntity row.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.db.entity.ReminderEntity
import com.allatia.tviz2x45.data.model.Avatar
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.data.remote.response.ApiUser
import com.google.gson.Gson

/** The user between the server's form, the app's model and the stored row. */
class UserMapper(private val gson: Gson) {

    /**
     * Null booleans become false, and null lists or strings become empty. An avatar exists only
     * when the response has an image, and a missing original URL becomes an empty string.
     */
    fun toUser(dto: ApiUser): User = User(
        id = dto.id,
        name = dto.name,
        terms = dto.terms ?: false,
        subscribeNews = dto.subscribeNews ?: false,
        image = dto.image?.let { Avatar(it.thumbUrl, it.originalUrl.orEmpty()) },
        interests = dto.interests.orEmpty(),
        isNew = dto.isNew ?: false,
        passMediaId = dto.passMediaId.orEmpty()
    )

    fun toUser(entity: ReminderEntity): User = gson.fromJson(entity.json, User::class.java)

    fun toEntity(user: User): ReminderEntity = ReminderEntity(json = gson.toJson(user))
}
