/*
 * Drives in-app purchases between the view, the backend and the store billing library. getProducts
 * loads products from the API and keeps only Google-store offers. transactionInit opens a backend
 * transaction whose id is kept in transactionID, and launchBillingFlow then starts the store
 * dialog with this presenter as the tag. BillingRepository reports back through onPurchase,
 * onPurchaseCancel and onUnfinishedPurchase; the first two act only on events tagged with this
 * presenter, and the purchase paths are debounced by 100 ms before each purchase is finished or
 * re-sent against the current transactionID. A timer, started by startCheckUnfinishedPurchase for
 * logged-in users, asks the repository to query purchases again every 240 seconds.
 */
package ru.zenrovik.android.mvp.purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.billing.BillingRepository;
import ru.zenrovik.android.dao.PurchaseStates;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.interactor.PurchaseInteractor;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.V2.PPVInfo;
import ru.zenrovik.android.models.V2.ProductsOfferResponse;
import ru.zenrovik.android.models.billing.BusTransaction;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class PurchasePresenter
        extends BasePresenter<PurchaseView> implements BillingRepository.ICallbackBillingFlow {
    private static final String TAG = "PurchasePresenter";

    /**
     * 240 × 1000 = 240000 ms, so queries run every four minutes after an initial one-second delay.
     */
    private static final int UPDATE_PERIOD = 240 * 1000; //проверить непрозведенные покупки.

    @Inject
    BillingRepository billingRepository;
    /**
     * These hide BasePresenter's fields of the same names, so code in this class reads its own
     * copies.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    PurchaseInteractor purchaseInteractor;
    @Inject
    AuthInteractor authInteractor;
    @Inject
    PreferenceHelper preferences;

    /**
     * Built during field initialization, so it binds to the Looper of the thread that constructs
     * the presenter.
     */
    private TimerHandler mHandler1 = new TimerHandler(this);
    private Timer mTimerCounter;

    /**
     * True from the start of a getProducts request until its response or error arrives; read
     * through getLoadState.
     */
    private boolean load = false;
    /**
     * Backend id from the latest successful transactionInit, or 0 before one. Every later finish,
     * cancel and unfinished-purchase resend uses this single value.
     */
    private int transactionID = 0;
    /**
     * List from the latest onPurchase tagged with this presenter; it is acknowledged with the
     * store once the backend approves a finish.
     */
    private List<Purchase> lastPurchase = null;
    private Offer lastOffer;
    private Integer ppvID;

    /**
     * Shared by every transactionInit branch. On success the id is stored before the view is
     * notified, so a billing flow started in response is finished against that id.
     */
    private PurchaseInteractor.TransactionInitCallback transactionInitCallback =
            new PurchaseInteractor.TransactionInitCallback() {
                @Override
                public void onTransactionInit(int transactionId, Offer offer) {
                    transactionID = transactionId;
                    getViewState().onTransactionInit(transactionId, offer);
                }

                @Override
                public void onTransactionInitError(ErrorItem errorItem) {
                    getViewState().onTransactionInitError(errorItem);
                }
            };

    /**
     * Injection must run before billingRepository is used. After registerCallbacks, this presenter
     * receives billing events until onDestroy unregisters it.
     */
    public PurchasePresenter() {
        Log.d(TAG, "PurchasePresenter create");
        App.getAppComponent().inject(this);
        billingRepository.startDataSourceConnections();
        billingRepository.registerCallbacks(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        billingRepository.unregisterCallbacks(this);
    }

    /**
     * With no network the view gets onNetworkError and load is left unchanged. Otherwise the
     * request runs on the io scheduler, results arrive on the ui scheduler, and the subscription
     * is added to the composite disposable.
     */
    public void getProducts(ArrayList<Integer> ids) {
	    Log.d(TAG, "getProducts");
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }
        load = true;
        getCompositeDisposable().add(apiMain.getProductsOffer(ids)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ProductsOfferResponse>>() {
                    @Override
                    public void accept(Response<ProductsOfferResponse> resultReponse) throws Exception {
	                    Log.d(TAG, "getProduct accept");
                        // A non-success response or an empty body goes through parseError; a
                        // successful body that carries an error object is reported as it is.
                        if(resultReponse.isSuccessful() && resultReponse.body() != null) {
                            if (resultReponse.body().getError() == null) {

                                // Flattens products into their offers, stamping each offer with
                                // its product. For example, two products with 3 and 1 offers, of
                                // which 2 have store "google", yield a list of 2.
                                ArrayList<BaseObject> ml = new ArrayList<>();
                                for (int i = 0; i < resultReponse.body().getResult().size(); i++) {
                                    for (int k = 0; k < resultReponse.body().getResult().get(i).getOffers().size(); k++) {
                                        Offer offer = resultReponse.body().getResult().get(i).getOffers().get(k);
                                        offer.setProduct(resultReponse.body().getResult().get(i).getProduct());

                                        if ("google".equals(offer.getStore())) {
                                            ml.add(offer);
                                        }
                                    }
                                }
                                getViewState().onLoadProducts(ml);
                            } else {
                                getViewState().onLoadProductsError(resultReponse.body().getError());
                            }
                        } else {
                            getViewState().onLoadProductsError(parseError(resultReponse).getError());
                        }
                        load = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
	                    Log.d(TAG, "getProduct error");
                        load = false;
                        getViewState().onLoadProductsError(ErrorItem.getDefaultError());
                    }
                }));
    }

    public boolean getLoadState() {
        return load;
    }

    private void save_state(Offer offer) {
        // Only subscription offers are recorded; the row starts with eventId 0, count_ 0 and the
        // current time in milliseconds.
        if ("subscription".equals(offer.getResource())) {
            PurchaseStates p = new PurchaseStates();
            p.sku = offer.getSku();
            p.eventId = 0;
            p.op_time = System.currentTimeMillis();
            p.count_ = 0;
            purchaseStateInsert(p);
        }
    }


    public void transactionFinish(final String jsonText, int id, String oid) {
	    // The local state is updated before the network call. Approval then deletes it by the
	    // returned transaction id, while warn and error results leave it in place.
	    purchaseStateUpdate(id, 1);
        purchaseInteractor.transactionFinish(jsonText, id, oid, new PurchaseInteractor.TransactionFinishCallback() {
            @Override
            public void onTransactionFinishError(ErrorItem errorItem) {
                getViewState().onTransactionFinishError(errorItem);
                getViewState().hideProgress();
            }

            @Override
            public void onTransactionFinishResultApproved(TransactionFinishResponse response) {
	            purchaseStateDeleteByTID(response.getResult().getId());
                // Acknowledges the whole lastPurchase list, not only the purchase finished by this
                // call. Sticky posts keep the last BusTransaction for subscribers that register
                // later; codes 0, 1 and 2 mark approved, warn and error. Unlike warn and error,
                // approval does not call hideProgress here.
                billingRepository.acknowledgeNonConsumablePurchasesAsync(lastPurchase);
                EventBus.getDefault().postSticky(new BusTransaction(0, response.getResult()));
                getViewState().onTransactionFinish(response);
            }

            @Override
            public void onTransactionFinishResultWarn(TransactionFinishResponse response) {
                EventBus.getDefault().postSticky(new BusTransaction(1, response.getResult()));
                getViewState().onTransactionFinishResultWarn(response.getResult());
                getViewState().hideProgress();
            }

            @Override
            public void onTransactionFinishResultErr(TransactionFinishResponse response) {
                EventBus.getDefault().postSticky(new BusTransaction(2, response.getResult()));
                getViewState().onTransactionFinishResultErr(response.getResult());
                getViewState().hideProgress();
            }

            @Override
            public void notificationsEvent(int events) {
                notificationEvent(events);
            }
        });
    }

    /**
     * Removes the local state and reports the cause to the backend without waiting for a result;
     * the view only sees progress hidden.
     */
    public void transactionCancel(int id, String cause) {
        purchaseStateDeleteByTID(id);
        purchaseInteractor.transactionCancel(id, cause);
        getViewState().hideProgress();
    }

	/**
	 * Re-sends one store purchase to the backend. If the interactor reports it through
	 * onPurchaseSilent, only that single purchase is acknowledged, and the view is not updated.
	 */
	public void transactionUnFinish(final String jsonText, long id, final Purchase purchase) {
		Log.d(TAG, "transactionUnFinish");
		purchaseInteractor.transactionUnFinish(jsonText, id, purchase, new PurchaseInteractor.TransactionUnFinishCallback() {

			@Override
			public void onPurchaseSilent(Purchase purchase) {
				List<Purchase> list = new ArrayList<>();
				list.add(purchase);
				billingRepository.acknowledgeNonConsumablePurchasesAsync(list);
			}
		});
	}

    public void transactionInit(Offer offer, PPVInfo ppv, OnAirSchedule event) {
        Log.d(TAG, "purchase sku = " + offer.getSku());
        // Subscriptions, and offers whose kind contains "coins", open a transaction with no linked
        // id. Other offers take the id from ppv first, otherwise from event when it has a PPV
        // offer; with neither, the view gets a toast and no transaction is opened. A null resource
        // or kind throws NullPointerException.
        if (offer.getResource().equals("subscription")) {
            purchaseInteractor.transactionInit(offer, null, transactionInitCallback);
        } else if (offer.getKind().contains("coins")) {
            purchaseInteractor.transactionInit(offer, null, transactionInitCallback);
        } else {
          	if(ppv != null) {
		        purchaseInteractor.transactionInit(offer, ppv.getId(), transactionInitCallback);
	        } else if (event != null && event.getPpv_offer() != null) {
		        purchaseInteractor.transactionInit(offer, event.getId(), transactionInitCallback);
	        } else {
		        getViewState().hideProgress();
		        getViewState().showToast("Не удалось инициировать покупку");
	        }
        }
    }

    /**
     * Passes this presenter as the tag that onPurchase and onPurchaseCancel later compare by
     * identity.
     */
    public void launchBillingFlow(Activity activity, SkuDetails skuDetails, int version, int resource) {
        billingRepository.launchBillingFlow(activity, skuDetails, version, resource, this);
    }

    /**
     * Same tagging as the SkuDetails variant, but this one also shows progress right after
     * launching.
     */
    public void launchBillingFlow(Activity activity, String orderId, String token, int version, int skuType) {
        billingRepository.launchBillingFlow(activity, orderId, token, version, skuType, this);
        getViewState().showProgress();
    }

	@Override
	public void onPurchase(List<Purchase> purchases, Object p) {
		Log.d(TAG, "onPurchase");
		Log.d(TAG, "onPurchase list size = " + (purchases == null ? 0 : purchases.size()));
		// Events tagged with another object are ignored. lastPurchase is set at once, but pending
		// runs are cleared before the new post, so two reports within 100 ms collapse into one run
		// over the later list.
		if (p == this) {
			lastPurchase = purchases;
			eTwicePurchase.removeCallbacksAndMessages(null);
			PRunnable r = new PRunnable(this, purchases);
			eTwicePurchase.postDelayed(r, 100);
		}
	}

	@Override
    public void onPurchaseCancel(int resCode, Object p) {
	    Log.d(TAG, "onPurchaseCancel res = " + resCode);
	    Log.d(TAG, "onPurchaseCancel p = " + p);
	    Log.d(TAG, "onPurchaseCancel t = " + this);
        // Cancels the current transactionID, using the result code as the cause. hideProgress is
        // posted to a Handler on the calling thread, so it runs after the current message; codes 3
        // and 90 also show a toast, other codes only hide progress.
        if (p == this) {
	        transactionCancel(transactionID, String.valueOf(resCode));
	        Handler h = new Handler();
	        h.post(new Runnable() {
		        @Override
		        public void run() {
			        getViewState().hideProgress();
		        }
	        });
            switch (resCode) {
	            case 3: // billing unavailable
		            getViewState().showToast("Сервис покупок недоступен");
		            break;
                case 90:
                    getViewState().showToast("Продукт не найден");
                    break;
	            default:
		            break;

            }
        }
    }

    /**
     * Дополнительная проверка покупок, не подтвержденных на бэкенде.
     */
	@Override
	public void onUnfinishedPurchase(List<Purchase> purchases, Object p) {
		// There is no tag check here, so every report is handled. The same 100 ms debounce uses
		// its own handler, so it never cancels a pending onPurchase run.
		eTwicePurchase1.removeCallbacksAndMessages(null);
		PRunnable1 r = new PRunnable1(this, purchases);
		eTwicePurchase1.postDelayed(r, 100);
	}



	/**
	 * Created with the presenter, so construction needs a thread with a Looper, and posted
	 * runnables run on that thread.
	 */
	private Handler eTwicePurchase = new Handler();

    private Handler eTwicePurchase1 = new Handler();
	/**
	 * Inner class, so transactionID is read from the presenter when the runnable runs, not when it
	 * is posted. Every purchase in the list is finished against that one id.
	 */
	public class PRunnable implements Runnable {
    	private PurchasePresenter presenter;
		private List<Purchase> list;
		public PRunnable(PurchasePresenter presenter, List<Purchase> list ) {
			this.presenter = presenter;
			this.list = list;
		}

		@Override
		public void run() {
			if (presenter == null) return;
			if (list == null) return;
			for (int i = 0; i < list.size(); i++) {
			    Log.d(TAG, " purchase getOrderId = " + list.get(i).getOrderId());
			    Log.d(TAG, " purchase getSignature = " + list.get(i).getSignature());
			    // Account identifiers may be absent, so each value is logged only when both the
			    // holder and the value are non-null.
			    if (list.get(i).getAccountIdentifiers() != null &&  list.get(i).getAccountIdentifiers().getObfuscatedAccountId() != null) {
				    Log.d(TAG, " purchase getAccountIdentifiers = " + list.get(i).getAccountIdentifiers().getObfuscatedAccountId());
			    } else {
				    Log.d(TAG, " purchase getAccountIdentifiers = ");
			    }
			    if (list.get(i).getAccountIdentifiers() != null && list.get(i).getAccountIdentifiers().getObfuscatedProfileId() != null) {
				    Log.d(TAG, " purchase getObfuscatedProfileId = " + list.get(i).getAccountIdentifiers().getObfuscatedProfileId());
			    } else {
				    Log.d(TAG, " purchase getObfuscatedProfileId = ");
			    }
				presenter.transactionFinish(list.get(i).getOriginalJson(), transactionID, list.get(i).getOrderId());
			}
		}
	}



    /**
     * Same as PRunnable, but sends each purchase through transactionUnFinish, with transactionID
     * widened to long.
     */
    public class PRunnable1 implements Runnable {
		private PurchasePresenter presenter;
		private List<Purchase> list;
		public PRunnable1(PurchasePresenter presenter, List<Purchase> list ) {
			this.presenter = presenter;
			this.list = list;
		}
		@Override
		public void run() {
			if (presenter == null) return;
			if (list == null) return;
			for (int i = 0; i < list.size(); i++) {
				Log.d(TAG, " purchase getOrderId = " + list.get(i).getOrderId());
				Log.d(TAG, " purchase getSignature = " + list.get(i).getSignature());
				if (list.get(i).getAccountIdentifiers() != null &&  list.get(i).getAccountIdentifiers().getObfuscatedAccountId() != null) {
					Log.d(TAG, " purchase getAccountIdentifiers = " + list.get(i).getAccountIdentifiers().getObfuscatedAccountId());
				} else {
					Log.d(TAG, " purchase getAccountIdentifiers = ");
				}
				if (list.get(i).getAccountIdentifiers() != null && list.get(i).getAccountIdentifiers().getObfuscatedProfileId() != null) {
					Log.d(TAG, " purchase getObfuscatedProfileId = " + list.get(i).getAccountIdentifiers().getObfuscatedProfileId());
				} else {
					Log.d(TAG, " purchase getObfuscatedProfileId = ");
				}
				presenter.transactionUnFinish(list.get(i).getOriginalJson(), transactionID, list.get(i));
			}
		}
	}

    public void startCheckUnfinishedPurchase() {
    	// Does nothing when logged out. initCounterTimer cancels any running timer first, so
    	// repeated calls restart the schedule instead of stacking timers.
    	if(!preferences.isLogin()) return;
    	initCounterTimer();
    }

    public void stopCheckUnfinishedPurchase() {
    	cancelCounterTimer();
    }

	/**
	 * Holds the presenter only through a WeakReference, and drops messages once the presenter has
	 * been collected.
	 */
	static class TimerHandler extends Handler {
		private final WeakReference<PurchasePresenter> presenter;

		TimerHandler(PurchasePresenter presenter) {
			this.presenter = new WeakReference<>(presenter);
		}

		@Override
		public void handleMessage(Message msg) {
			PurchasePresenter p = presenter.get();
			if (p != null) {
				p.handleTimer(msg);
			}
		}
	}

	private void initCounterTimer() {
		cancelCounterTimer();
		mTimerCounter = new Timer();
		// The TimerTask runs on the Timer's own thread, so it only sends message 1 to mHandler1,
		// which moves the query to the handler's thread. The first run comes after 1000 ms, then
		// one every UPDATE_PERIOD.
		mTimerCounter.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				mHandler1.obtainMessage(1).sendToTarget();
			}
		}, 1000, UPDATE_PERIOD);
	}

	private void cancelCounterTimer() {
		// A cancelled Timer cannot schedule new tasks, so the field is nulled and initCounterTimer
		// builds a fresh one.
		if (mTimerCounter != null) {
			mTimerCounter.cancel();
			mTimerCounter.purge();
			mTimerCounter = null;
		}
	}

	private void handleTimer(Message msg) {
    	// Login is checked again on every tick, since it can change after the timer starts.
    	// Exceptions from the query are printed and swallowed, so they never leave handleMessage;
    	// the message contents are not used.
    	if(!preferences.isLogin()) return;
		try {
			billingRepository.queryPurchasesAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
