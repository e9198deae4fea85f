/*
 * Draws the stadium map into a real bitmap using native graphics. The middle sector is marked with
 * a unique colour. Every third pixel is sampled, and each pixel of that colour must hit-test to
 * the chosen sector. A point outside the map must hit no sector.
 */
package ru.zenrovik.android.tickets.ui.arena.vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The stadium map draws its sectors, and a tap on a drawn sector finds that sector. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StadiumDrawableTest {

    /**
     * Returns the index of the first sector whose hitTest accepts the point, or -1 when none does.
     */
    private static int sectorUnder(List<StadiumDrawable.Sector> sectors, float x, float y) {
        for (int i = 0; i < sectors.size(); i++) {
            if (sectors.get(i).hitTest(x, y)) return i;
        }
        return -1;
    }

    @Test
    public void tapOnADrawnSectorFindsIt() {
        StadiumDrawable stadium = new StadiumDrawable();
        List<StadiumDrawable.Sector> sectors = stadium.getSectors();
        assertTrue(sectors.size() > 10);
        // The middle sector is chosen; for example, with 20 sectors that is index 10.
        int chosen = sectors.size() / 2;
        int marker = Color.rgb(255, 0, 255);
        // The sector is made available and selected, with a selected colour chosen for the test.
        // If drawing uses that colour, the sector's pixels can be told apart from all others.
        sectors.get(chosen).setAvailable(true);
        sectors.get(chosen).setSelected(true);
        sectors.get(chosen).setSelected_color(marker);

        // The bitmap has the drawable's own size, so pixel coordinates are the coordinates that
        // hitTest receives.
        Bitmap bitmap = Bitmap.createBitmap(stadium.getIntrinsicWidth(), stadium.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        stadium.draw(new Canvas(bitmap));

        int found = 0;
        // Sampling every third pixel in each direction keeps the check fast, and a sector still
        // leaves more than 10 sampled pixels.
        for (int y = 0; y < bitmap.getHeight(); y += 3) {
            for (int x = 0; x < bitmap.getWidth(); x += 3) {
                if (bitmap.getPixel(x, y) == marker) {
                    found++;
                    assertEquals("pixel " + x + "," + y, chosen, sectorUnder(sectors, x, y));
                }
            }
        }
        assertTrue("the chosen sector is painted in its selected colour", found > 10);
        // (1091, 1) is expected to lie outside every sector.
        assertEquals("outside the map no sector is hit", -1, sectorUnder(sectors, 1091, 1));
    }
}
