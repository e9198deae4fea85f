/*
 * Answer carrying one URL; with no setter, only deserialization fills it.
 */
package ru.zenrovik.android.models.shop.v1;

public class UrlResult {
    private String url;

    public String getUrl() {
        return url;
    }
}
