/*
 * Two-way result callback for API requests: raw data with its HTTP status, or a parsed
 * RequestError.
 */
package com.allatia.tviz2x45.api;

import com.androidquery.callback.AjaxStatus;

public interface RequestCallback {
    public void onSuccess(Object data, AjaxStatus status);
    public void onError(RequestError error);
}
