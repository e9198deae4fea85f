package ru.vellanix.playersdk.utils.ui

/** The way the device is held, as the orientation sensor reports it. */
enum class Orientation {
    UNKNOWN,
    PORTRAIT,
    REVERSE_PORTRAIT,
    LANDSCAPE,
    REVERSE_LANDSCAPE
}
