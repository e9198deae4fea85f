/*
 * Holds one replaceable listener with positive and negative callbacks; the holder never invokes
 * it, leaving that to whoever calls getCallback.
 */
package ru.zenrovik.android.mvp;

public class CallbackEmpty {
	private static final String TAG = "CallbackEmpty";

	private CallbackEmptyListener callback;
	public CallbackEmpty() {
	}

    public CallbackEmptyListener getCallback() {
        return callback;
    }

    public void setCallback(CallbackEmptyListener cb) {
        this.callback = cb;
    }

    public interface CallbackEmptyListener {
	    void onPositive();
		void onNegative();
	}

}
