/*
 * String-based request callback: the raw response body on success, or a RequestError.
 */
package com.allatia.tviz2x45.api;

public interface ResponceCallback {
    public void onSuccess(String responce);
    public void onError(RequestError error);
}
