package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.db.entity.ViewedStoriesEntity
import com.allatia.tviz2x45.data.model.Story
import com.allatia.tviz2x45.data.model.StoryPreview
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/** Stories as the server sends them (already in the app's shape) and the viewed ids as they are stored. */
class StoriesMapper @Inject constructor(private val gson: Gson) {

    fun toStory(response: Story): Story = response

    fun toStoryPreview(dto: StoryPreview): StoryPreview = dto

    /** No stored row yet means no story was viewed. */
    fun toViewedStoriesIds(entity: ViewedStoriesEntity?): List<String> =
        entity?.let { gson.fromJson<List<String>>(it.json, object : TypeToken<List<String>>() {}.type) }.orEmpty()

    fun toViewedStoriesEntity(ids: List<String>): ViewedStoriesEntity =
        ViewedStoriesEntity(json = gson.toJson(ids))
}
