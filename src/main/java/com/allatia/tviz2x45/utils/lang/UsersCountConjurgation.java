/*
 * Builds the splash-screen line that shows the user count between two captions, each caption
 * picked in the form that agrees with the count. The count is shown large and bold, and the text
 * is read as HTML.
 */
package com.allatia.tviz2x45.utils.lang;

import android.content.Context;
import android.text.Html;

import com.allatia.tviz2x45.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UsersCountConjurgation {

    public static CharSequence conjugate(int count, Context context) {
        String[] startTitles = context.getResources().getStringArray(R.array.splash_users_count_start_titles);
        String[] endTitles = context.getResources().getStringArray(R.array.splash_users_count_end_titles);

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        // Integers have no fraction, so only the grouping separator shows: 12345 prints as
        // "12.345".
        symbols.setDecimalSeparator(' ');
        symbols.setGroupingSeparator('.');
        DecimalFormat df = new DecimalFormat("###,###", symbols);

        // The start caption has only two forms, so few and many share index 1; for 1234 the last
        // two digits are 34, giving the few form of each caption.
        return Html.fromHtml(BaseConjugationPattern.conjugate(count, startTitles[0], startTitles[1], startTitles[1]) +
                " <br/><big><b>" + df.format(count) + "</b></big> " + BaseConjugationPattern.conjugate(count, endTitles[0], endTitles[1], endTitles[2]));
    }
}
