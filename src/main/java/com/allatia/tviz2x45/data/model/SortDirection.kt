/*
 * Sort direction that Gson maps to and from the strings "desc" and "asc".
 */
package com.allatia.tviz2x45.data.model

import com.google.gson.annotations.SerializedName

enum class SortDirection {
    @SerializedName("desc") DESCENDING,
    @SerializedName("asc") ASCENDING
}
