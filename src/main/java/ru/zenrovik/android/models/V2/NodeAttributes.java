/*
 * Holds a node's src and href attribute values, both read-only.
 */
package ru.zenrovik.android.models.V2;

public class NodeAttributes {
    private String src;
    private String href;

    public String getSrc() {
        return src;
    }

    public String getHref() {
        return href;
    }
}
