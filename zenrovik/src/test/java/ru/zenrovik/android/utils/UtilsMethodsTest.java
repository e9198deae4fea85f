/*
 * Checks that toPriceString formats 12.5 with its tenth kept, followed by a space and the ruble
 * sign.
 */
package ru.zenrovik.android.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.DecimalFormatSymbols;

/** A price shows as it is, to its tenths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsMethodsTest {

    @Test
    public void priceWithAFractionKeepsItsTenths() {
        // The separator comes from the default locale's symbols, so the expected text follows
        // whatever locale the run uses.
        assertEquals("12" + DecimalFormatSymbols.getInstance().getDecimalSeparator() + "5 " + UtilsMethods.getRuble(),
                UtilsMethods.toPriceString(12.5f));
    }
}
