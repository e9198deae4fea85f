/*
 * A read-only tree node holding a type, tag, text and attributes plus child Nodes of the same
 * type, so nested content is reached by calling getChildren repeatedly. Children that were never
 * assigned return null, not an empty list.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

public class Node {
    private String type;
    private String tag;
    private String text;
    private NodeAttributes attributes;
    private ArrayList<Node> children;

    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public NodeAttributes getAttributes() {
        return attributes;
    }

    public ArrayList<Node> getChildren() {
        return children;
    }
}
