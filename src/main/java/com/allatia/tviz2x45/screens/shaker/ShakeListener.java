/*
 * Receives a shake level and whether shake listening is on.
 */
package com.allatia.tviz2x45.screens.shaker;

public interface ShakeListener {
    void onShake(float i, boolean isShaking);
}
