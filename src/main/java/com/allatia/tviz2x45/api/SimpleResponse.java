/*
 * Minimal response body whose error field is treated as success when it is absent or "0".
 */
package com.allatia.tviz2x45.api;

public class SimpleResponse {
    public String error;

    public boolean isOk() {
        if(error == null || "0".equals(error)) return true;
        else return false;
    }
}
