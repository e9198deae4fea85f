/*
 * Player view contract with one method, onPause, that implementers must provide.
 */
package ru.zenrovik.android.ui.player;

public interface BasePlayerView {

    void onPause();
}
