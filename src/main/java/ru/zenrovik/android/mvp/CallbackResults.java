/*
 * Relays purchase results and result bundles from a producer to listeners registered beforehand.
 * Each setter stores its value first, then forwards it to its listener if one is set. When no
 * listener is set, the value is kept and the event is only logged; it is not replayed when a
 * listener registers later. setPurchase and setPurchase1 share the transaction field but notify
 * separate listeners, so getTransaction returns whichever of them ran last.
 */
package ru.zenrovik.android.mvp;

import android.os.Bundle;
import android.util.Log;

import ru.zenrovik.android.models.billing.Transaction;

public class CallbackResults {

    private static final String TAG = "PurchaseEvent";

    private Transaction transaction;
    private PurchaseListener purchaseListener;
    private PurchaseListener purchaseListener1;

    private Bundle data;
    private OnResultDataListener resultDataListener;

    private int id;
    public Transaction getTransaction() {
        return transaction;
    }

    public CallbackResults() {
    }


    /**
     * The listener must already be registered for the event to be delivered. The id is passed
     * through to it unchanged and is not stored.
     */
    public void setPurchase(Transaction transaction, int id) {
        this.transaction = transaction;
        Log.d(TAG, "setPurchase");
        if (purchaseListener != null) {
            Log.d(TAG, "listener.onPurchase");
            purchaseListener.onPurchase(this.transaction, id);
        } else {
            Log.d(TAG, "listener.onPurchase = null");
        }
    }

    public void setPurchase1(Transaction transaction, int id) {
        this.transaction = transaction;
        Log.d(TAG, "setPurchase");
        if (purchaseListener1 != null) {
            Log.d(TAG, "listener.onPurchase");
            purchaseListener1.onPurchase(this.transaction, id);
        } else {
            Log.d(TAG, "listener.onPurchase = null");
        }
    }

    /**
     * The bundle goes into a field that has no getter, so only a listener present at call time can
     * see it.
     */
    public void setResultData(Bundle data) {
        this.data = data;
        Log.d(TAG, "setResultData");
        if (resultDataListener != null) {
            Log.d(TAG, "listener2.onResultData");
            resultDataListener.onResultData(this.data);
        } else {
            Log.d(TAG, "listener2.onResultData = null");
        }
    }

    public void setPurchaseListener(PurchaseListener cb) {
        this.purchaseListener = cb;
    }

    public void setPurchaseListener1(PurchaseListener cb) {
        this.purchaseListener1 = cb;
    }

    public void setOnResultDataListener(OnResultDataListener cb) {
        this.resultDataListener = cb;
    }

    public interface PurchaseListener {
        void onPurchase(Transaction transaction, int id);
    }
    public interface OnResultDataListener {
        void onResultData(Bundle data);
    }

}
