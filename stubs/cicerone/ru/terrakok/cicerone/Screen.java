// Stand-in for Cicerone 5 (ru.terrakok.cicerone, not served): small working replacement written from its callers.
package ru.terrakok.cicerone;

public abstract class Screen {
    protected String screenKey = getClass().getCanonicalName();

    public String getScreenKey() {
        return screenKey;
    }
}
