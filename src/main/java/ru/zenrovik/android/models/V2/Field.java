/*
 * Holds one message string; Fields keeps one Field per named entry.
 */
package ru.zenrovik.android.models.V2;

public class Field
{
        String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
}
