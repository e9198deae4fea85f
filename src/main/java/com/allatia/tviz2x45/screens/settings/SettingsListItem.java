/*
 * Holds one row of the settings list: a title value, a second resource id, an event type and a
 * flag for drawing a line. The one-argument constructor builds a header row instead, marked by
 * isTitle and the event type -100.
 */
package com.allatia.tviz2x45.screens.settings;

public class SettingsListItem {

    public SettingsListItem() {
    }

    public SettingsListItem(int title, int resId, int eventType) {
        this.title = title;
        this.resId = resId;
        this.eventType = eventType;
    }

    public SettingsListItem(int title, int resId, int eventType, boolean withLine) {
        this.title = title;
        this.resId = resId;
        this.eventType = eventType;
        this.withLine = withLine;
    }

    public SettingsListItem(int title) {
        this.title = title;
        this.isTitle = true;
        this.eventType = -100;
    }

    public int title;
    public int resId;
    public int eventType;
    public boolean withLine = false;
    public boolean isTitle = false;
}
