/*
 * Loads a game's highlights from the API and hands the outcome to its view state. getHighlights
 * raises the load flag and runs the request on the io scheduler. On the ui scheduler it then
 * parses a successful body into rows or maps a failed response or a thrown error to an ErrorItem,
 * and afterwards lowers the flag. The fragment reads the flag through getLoadState to avoid
 * overlapping refreshes and also lowers it itself through setLoadState. Each subscription is added
 * to the base class's composite disposable.
 */
package ru.zenrovik.android.ui.game_statistic_highlights;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.common.ItemsResponseDeserialize;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class GameHighlightPresenter extends BasePresenter<GameHighlightView> {

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    public GameHighlightPresenter() {
        // The fields are injected inside the constructor, so mContext and apiMain are already set
        // when construction returns.
        App.getAppComponent().inject(this);
    }

    public void onItemClick(BaseObject item, int action) {

    }

    private static final String TAG = "GameHighlightPresenter";

    public void getHighlights(int id_game) {
        Log.d(TAG, "getHighlights");
        setLoadState(true);
        getViewState().onStartLoad();
        // Example: an unsuccessful HTTP status goes through parseError to onError, while a network
        // exception lands in the second consumer and shows the default error row.
        getCompositeDisposable().add(apiMain.gameHighlights(id_game)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> result) throws Exception {
                        if (result.isSuccessful()) {
                            if (result.body() != null) {
                                // string() reads the whole body once. A null body is passed on as
                                // null, and the fragment turns that into its placeholder row.
                                getViewState().onLoadData(getList(result.body().string()));
                            } else {
                                getViewState().onLoadData(null);
                            }
                        } else {
                            getViewState().onError(parseError(result).getError());
                        }
                        getViewState().onStopLoadLoad();
                        setLoadState(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure path clears the flag and sends onStopLoadLoad.
                        getViewState().onStopLoadLoad();
                        setLoadState(false);
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }));
    }


    /**
     * Not volatile; the shown writes happen in getHighlights' caller, in the fragment, and in
     * consumers observed on the ui scheduler.
     */
    private boolean load = false;
    public boolean getLoadState() {
        return load;
    }
    public void setLoadState(boolean load) {
        this.load = load;
    }

    /**
     * Returns null for null or empty JSON. On any parse exception, including a null result from
     * fromJson hitting addAll, it returns the still-empty list, and the fragment shows either
     * outcome as its placeholder row.
     */
    private ArrayList<BaseObject> getList(String json) {
        if (json == null || TextUtils.isEmpty(json))
            return null;
        ArrayList<BaseObject> result = new ArrayList<>();
        try {
            Log.d(TAG, "json = " + json);
            // The anonymous subclass keeps the generic type List<? extends BaseObject>, and
            // ItemsResponseDeserialize's adapter is registered for exactly that type, so it
            // deserializes the whole top-level array.
            Type listType = new TypeToken<List<? extends BaseObject>>() {
            }.getType();
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(listType, ItemsResponseDeserialize.create());
            Gson post = builder.create();
            result.addAll(post.<List<? extends BaseObject>>fromJson(json, listType));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return result;
    }
}
