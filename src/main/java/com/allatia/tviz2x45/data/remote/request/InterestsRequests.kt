/*
 * Request body for saving interests: groups by category, each listing label ids with a selected
 * flag.
 */
package com.allatia.tviz2x45.data.remote.request

import com.google.gson.annotations.SerializedName

data class InterestsRequest(
    @SerializedName("interests") val interests: List<InterestGroup>
)

data class InterestGroup(
    @SerializedName("categoryId") val categoryId: Int,
    @SerializedName("interests") val interests: List<InterestLabel>
)

/**
 * selected says whether the user picked this label.
 */
data class InterestLabel(
    @SerializedName("id") val id: Int,
    @SerializedName("selected") val selected: Boolean
)
