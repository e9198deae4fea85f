package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.db.entity.ProgramEntity
import com.allatia.tviz2x45.data.model.SocialNetwork
import com.allatia.tviz2x45.data.model.SocialNetworkType
import com.allatia.tviz2x45.data.remote.response.ApiSocialNetwork
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Social networks between the server's list, the app's model and the stored copy. */
class SocialNetworkMapper(private val gson: Gson) {

    /** Called only for items with a type and a label. */
    fun mapToSocialNetwork(dto: ApiSocialNetwork): SocialNetwork =
        SocialNetwork(SocialNetworkType.valueOf(dto.type!!.name), dto.label.orEmpty())

    fun mapToSocialNetworks(entity: ProgramEntity): List<SocialNetwork> =
        gson.fromJson(entity.json, object : TypeToken<List<SocialNetwork>>() {}.type)

    fun mapToEntities(socialNetworks: List<SocialNetwork>): ProgramEntity = ProgramEntity(json = gson.toJson(socialNetworks))
}
