/*
 * Holds a single public notification count, set through the constructor or assigned directly.
 */
package ru.zenrovik.android.models.Bus;

public class NotificationCount {
    public int notification_count;

    public NotificationCount() {

    }

    public NotificationCount(int notification_count) {
        this.notification_count = notification_count;
    }
}
