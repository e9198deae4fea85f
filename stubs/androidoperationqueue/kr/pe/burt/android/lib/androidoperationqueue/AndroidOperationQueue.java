// Stand-in for AndroidOperationQueue (kr.pe.burt.android.lib, not served): small working replacement written from its callers.
package kr.pe.burt.android.lib.androidoperationqueue;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs the added operations one after another on its own thread, while started; operations added
 * while stopped wait for the next start.
 */
public class AndroidOperationQueue {
    private final String name;
    private final java.util.LinkedList<Operation> pending = new java.util.LinkedList<>();
    private HandlerThread thread;
    private Handler handler;

    public AndroidOperationQueue(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (thread != null) return;
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
        while (!pending.isEmpty()) post(pending.poll());
    }

    public synchronized void stop() {
        if (thread == null) return;
        thread.quit();
        thread = null;
        handler = null;
    }

    public synchronized void addOperation(Operation operation) {
        if (handler == null) {
            pending.add(operation);
        } else {
            post(operation);
        }
    }

    private void post(final Operation operation) {
        handler.post(() -> operation.run(AndroidOperationQueue.this, new Bundle()));
    }
}
