/*
 * Gson shapes for the channel, match, team and country parts nested in broadcast and telecast
 * responses; ChannelDto, for example, sits inside a schedule event and a live check. Every field
 * is nullable, so a key the server omits reads as null.
 */
package com.allatia.tviz2x45.data.remote.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/** The channel of a broadcast or a telecast as the server sends it. */
data class ChannelDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("logo") val logoUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("smart_image") val smartImageUrl: String?,
    @SerializedName("paid") val paid: Boolean?,
    @SerializedName("quality") val quality: String?,
    @SerializedName("chat_enabled") val chatEnabled: Boolean?,
    @SerializedName("subscription") val subscription: Boolean?,
    @SerializedName("products") val products: List<Int>?,
)

/**
 * Holds one image link under the key url.
 */
data class ImageDto(@SerializedName("url") val url: String?)

/**
 * A product reference: its id, and its type left as a raw string.
 */
data class ProductDto(@SerializedName("id") val id: Int?, @SerializedName("type") val type: String?)

/** The match a broadcast shows: its teams and start. */
data class MatchDto(
    @SerializedName("home_team") val homeTeam: TeamDto?,
    @SerializedName("away_team") val awayTeam: TeamDto?,
    @SerializedName("date") val date: LocalDateTime?,
)

/**
 * One side of a MatchDto, with its country nested.
 */
data class TeamDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("logo") val logoUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("country") val country: CountryDto?,
    @SerializedName("national_team") val nationalTeam: Boolean?,
)

/**
 * A team's country: its flag link and its name.
 */
data class CountryDto(@SerializedName("flag") val flagUrl: String?, @SerializedName("name") val name: String?)
