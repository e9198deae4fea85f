/*
 * Gson target for search results: the compilations, the available search types and a total count,
 * each null when its key is missing.
 */
package com.allatia.tviz2x45.data.remote.response

import com.google.gson.annotations.SerializedName
import com.allatia.tviz2x45.data.remote.model.ApiSearchType
import com.allatia.tviz2x45.data.remote.model.Compilation

data class ApiSearchResponseData(
    @SerializedName("compilations") val compilations: List<Compilation>?,
    @SerializedName("available_types") val availableTypes:  List<ApiSearchType>?,
    @SerializedName("total_compilations") val totalCompilations: Int?,
)
