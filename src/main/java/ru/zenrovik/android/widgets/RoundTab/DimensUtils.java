/*
 * Converts dp and sp to whole pixels with the display metrics, rounding to the nearest pixel; 16
 * dp at density 2 is 32 px, and sp also follows the user's font scale.
 */
package ru.zenrovik.android.widgets.RoundTab;

import android.content.Context;
import android.util.TypedValue;

class DimensUtils {

    static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
