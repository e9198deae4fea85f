/*
 * Unchecked exception that carries only a text message, for a user who is not logged in.
 */
package com.allatia.tviz2x45.api;

public class NotLoggedException extends RuntimeException {
    public NotLoggedException(String message) {
        super(message);
    }
}
