/*
 * Carries one activation code, set through setCode; the class declares no getter.
 */
package ru.zenrovik.android.models.V2;

public class SmartTVActivateRequest {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
