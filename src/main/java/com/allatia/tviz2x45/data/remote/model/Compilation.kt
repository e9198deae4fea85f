package com.allatia.tviz2x45.data.remote.model

import com.allatia.tviz2x45.data.remote.response.ApiArticle
import com.google.gson.annotations.SerializedName

/** One search hit: its type says which field carries it. */
data class Compilation(
    @SerializedName("type") val type: ApiSearchType?,
    @SerializedName("article") val article: ApiArticle?,
)
