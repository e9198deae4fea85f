/*
 * Horizontal layout that also passes each touch hotspot change on to its foreground drawable, so a
 * ripple foreground starts at the touch point.
 */
package ru.zenrovik.android.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

public class LinearLayoutHotSpot extends LinearLayoutCompat {
    public LinearLayoutHotSpot(Context context) {
        super(context);
    }
    public LinearLayoutHotSpot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public LinearLayoutHotSpot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private void tr()  {
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        // View.getForeground exists only from API 23; below that, only the superclass handling
        // applies.
        if(Build.VERSION.SDK_INT >= 23) {
            if (getForeground()!=null) {
                getForeground().setHotspot(x, y);
            }
        }
    }
}
