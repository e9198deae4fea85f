/*
 * Loads a paged list of games for the second screen and pushes it to the view. getGames, refresh
 * and getGamesNext set the page and all funnel into getInternal, which requests LIMIT_DEFAULT
 * items at the matching offset, turns the HTTP response into a MapResult off the main thread, and
 * reports it on the main thread through the view state. The page and type fields persist between
 * calls, so refresh and getGamesNext reuse the last type. The page is rolled back whenever a load
 * delivers no list. Dependencies are injected in the constructor, before any load can run.
 */
package ru.zenrovik.android.ui.second_screen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.common.SecondScreenResponseDeserialize;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.MapResult;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class SecondScreenPresenter extends BasePresenter<SecondScreenView> {


    private static final String TAG = "SecondScreenPresenter";

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Page size, and also the threshold for appending a Loader item: a full page of 20 signals
     * that more may follow.
     */
    private static final int LIMIT_DEFAULT = 20;
    public static final int ON_FROM_GAME = 20;

    /**
     * One-based page number of the current request; getInternal turns it into an offset of (page -
     * 1) * LIMIT_DEFAULT.
     */
    private int page = 1;
    private String type;

    /**
     * Set to true when a request starts and cleared by most of the result and error branches; read
     * through getLoadState.
     */
    private boolean loading = false;
    private boolean load_categories = false;

    public SecondScreenPresenter() {
        super();
        // The @Inject fields are filled here, so mContext and apiMain are ready before the first
        // load.
        App.getAppComponent().inject(this);
    }

    public void getGames(int page, String type) {
        Log.d(TAG, "getMatches");
        this.page = page;
        this.type = type;

        // Pages start at 1, and a page of 0 or less would give a negative offset, so it is
        // clamped: getGames(0, t) requests offset 0.
        if (this.page <= 0) {
            this.page = 1;
        }
        getInternal(this.page, type, false);
    }

    /**
     * Restarts from the first page with the type last passed to getGames; silent is handed through
     * unchanged to onLoadData.
     */
    public void refresh(boolean silent) {
        page = 1;
        getInternal(page, type, silent);
    }

    /**
     * The page is advanced before the request and is rolled back if the request fails.
     */
    public void getGamesNext() {
        Log.d(TAG, "getGamesNext");
        page++;
        getInternal(page, type, false);
    }

    private void getInternal(final int page, final String type, final boolean silent) {
        Log.d(TAG, "getInternal");
        loading = true;

        // Example: page 3 asks for limit 20 at offset (3 - 1) * 20 = 40, that is items 41 to 60.
        getCompositeDisposable().add(
                apiMain.getGameList(
                        LIMIT_DEFAULT,
                        (page - 1) * LIMIT_DEFAULT,
                        type)
                        .observeOn(getSchedulerProvider().io())
                        .subscribeOn(getSchedulerProvider().io())
                        .map(new Function<Response<ResponseBody>, MapResult>() {
                            @Override
                            public MapResult apply(Response<ResponseBody> games) throws Exception {

                                MapResult mapResult = new MapResult();
                                // For a failed response the error is parsed, and if OkHttp holds a
                                // cached copy with a body, that list is used as a fallback, so one
                                // result can carry both an error and data.
                                if(!games.isSuccessful()) {

                                    mapResult.setErrorResult(parseError(games));

                                    if(games.raw().cacheResponse()!=null && games.raw().cacheResponse().body()!=null) {
                                        Log.d(TAG, "get from cache");
                                        mapResult.setList(getList(games.raw().cacheResponse().body().string()));
                                        // A full page gets a trailing Loader item, so 20 games
                                        // become 21 entries; a shorter page gets none.
                                        if (mapResult.getList() != null && mapResult.getList().size() >= LIMIT_DEFAULT) {
                                            mapResult.getList().add(new Loader());
                                        }
                                    }


                                } else {
                                    // A successful response without a body leaves the list null,
                                    // which the subscriber reports as a load error.
                                    if(games.body()!=null) {
                                        mapResult.setList(getList(games.body().string()));
                                        if (mapResult.getList() != null && mapResult.getList().size() >= LIMIT_DEFAULT) {
                                            mapResult.getList().add(new Loader());
                                        }
                                    }
                                }

                                return mapResult;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(new Consumer<MapResult>() {
                            @Override
                            public void accept(MapResult result) throws Exception {
                                Log.d(TAG, "result = " + result);
                                Log.d(TAG, "result.getErrorResult() = " + result.getErrorResult());
                                // Branch order matters: a list without an error is shown first,
                                // then a non-empty list that came with an error (the cache
                                // fallback), and only after that is an error reported.
                                if(result!=null && result.getList()!=null && result.getErrorResult()==null) {
                                    Log.d(TAG, "accept A");
                                    getViewState().onLoadData(result.getList(), silent);
                                    loading = false;
                                    getViewState().onStopLoadLoad();
                                } else {
                                    if(result!=null && result.getList()!=null && result.getList().size() > 0)  {
                                        Log.d(TAG, "accept B");
                                        getViewState().onLoadData(result.getList(), silent);
                                        loading = false;
                                        getViewState().onStopLoadLoad();
                                        return;
                                    } else if(result!=null && result.getErrorResult()!=null) {
                                        Log.d(TAG, "accept C");
                                        getViewState().onError(result.getErrorResult().getError());
                                        SecondScreenPresenter.this.page = page - 1;
                                        loading = false;
                                        getViewState().onStopLoadLoad();
                                        return;
                                    } else {
                                        Log.d(TAG, "accept D");
                                        getViewState().onError(
                                                new ErrorItem(
                                                        mContext.getString(R.string.title_error),
                                                        mContext.getString(R.string.error_load_matches)));
                                        SecondScreenPresenter.this.page = page - 1;
                                        return;
                                    }

                                }
                            }
                        },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        Log.d(TAG, "accept Throwable ");
                                        e.printStackTrace();
                                        getViewState().onError(
                                                new ErrorItem(
                                                        mContext.getString(R.string.title_error),
                                                        mContext.getString(R.string.error_load_matches)));
                                        SecondScreenPresenter.this.page = page - 1;
                                        loading = false;
                                    }
                                })
        );

    }

    /**
     * Parses a JSON body into BaseObject items with the SecondScreenResponseDeserialize adapter.
     * Returns null for a null or empty body. If parsing throws, the exception is printed and the
     * still-empty list is returned, which the subscriber shows as an empty result.
     */
    private ArrayList<BaseObject> getList(String body) {
        if(body==null || TextUtils.isEmpty(body)) return null;

        ArrayList<BaseObject> result = new ArrayList<>();
        try {
            Log.d(TAG, "json = " + body);
            // TypeToken captures the generic list type, so the registered adapter is matched for
            // exactly this type.
            Type listType = new TypeToken<List<? extends BaseObject>>() {
            }.getType();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(listType, SecondScreenResponseDeserialize.create());
            Gson gson = gsonBuilder.create();
            List<BaseObject> list = gson.fromJson(body, listType);
            result.addAll(list);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reports the loading flag, which is set when a request starts.
     */
    public boolean getLoadState() {
        return loading;
    }
}
