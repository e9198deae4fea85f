/*
 * Orders cards by start time, earliest first: each start value becomes a Calendar through
 * DateUtils, and cards with the same instant compare as zero.
 */
package com.allatia.tviz2x45.screens.second_screen;

import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.utils.DateUtils;

import java.util.Calendar;
import java.util.Comparator;

public class CardDateComparator implements Comparator<FullCard> {
    @Override
    public int compare(FullCard t1, FullCard t2) {
        Calendar sc1 = DateUtils.getRightCalendar(t1.getStart());
        Calendar sc2 = DateUtils.getRightCalendar(t2.getStart());
        return sc1.after(sc2) ? 1 : sc1.before(sc2) ? -1 : 0;
    }
}
