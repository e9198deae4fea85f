package ru.vellanix.playersdk.statistics.matchtv

/** The state of the media a view event reports, as the statistics service codes it. */
enum class MediaStateCode(val code: Int) {
    UNKNOWN(0),
    ANNOUNCE(1),
    LIVE(2),
    ARCHIVE(3)
}
