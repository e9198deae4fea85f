/*
 * Wraps the Play Billing client in one shared instance that connects to the service, checks
 * subscription support, looks up a product, opens the purchase screen and passes results to
 * registered callbacks. startDataSourceConnections must run before any other call that uses
 * billingClient, because the client is only created there. Purchase results from the library
 * arrive in onPurchasesUpdated, and launchBillingFlow calls the same method directly to report its
 * own early failures. The payload from the latest launchBillingFlow is kept in one field and
 * handed to every callback, including those raised by queryPurchasesAsync.
 * acknowledgeNonConsumablePurchasesAsync then acknowledges or consumes the purchases it is given.
 */
package ru.zenrovik.android.billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import ru.zenrovik.android.App;

public class BillingRepository implements PurchasesUpdatedListener, BillingClientStateListener {

    private static final String TAG = "BillingRepository";
    /**
     * Shared instance created by getInstance; once it exists, the Application passed to later
     * calls is ignored.
     */
    private static BillingRepository INSTANCE = null;

    // BillingClient for the BillingLibrary
    private BillingClient billingClient = null;
    /**
     * Response code from the last setup attempt, starting at 0; launchBillingFlow reads it only to
     * stop early when setup reported BILLING_UNAVAILABLE.
     */
    private int connected_res = 0; // код ошибки
    /**
     * Listeners notified in registration order; registerCallbacks adds each one at most once.
     */
    private ArrayList<ICallbackBillingFlow> callbacks = new ArrayList<>();
    private Application app;
    /**
     * Payload from the most recent launchBillingFlow call; each launch overwrites it, and it is
     * returned with every callback until the next launch.
     */
    private Object payload;

    public BillingRepository(Application app) {
        this.app = app;
    }

    /**
     * Returns the shared instance, creating it with the given Application only on the first call.
     */
    public static BillingRepository getInstance(Application app) {
        if (INSTANCE == null) {
            INSTANCE = new BillingRepository(app);
        }
        return INSTANCE;
    }

    /**
     * Creates the client if needed and starts connecting; billingClient stays null until this
     * runs, so queryPurchasesAsync, launchBillingFlow and the acknowledge method need this call
     * first.
     */
    public void startDataSourceConnections() {
        Log.d(TAG, "startDataSourceConnections");
        instantiateAndConnectToPlayBillingService();
    }

    public void endDataSourceConnections() {
        // billingClient is dereferenced without a null check, so startDataSourceConnections must
        // have run.
        billingClient.endConnection();
        Log.d(TAG, "endDataSourceConnections");
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Stored so launchBillingFlow can stop early later; the switch below only logs non-OK
        // results and starts no retry.
        connected_res = billingResult.getResponseCode();
        Log.d(TAG, "connected_res = " + connected_res);
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                Log.d(TAG, billingResult.getDebugMessage());
            default:
                Log.d(TAG, billingResult.getDebugMessage());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
        // Reconnects at once; connectToPlayBillingService does not call startConnection when the
        // client already reports ready.
        connectToPlayBillingService();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // OK passes the purchases list to every callback. Any other code, including the codes
        // launchBillingFlow builds itself, goes to onPurchaseCancel. Both calls carry the stored
        // payload.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (ICallbackBillingFlow callback : callbacks) {
                callback.onPurchase(purchases, payload);
            }
        } else {
            for (ICallbackBillingFlow callback : callbacks) {
                callback.onPurchaseCancel(billingResult.getResponseCode(), payload);
            }
        }
    }


    private void instantiateAndConnectToPlayBillingService() {
        if (billingClient == null) {
            // Built once and reused on every reconnect; pending purchases are enabled and this
            // object is set as the purchase listener.
            billingClient = BillingClient.newBuilder(app.getApplicationContext())
                    .enablePendingPurchases()
                    .setListener(this).build();
        }
        connectToPlayBillingService();
    }

    /**
     * Returns true when a connection attempt was started and false when the client was already
     * ready; the callers here ignore the value.
     */
    private boolean connectToPlayBillingService() {
        Log.d(TAG, "connectToPlayBillingService");
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
            return true;
        }
        return false;
    }

    /**
     * Query Google Play Billing for existing purchases.
     *
     * <p>Purchases that are still not acknowledged two minutes after they were made are
     * reported to the callbacks as unfinished.
     */
    public void queryPurchasesAsync() {
        Log.d(TAG, "queryPurchasesAsync called");

        // When the client is not ready the method returns without calling any callback. Despite
        // the name, both queries below return their results directly to this method.
        if (billingClient.isReady()){
            // A set, so in-app and subscription results are merged into one collection.
            HashSet<Purchase> purchases= new HashSet<>();
            Purchase.PurchasesResult inApp = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            Log.d(TAG, "queryPurchasesAsync INAPP results: ${result?.purchasesList?.size}");
            if(inApp!=null && inApp.getPurchasesList()!=null) purchases.addAll(inApp.getPurchasesList());
            // Subscriptions are queried only when the feature check returns OK; otherwise only
            // in-app purchases are checked.
            if (isSubscriptionSupported().getResponseCode() == BillingClient.BillingResponseCode.OK){
                Purchase.PurchasesResult subs = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                if (subs!=null && subs.getPurchasesList()!=null) purchases.addAll(subs.getPurchasesList());
                Log.d(TAG, "queryPurchasesAsync SUBS results: ${result?.purchasesList?.size}");
            }
            if (!purchases.isEmpty()) {

                List<Purchase> unfinished_purchases = new ArrayList<>();
                for (Purchase purchase : purchases){
                    // Unfinished means not acknowledged and older than 2*60*1000 = 120000 ms. For
                    // example, a purchase made 90 s ago is skipped, while one made 3 minutes ago
                    // (180000 > 120000) is reported.
                    if ( !purchase.isAcknowledged() && (System.currentTimeMillis()-purchase.getPurchaseTime()>2*60*1000) ) {
                        unfinished_purchases.add(purchase);
                    }
                }
                // Callbacks fire only when at least one purchase qualifies; an empty result
                // produces no notification.
                if (unfinished_purchases.size()>0){
                    for (ICallbackBillingFlow callback : callbacks) {
                        callback.onUnfinishedPurchase(unfinished_purchases, payload);
                    }

                }
            }
        }
    }

    private BillingResult isSubscriptionSupported() {
        // Also used by launchBillingFlow before a subscription purchase; the result is returned
        // unchanged, so callers compare its code themselves.
        BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        switch (billingResult.getResponseCode()) {
            // Response code -1 triggers a reconnect attempt, but the same result is still
            // returned, so the caller still sees the failure.
            case -1:
                connectToPlayBillingService();
                break;
            case BillingClient.BillingResponseCode.OK:
                break;
            default:
                Log.w(TAG, "isSubscriptionSupported() error: ${billingResult.debugMessage}");
        }
        return billingResult;
    }

    /**
     * Acknowledges auto-renewing purchases and consumes the other ones.
     *
     * @param purchases the List of purchases to acknowledge.
     */
    public void acknowledgeNonConsumablePurchasesAsync(List<Purchase> purchases) {
        // A null list is ignored; otherwise each purchase is handled according to its state, its
        // acknowledged flag and its auto-renew flag.
        if (purchases==null) return;
        for (int i=0; i<purchases.size(); i++ ){
            Purchase purchase = purchases.get(i);
            // IF statement 1 valid purchase, 2 not acknowledge +  3 autorenew
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged() && purchase.isAutoRenewing()) {
                // Purchased, unacknowledged, auto-renewing items are acknowledged by token; a
                // non-OK result is only logged.
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            Log.d(TAG, "acknowledgeNonConsumablePurchasesAsync response is " + billingResult.getDebugMessage());
                        }
                    }
                });
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged() && !purchase.isAutoRenewing()) {
                // IF statement 1 valid purchase, 2 not acknowledge +  3 not autorenew - consume the purchase
                ConsumeParams consumeParmas = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                // Any other purchased, unacknowledged item is consumed, which also lets the same
                // product be bought again; the result is ignored. Pending purchases and already
                // acknowledged ones match neither branch and are left as they are.
                billingClient.consumeAsync(consumeParmas, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String s) {

                    }
                });
            }
        }
    }

    /**
     * Launching the billing flow.
     * <p>
     * Launching the UI to make a purchase requires a reference to the Activity that starts
     * the flow. When the flow is finished, onPurchasesUpdated() is triggered on
     * the BillingClient's PurchasesUpdatedListener.
     *
     * @param activity        to start/launch the BillingFlow from
     * @param skuId           the id of the sku
     * @param billing_product the sku type
     * @param transactionId   the transaction id
     * @param eventID         the event id
     * @param payload         object passed back to the callbacks
     */
    public void launchBillingFlow(Activity activity, String skuId, String billing_product, int transactionId, int eventID, Object payload) {

        // Stored before any check, so the early failure paths below also report this payload.
        this.payload = payload;

        // Setup reported billing unavailable: this goes through onPurchasesUpdated, so each
        // callback gets onPurchaseCancel, and the flow stops.
        if (connected_res == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build(), null);
            return;
        }

        BillingResult isSubsSupportedResponse = null;
        // Only a SUBS type runs the feature check; INAPP and any other string leave
        // isSubsSupportedResponse null and go straight to the product lookup.
        switch (billing_product) {
            case BillingClient.SkuType.SUBS:
                isSubsSupportedResponse = isSubscriptionSupported();
                break;
            case BillingClient.SkuType.INAPP:
                break;
        }
        Log.d(TAG, "launchBillingFlow res = " + (isSubsSupportedResponse == null ? "null" : isSubsSupportedResponse.getResponseCode()));

        // A non-OK feature result is passed on unchanged, so callbacks receive its code through
        // onPurchaseCancel.
        if ((isSubsSupportedResponse != null) && (isSubsSupportedResponse.getResponseCode() != BillingClient.BillingResponseCode.OK)) {
            // Subscriptions are not available, report the failure to the callbacks.
            onPurchasesUpdated(isSubsSupportedResponse, null);
            return;
        } else {
            // We made it past all the checks, do the BillingFlow
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(Collections.singletonList(skuId)).setType(billing_product);
            // The details lookup is asynchronous, and the purchase screen opens only from its
            // listener, using the first SkuDetails returned.
            billingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> list) {
                            // Process the result.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                                Log.d(TAG, "onSkuDetailsResponse list = " + list);
                                if (list.size() == 0) {
                                    // An empty list and a failed lookup both reach callbacks as
                                    // response code 90 through onPurchaseCancel.
                                    onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(90).build(), null);
                                } else {
                                    // Passes the first SkuDetails to the overload below, together
                                    // with the transaction and event ids.
                                    launchBillingFlow(activity, list.get(0), transactionId, eventID, payload);
                                }
                            } else {
                                onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(90).build(), null);
                            }
                        }
                    });
        }

    }

    /**
     * Launching the billing flow.
     * <p>
     * Launching the UI to make a purchase requires a reference to the Activity that starts
     * the flow. When the flow is finished, onPurchasesUpdated() is triggered on
     * the BillingClient's PurchasesUpdatedListener.
     *
     * @param activity to launch the BillingFlow from
     * @param sku the SkuDetails for the in-app or subscription product
     */
    public void launchBillingFlow(Activity activity, SkuDetails sku,int transaction_id,int event_id, Object payload) {

        // The account id is the current user's id as text, or "0" when there is no user info. The
        // profile id joins the two ids with a comma: transaction 15 and event 7 give "15,7".
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(sku)
                .setObfuscatedAccountId(String.valueOf(App.getUserInfo()==null ? 0 : App.getUserInfo().getId()))
                .setObfuscatedProfileId(String.valueOf(transaction_id) + "," + String.valueOf(event_id))
                .build();
        // The result is only logged; the purchase outcome arrives later through
        // onPurchasesUpdated.
        BillingResult res = billingClient.launchBillingFlow(activity, flowParams);
        Log.d(TAG, "launchBillingFlow res = " + res.getResponseCode());
        Log.d(TAG, "launchBillingFlow res = " + res.getDebugMessage());

    }

    /**
     * Looks up product details for the given type and ids and only logs them; nothing is returned
     * or stored.
     */
    private void querySkuDetailsAsync(String skuType, List<String> skuList) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(skuType)
                .build();

        Log.d(TAG, "querySkuDetailsAsync for $skuType");

        SkuDetailsResponseListener listener = new SkuDetailsResponseListener()  {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, billingResult.getDebugMessage());
                } else if (list != null) {

                    for (int i =0; i<list.size();i++) {
                        Log.d(TAG, "sku purchased  = " + String.valueOf(list.get(i)));
                    }
                }
            }
        };

        // Now query Google Play Billing for the list of prices.
        billingClient.querySkuDetailsAsync(params, listener);
    }

    /**
     * Builds a JSON string holding the product id, user id, event id, creation time in
     * milliseconds and transaction id. App.getUserInfo() is dereferenced without a null check, so
     * it must already be set.
     */
    public String getProfileParams(String sku,int event_id,int transaction_id) {

        final ProfileParams params = new ProfileParams();
        params.sku = sku;
        params.user_id = App.getUserInfo().getId();
        params.event_id = event_id;
        params.create = System.currentTimeMillis();
        params.transaction_id= transaction_id;

        return new Gson().toJson(params);
    }

    /**
     * Gson uses these public field names as the JSON keys.
     */
    public class ProfileParams {
        public String sku;
        public int user_id;
        public int event_id;
        public long create;
        public int transaction_id;
    }

    public void registerCallbacks(ICallbackBillingFlow callbackBillingFlow) {
        // A callback that equals one already in the list is not added again.
        if (!callbacks.contains(callbackBillingFlow)) callbacks.add(callbackBillingFlow);
    }

    public void unregisterCallbacks(ICallbackBillingFlow callbackBillingFlow) {
        // Removing a callback that was never registered has no effect.
        callbacks.remove(callbackBillingFlow);
    }

    /**
     * Receivers of purchase outcomes; each method gets the payload stored by the latest launch.
     */
    public interface ICallbackBillingFlow {
        public void onPurchase(List<Purchase> purchases, Object payload);
        public void onPurchaseCancel(int responceCode, Object payload);
        public void onUnfinishedPurchase(List<Purchase> purchases, Object payload);
    }

    /**
     * Wrapper that makes getReceipt produce an object with a single receipt key.
     */
    private class Receipt {
        public String receipt;

        public Receipt(String receipt) {
            this.receipt = receipt;
        }
    }

    public String getReceipt(String jsonReceipt) {
        // The receipt text becomes a JSON string value under "receipt", quoted and escaped by
        // Gson, not a nested object.
        return new Gson().toJson(new Receipt(jsonReceipt));
    }
}
