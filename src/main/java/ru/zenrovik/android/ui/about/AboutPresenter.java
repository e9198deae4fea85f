/*
 * Loads a menu from the bundled asset menu.json and hands it to the view. getMenu signals
 * onStartLoad, then an RxJava chain reads the asset through getJSON, parses it with Gson using the
 * MenuItemsResponseDeserialize adapter, and delivers the list or an error on the Android main
 * thread. The injected mContext supplies the asset manager, and the loading flag is set at the
 * start and cleared on either outcome.
 */
package ru.zenrovik.android.ui.about;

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

public class AboutPresenter extends BasePresenter<AboutView> {
    private static final String TAG = "AboutPresenter";
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    private boolean loading = false;

    /**
     * The app's Dagger component fills the fields here, so mContext is set before getMenu or
     * getJSON can use it.
     */
    public AboutPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getMenu() {
        Log.d(TAG, "getData");
        getViewState().onStartLoad();
        loading = true;
        // The single 0 only triggers the map; with no subscribeOn, reading and parsing run on the
        // thread that calls getMenu, and only the callbacks move to the main thread.
        Observable.just(0)
                .map(new Function<Integer, ArrayList<BaseObject>>() {
                    @Override
                    public ArrayList<BaseObject> apply(Integer section) {
                        Log.d(TAG, "section = " + section);
                        ArrayList<BaseObject> result = new ArrayList<>();
                        String json = getJSON("menu.json");

                        // The anonymous TypeToken subclass keeps the generic List type at runtime,
                        // so the registered adapter matches the exact type passed to fromJson.
                        Type listType = new TypeToken<List<? extends BaseObject>>() {
                        }.getType();
                        GsonBuilder builder = new GsonBuilder();
                        builder.registerTypeAdapter(listType, MenuItemsResponseDeserialize.create());
                        Gson gson = builder.create();
                        result.addAll(gson.<List<? extends BaseObject>>fromJson(json, listType));
                        return result;
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ArrayList<BaseObject>>() {
                            @Override
                            public void accept(ArrayList<BaseObject> objects) throws Exception {
                                getViewState().onLoadData(objects);
                                loading = false;
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any failure in reading or parsing lands here, and the view gets
                                // onError with a null ErrorItem.
                                loading = false;
                                getViewState().onError(null);
                            }
                        });
    }

    /**
     * Returns the asset's text decoded as UTF-8, or an empty string if opening or reading throws
     * IOException.
     */
    private String getJSON(String name) {
        String data = "";
        InputStream is = null;
        try {
            is = mContext.getAssets().open(name);

            int size  = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            data = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    public void onClickItem(BaseObject item) {
    }

}
