package ru.vellanix.playersdk

/** The format of a media item's stream. */
enum class MediaType {
    HLS,
    PROGRESSIVE
}
