/*
 * Body that carries a like type under the JSON key type.
 */
package com.allatia.tviz2x45.data.remote.request

import com.allatia.tviz2x45.data.remote.params.LikeType
import com.google.gson.annotations.SerializedName

data class LikeRequest(@SerializedName("type") val likeType: LikeType)
