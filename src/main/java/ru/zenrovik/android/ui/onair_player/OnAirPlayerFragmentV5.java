package ru.zenrovik.android.ui.onair_player;

import android.os.Bundle;

/**
 * The live player on phones (navigation/Screens picks it when the device is not a tablet). It is the tablet
 * screen, OnAirPlayerFragmentTabV3, under its own class: MoxyReflector gives it its own presenter binder.
 */
public class OnAirPlayerFragmentV5 extends OnAirPlayerFragmentTabV3 {

    /**
     * A null bundle leaves no arguments, so onCreate keeps channel 0 and live mode.
     */
    public static OnAirPlayerFragmentV5 getNewInstance (Bundle bundle) {
        OnAirPlayerFragmentV5 fragment = new OnAirPlayerFragmentV5();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
