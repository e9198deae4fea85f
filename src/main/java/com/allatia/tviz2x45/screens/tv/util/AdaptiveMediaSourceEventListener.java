package com.allatia.tviz2x45.screens.tv.util;

/**
 * Listener of the HLS source's loads (the players hide their progress and read the duration when a
 * load completes).
 */
public interface AdaptiveMediaSourceEventListener extends com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener {
}
