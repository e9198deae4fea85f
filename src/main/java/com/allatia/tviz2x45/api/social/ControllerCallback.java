package com.allatia.tviz2x45.api.social;

/**
 * Two-outcome callback that carries both the result and the error as plain strings.
 */
public interface ControllerCallback{
	/**Something went Success*/
	void onSuccess(String result);
	/**will return here Exceptions or Private errors from Web*/
	void onError(String error);
}
