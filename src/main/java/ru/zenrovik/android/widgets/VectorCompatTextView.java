/*
 * Tinting has to be turned on: setTintDrawableInTextColor(true) tints at once, and each later
 * setTextColor(int) tints again with the new colour. While the flag is off, both leave the
 * drawables unchanged.
 */
package ru.zenrovik.android.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * A text view whose compound drawables (vector drawables too) can be tinted in its text colour.
 */
public class VectorCompatTextView extends AppCompatTextView {
    private boolean tintDrawableInTextColor;

    public VectorCompatTextView(Context context) {
        super(context);
    }

    public VectorCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VectorCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTintDrawableInTextColor(boolean tint) {
        tintDrawableInTextColor = tint;
        tintDrawables();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // super has already stored the new colour, which tintDrawables reads through
        // getCurrentTextColor.
        tintDrawables();
    }

    private void tintDrawables() {
        if (!tintDrawableInTextColor) return;
        // The relative array order is start, top, end, bottom, which is the order the setter below
        // expects.
        Drawable[] drawables = getCompoundDrawablesRelative();
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                // mutate keeps the tint from reaching other views that share the same drawable
                // state; wrap lets DrawableCompat apply the tint on older platforms.
                drawables[i] = DrawableCompat.wrap(drawables[i].mutate());
                DrawableCompat.setTint(drawables[i], getCurrentTextColor());
            }
        }
        // Setting the drawables again installs the tinted copies at their intrinsic sizes.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
