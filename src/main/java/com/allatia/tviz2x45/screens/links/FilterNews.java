/*
 * Lists the news categories a filter can choose, each with the string that get() returns for it.
 * Constants declared without an argument use their own name, so football gives "football". The
 * exceptions are all, which gives an empty string, and figure_skating, which gives
 * "figure-skating".
 */
package com.allatia.tviz2x45.screens.links;

public enum FilterNews {
    all(""),
    football,
    hockey,
    basketball,
    boxing,
    autosport,
    summer,
    tennis,
    fitness,
    volleyball,
    winter,
    biathlon,
    figure_skating("figure-skating")
    ;

    private String mName;
    FilterNews(String name) {
        mName = name;
    }

    FilterNews() {
        mName = name();
    }

    public String get() {
        return mName;
    }

    /**
     * Maps positions 0 to 12 to the constants in declaration order. Any other position, whether
     * negative or too large, falls back to all. Example: getByPos(12).get() returns
     * "figure-skating".
     */
    public static FilterNews getByPos(int pos) {
        FilterNews f;

        switch (pos) {
            case 0:
                f = all;
                break;
            case 1:
                f = football;
                break;
            case 2:
                f = hockey;
                break;
            case 3:
                f = basketball;
                break;
            case 4:
                f = boxing;
                break;
            case 5:
                f = autosport;
                break;
            case 6:
                f = summer;
                break;
            case 7:
                f = tennis;
                break;
            case 8:
                f = fitness;
                break;
            case 9:
                f = volleyball;
                break;
            case 10:
                f = winter;
                break;
            case 11:
                f = biathlon;
                break;
            case 12:
                f = figure_skating;
                break;
            default:
                f = all;
                break;
        }

        return f;
    }
}
