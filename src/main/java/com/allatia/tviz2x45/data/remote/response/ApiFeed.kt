package com.allatia.tviz2x45.data.remote.response

import com.allatia.tviz2x45.data.model.MatchInfo
import com.allatia.tviz2x45.data.remote.model.ApiFeedType
import com.google.gson.annotations.SerializedName

/** One item of the feed: its type says which of the other fields it carries. */
data class ApiFeed(
    @SerializedName("type") val type: ApiFeedType?,
    @SerializedName("article") val article: ApiArticle?,
    @SerializedName("interests") val interests: ApiFeedInterests?,
    @SerializedName("matches") val matches: List<MatchInfo>?,
)

data class ApiFeedInterests(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
)
