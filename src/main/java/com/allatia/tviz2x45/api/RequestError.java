/*
 * Turns a failed AJAX response into an error with a numeric code and a readable message. build
 * first reads the error body as a full RequestError object, then as a bare Error object. If
 * neither gives a result, it returns a generic error with code 0. getMessage reads the nested
 * error text, so callers get one string whatever JSON shape the server sent.
 */
package com.allatia.tviz2x45.api;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

public class RequestError {
/**
 * Filled from the HTTP_STATUS_CODE key when parsed, but build always replaces it with the status
 * code of the AJAX response.
 */
@SerializedName("HTTP_STATUS_CODE")
    public int code;

    public int getCode() {
        return code;
    }

    public RequestError setCode(int code) {
        this.code = code;
        return this;
    }

    public RequestError(int code, String error) {
        this.code = code;
        message = new Error(error);
    }

    /**
     * Only the error field is exposed by getMessage; the message field is parsed but never read
     * here.
     */
    public static class Error {
        public String message;

        public Error(String error) {
            this.error = error;
        }

        public String error;
    }

    public RequestError(int code, Error error) {
        this.code = code;
        message = error;
    }

    /**
     * The JSON key "error" must hold an object here; a plain string under that key makes Gson
     * throw, which sends build into its fallback branch.
     */
    @SerializedName("error")
    public Error message;

    public String getMessage() {
        return message.error;
    }

    /**
     * For example, the body {"error":"Bad token"} makes the first parse throw, because "error" is
     * a string and not an object. The catch branch then reads the whole body as Error, with error
     * = "Bad token", and wraps it with the response status code.
     */
    public static RequestError build(AjaxStatus status) {
        RequestError rerror = null;
        try {
            String res = status.getError();
            Gson gson = new Gson();
            rerror = gson.fromJson(res, RequestError.class);
            if (rerror != null) {
                rerror.setCode(status.getCode());
            } else {
                Error error = gson.fromJson(res, Error.class);
                if (error != null) {
                    rerror = new RequestError(status.getCode(), error);
                }
            }
        } catch (Exception e) {
            Error error = null;

            try {
                error = new Gson().fromJson(status.getError(), Error.class);
            } catch (JsonSyntaxException ex) {

            }

            if (error != null) {
                rerror = new RequestError(status.getCode(), error);
            }
        }
        // A body that yields nothing from any parse ends here, so the result is never null.
        if (rerror == null) rerror = buildUnknownError();
        return rerror;
    }

    public static RequestError buildUnknownError() {
        // Code 0 marks an error with no server status; connectSocial shows an empty message for
        // codes that are not positive.
        return new RequestError(0, "Неизвестная ошибка, попробуйте позже");
    }
}
