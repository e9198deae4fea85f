/*
 * Renders a LinearLayoutAdditionalEx made in code, with no XML attributes, into a 100×40 bitmap
 * and reads one pixel to check that the progress bar was drawn. NATIVE graphics mode makes drawing
 * write real pixels that can be read back.
 */
package ru.zenrovik.android.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The row draws its progress bar, though it has no background. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinearLayoutAdditionalExTest {

    @Test
    public void aRowMadeInCodeDrawsItsFullProgressBar() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        LinearLayoutAdditionalEx row = new LinearLayoutAdditionalEx(context);
        // Progress 100 should fill the whole width, so the sampled pixel at mid-width lies inside
        // the bar.
        row.setProgress(100);
        parent.addView(row, new FrameLayout.LayoutParams(100, 40));
        // Measuring and laying out by hand gives the row its 100×40 size without a window; a view
        // that was never laid out would draw nothing.
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 40);
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        // Drawing the parent draws the row as its child. Pixel (50, 35) sits mid-width and inside
        // rows 30 to 39.
        parent.draw(new Canvas(bitmap));
        // the bar fills the bottom 10 px in its default colour
        assertEquals(Color.parseColor("#FFFBBB"), bitmap.getPixel(50, 35));
    }
}
