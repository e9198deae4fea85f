/*
 * Plain holder for one event's category, action, label, numeric value and share type.
 */
package com.allatia.tviz2x45.api.social.message;

public class GAdata {
    public String category;
    public String action;
    public String label;
    public long value;
    public enum GAType {SHARE_CARD, SHARE_TVIZ}
    public GAType type;
}
