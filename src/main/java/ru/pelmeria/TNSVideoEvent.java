/*
 * Kinds of playback event; VideoStat stores them by ordinal, so their order must stay fixed.
 */
package ru.pelmeria;

public enum TNSVideoEvent {
    PLAY,
    PAUSE,
    STOP,
    BUFFERING,
    SEEK,
    END
}
