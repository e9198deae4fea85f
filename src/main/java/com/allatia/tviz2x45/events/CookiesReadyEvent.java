/*
 * Event carrying a list of Commons HttpClient cookies, kept by reference and returned as is.
 */
package com.allatia.tviz2x45.events;

import java.util.List;

import org.apache.commons.httpclient.Cookie;

public class CookiesReadyEvent {
    private List<Cookie> cookies;

    public CookiesReadyEvent(List<Cookie> cookies) {
        this.cookies = cookies;
    }

    public List<Cookie> getCookies() {
        return cookies;
    }
}
