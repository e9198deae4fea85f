/*
 * Chooses one of three word forms for a count: a last digit of 1 gives first, 2 to 4 gives few,
 * and anything else, including 11 to 19, gives many.
 */
package com.allatia.tviz2x45.utils.lang;

public class BaseConjugationPattern {

    public static String conjugate(int count, String first, String few, String many) {
        String result = many;
        if (count > 10 && count < 20) { // исключительный случай для окончаний: 11-19, 611-619, 5611-5619
            result = many;
        } else {
            if (String.valueOf(count).length() >= 3) {
                // Counts of three or more digits recurse on their last two digits, so 612 becomes
                // 12 and yields many, while 121 becomes 21 and yields first.
                result = conjugate(count - (count / 100) * 100, first, few, many);
            } else {
                int ost = count % 10;
                if (ost == 1) {
                    result = first;
                } else if (ost >= 2 && ost <= 4) {
                    result = few;
                }
            }
        }

        return result;
    }
}
