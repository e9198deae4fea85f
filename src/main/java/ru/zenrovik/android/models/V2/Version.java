/*
 * Holds a version number and a critical flag, readable through getters only.
 */
package ru.zenrovik.android.models.V2;

public class Version {
    private int version;
    private boolean critical;

    public int getVersion() {
        return version;
    }

    public boolean isCritical() {
        return critical;
    }
}
