/*
 * Builds the purchase menu from a bundled JSON asset, keeps only the entries that are visible
 * purchase items, and sends them to the view. A tap on an entry routes to a screen chosen by that
 * entry's type string. getPurchases tells the view loading has started, parses inside an Rx map
 * step, then delivers either the list or an error on the main thread. The subscription is added to
 * the base presenter's composite disposable. The loading flag stays true from the start of a
 * request until its result or error arrives.
 */
package ru.zenrovik.android.ui.purchase;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.common.PurchaseItemsResponseDeserialize;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.PurchaseItem;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class PurchaseFPresenter extends BasePresenter<PurchaseFView> {

    private static final String TAG = "PurchasePresenter";

    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    PreferenceHelper preferences;

    /**
     * Set true by getPurchases and cleared in both the success and the error callback.
     */
    private boolean loading = false;

    public PurchaseFPresenter() {
        super();
        // Field injection runs here, so mContext is set before getPurchases reads the asset.
        App.getAppComponent().inject(this);
    }

    public void getPurchases() {
        Log.d(TAG, "getPurchases");

        // The view is told loading has started before any work is scheduled.
        getViewState().onStartLoad();
        loading = true;
        getCompositeDisposable().add(
                Observable.just(0)
                        .map(section -> {
                            // The source emits only 0, so section is always 0 and this map runs
                            // exactly once per request.
                            Log.d(TAG, "section = " + section);
                            ArrayList<BaseObject> result = new ArrayList();
                            String json = getJSON("iapurchases.json");
                            // The anonymous TypeToken subclass captures the full generic list
                            // type; the deserializer below is registered for this type, and
                            // fromJson must be called with the same type for it to be used.
                            Type BaseObjectListType = new TypeToken<List<? extends BaseObject>>() {
                            }.getType();
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.registerTypeAdapter(BaseObjectListType, PurchaseItemsResponseDeserialize.create());
                            Gson gson = gsonBuilder.create();
                            List<BaseObject> lines = gson.fromJson(json, BaseObjectListType);

                            // keep only purchase items marked as visible
                            for (int i = 0; i < lines.size(); i++) {
                                // Entries of any other BaseObject subtype are dropped. For
                                // example, a list holding a visible purchase item, a hidden
                                // purchase item and a non-purchase object yields a result of one
                                // entry.
                                if(lines.get(i) instanceof PurchaseItem) {
                                    PurchaseItem purchaseItem = (PurchaseItem) lines.get(i);
                                    if(purchaseItem.isVisible()) {
                                        result.add(lines.get(i));
                                    }
                                }
                            }
                            return result;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            getViewState().onLoadData(data);
                            loading = false;
                        }, error -> {
                            loading = false;
                            getViewState().onError(null);
                        })
        );
    }

    /**
     * Sizes the buffer from available(), fills it with one read and decodes the bytes as UTF-8. On
     * IOException the stack trace is printed and the initial value is returned, so the caller gets
     * no exception.
     */
    private String getJSON(String fileName) {
        String json = "";
        try {
            InputStream is = mContext.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    /**
     * A switch on a null String throws, so getType must not return null here; a type not listed
     * below falls through and does nothing.
     */
    public void onClickItem(PurchaseItem purchaseItem) {
        String product = purchaseItem.getType();
        switch (product) {
            case "subscribe":
                navigateToProductsSubscribe(-1,"",-1, false);
                break;
            case "mbonus":
                navigateToMBonus();
                break;
            case "tickets":
                navigateToTicketsEvents();
                break;
            case "vip":
                navigateToVipPurchase();
                break;
            case "match_shop":
                navigateToFeedShops();
                break;
            case "tvprograms":
                navigateToTvPrograms(-1);
                break;
            case "coins":
                navigateToProductCoins();
                break;

        }
    }
}
