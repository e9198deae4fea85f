/*
 * Subclasses get onSimpleOrientationChanged only when the coarse orientation differs from the one
 * last reported. The first valid reading always fires, with undefined as the previous value.
 */
package ru.zenrovik.android.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Turns the sensor's angle into portrait or landscape (Configuration.ORIENTATION_*) and reports
 * each change, with the orientation before it.
 */
public abstract class SimpleOrientationListener extends OrientationEventListener {
    private int orientation = Configuration.ORIENTATION_UNDEFINED;

    public SimpleOrientationListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        // Readings taken while the device lies flat arrive as unknown and are ignored.
        if (degrees == ORIENTATION_UNKNOWN) return;
        int next;
        // Angles within 45 degrees of 0 or 180 count as portrait, all others as landscape; 300 is
        // landscape and 320 is portrait.
        if (degrees >= 315 || degrees < 45 || (degrees >= 135 && degrees < 225)) {
            next = Configuration.ORIENTATION_PORTRAIT;
        } else {
            next = Configuration.ORIENTATION_LANDSCAPE;
        }
        if (next != orientation) {
            int prev = orientation;
            orientation = next;
            onSimpleOrientationChanged(next, prev);
        }
    }

    public abstract void onSimpleOrientationChanged(int orientation, int prevOrientation);
}
