package ru.vellanix.playersdk

/** What the current stream allows on its timeline. */
enum class StreamType {
    /** A stream whose kind is not known yet (nothing loaded). */
    UNKNOWN,

    /** A recording with a whole timeline. */
    VOD,

    /** A live stream without a seekable window. */
    LIVE,

    /** A live stream with a seekable window behind the live edge. */
    LIVE_DVR
}
