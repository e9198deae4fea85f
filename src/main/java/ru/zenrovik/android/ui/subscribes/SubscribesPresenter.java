/*
 * Loads a menu from the app's assets and delivers it to the subscriptions view. getMenu marks
 * loading, reads "menu.json" as text, and parses it with Gson using a custom deserializer for
 * BaseObject lists. It then passes the result to the view on the Android main thread. The context
 * and API client are injected in the constructor, so they are ready before any method runs. The
 * loading flag is cleared on both the success and the error path.
 */
package ru.zenrovik.android.ui.subscribes;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.common.MenuItemsResponseDeserialize;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class SubscribesPresenter extends BasePresenter<SubscribesView> {
    private static final String TAG = "ProfilePresenter";
    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    public SubscribesPresenter() {
        // Injection runs inside the constructor, so mContext is set before getMenu can call
        // getJSON.
        App.getAppComponent().inject(this);
    }

    private boolean loading = false;

    public void getMenu() {
        Log.d(TAG, "getData");

        // The view is told that loading has started before any file work begins.
        getViewState().onStartLoad();
        loading = true;
        // No subscribeOn is applied, so reading and parsing the asset run on whatever thread calls
        // getMenu; only delivery is moved to the main thread.
        Observable.just(0)
                .map(new Function<Integer, ArrayList<BaseObject>>() {


                    @Override
                    public ArrayList<BaseObject> apply(Integer section) {
                        Log.d(TAG, "section = " + section);
                        ArrayList<BaseObject> items = new ArrayList<>();
                        String s = getJSON("menu.json");
                        // The anonymous TypeToken subclass captures the generic list type, which
                        // is also the key the custom deserializer is registered under.
                        Type arrayOfC = new TypeToken<List<? extends BaseObject>>() {
                        }.getType();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(arrayOfC, MenuItemsResponseDeserialize.create());
                        Gson gson = gsonBuilder.create();
                        // If getJSON returned an empty string after an IOException, Gson yields
                        // null and addAll throws. That exception reaches the error consumer below.
                        List<? extends BaseObject> b = gson.fromJson(s, arrayOfC);
                        items.addAll(b);
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<BaseObject>>() {
                    @Override
                    public void accept(ArrayList<BaseObject> items) throws Exception {
                        getViewState().onLoadData(items);
                        loading = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        loading = false;
                        // The view gets a null ErrorItem, so its onError must accept null.
                        getViewState().onError(null);
                    }
                });
    }

    private String getJSON(String filePath) {
        String json = "";
        try {
            InputStream is = mContext.getAssets().open(filePath);
            // The buffer is sized from available() and filled by a single read call, and the bytes
            // are decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();

        }
        // Returns an empty string when opening or reading the asset fails, after printing the
        // stack trace.
        return json;
    }

    public void onClickItem(BaseObject item) {
    }
}
