package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Maps the sort order strings relevance, date_asc, date_desc and alphabet to these constants
 * through Gson.
 */
enum class ApiSearchSort {
    @SerializedName("relevance") RELEVANCE,
    @SerializedName("date_asc") DATE_ASC,
    @SerializedName("date_desc") DATE_DESC,
    @SerializedName("alphabet") ALPHABET,
}
