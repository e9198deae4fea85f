/*
 * Holds two string fields, but only puid19 has a getter and setter.
 */
package ru.zenrovik.android.models.V2;

public class AdsConfig {
    String puid19;
    String puid20;

    public String getPuid19() {
        return puid19;
    }

    public void setPuid19(String puid19) {
        this.puid19 = puid19;
    }
}
