/*
 * Wraps one ErrorItem: the no-argument constructor uses the default error, the other builds an
 * item from the given title and message with code 0.
 */
package ru.zenrovik.android.models.V2;

public class ErrorResult {
    private ErrorItem error;

    public ErrorItem getError() {
        return error;
    }

    public void setError(ErrorItem error) {
        this.error = error;
    }


    public ErrorResult() {
        this.error = ErrorItem.getDefaultError();
    }

    public ErrorResult(String title, String message) {
        error = new ErrorItem();
        error.setTitle(title);
        error.setMessage(message);
    }
}
