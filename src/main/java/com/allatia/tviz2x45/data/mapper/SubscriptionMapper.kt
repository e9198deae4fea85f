package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.db.entity.SubscriptionEntity
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Subscriptions as the server sends them (already in the app's shape) and as they are stored. */
class SubscriptionMapper(private val gson: Gson) {

    fun toSubscriptionInfo(dto: SubscriptionInfo): SubscriptionInfo = dto

    fun toSubscriptionInfoList(entity: SubscriptionEntity): List<SubscriptionInfo> =
        gson.fromJson(entity.json, object : TypeToken<List<SubscriptionInfo>>() {}.type)

    fun toEntity(subscriptions: List<SubscriptionInfo>): SubscriptionEntity =
        SubscriptionEntity(json = gson.toJson(subscriptions))
}
