// Stand-in for AndroidOperationQueue (kr.pe.burt.android.lib, not served): small working replacement written from its callers.
package kr.pe.burt.android.lib.androidoperationqueue;

import android.os.Handler;
import android.os.Looper;

public class AndroidOperation {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Pauses the queue's own thread, which runs the operations one after another. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
