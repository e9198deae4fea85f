/*
 * Loads a game's items from the server, sends the user's answers and passes live item updates to
 * the view, all through the view-state proxy. Network calls run on the io scheduler and deliver on
 * the ui scheduler, and each subscription is added to the shared composite disposable.
 * getGameItems remembers the last game id and status so that refresh and category clicks can
 * reload with them. It also raises the loading flag that getLoadState reports until a result or an
 * error arrives. Live updates come from a broadcast receiver that the caller must register and
 * later unregister.
 */
package ru.zenrovik.android.ui.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.common.GameResponseDeserialize;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.AnswerResponse;
import ru.zenrovik.android.models.game.GameResponse;
import ru.zenrovik.android.models.game.Interactive;
import ru.zenrovik.android.models.game.RequestAnswer;
import ru.zenrovik.android.models.game.RequestCustomAnswer;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.DateUtilsEx;

@InjectViewState
public class GamePresenter extends BasePresenter<GameView> {

    private static final String TAG = "GamePresenter";
    private static final int LIMIT_DEFAULT = 30;

    /**
     * True from the start of getGameItems until its request ends in data, an error or a failure;
     * read through getLoadState.
     */
    private boolean loading = false;

    /**
     * Last status or category id passed to getGameItems; null until the first load, and reused by
     * refresh.
     */
    private String status;
    /**
     * Last game id loaded; stays 0 until getGameItems runs, so a refresh before that requests game
     * 0.
     */
    private int game_id;

    /**
     * Set by the members injector after the base-class fields; every request below goes through
     * it.
     */
    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Context used for the error strings and for registering and unregistering the broadcast
     * receiver.
     */
    @Inject
    protected Context mContext;

    public GamePresenter() {
        // Injection happens in the constructor, so apiMain and mContext are ready before the view
        // makes any call.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Repeats the last load with the stored game id and status; before any load these are 0 and
     * null.
     */
    public void refresh() {
        getGameItems(game_id, status);
    }

    /**
     * Fetches a game's items filtered by status and reports the outcome. On success the view gets
     * the data and then onStopLoadLoad. Otherwise it gets onError with the body error, the parsed
     * error response or a generic load error.
     */
    public void getGameItems(int game_id, String status) {
        Log.d(TAG, "getInternal");
        loading = true;

        // Stored before the request, so refresh and onClickCategoryItem reuse them even if this
        // request fails.
        this.game_id = game_id;
        this.status = status;

        getCompositeDisposable().add(
                apiMain.getGameEx(game_id, status).subscribeOn(
                        getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<GameResponse>>() {
                            @Override
                            public void accept(Response<GameResponse> response) throws Exception {
                                // A successful HTTP status with a body can still carry an
                                // application error, which is checked next.
                                if (response.isSuccessful() && response.body() != null) {
                                    if (response.body().getError() == null) {
                                        // offset between the local clock and the server time
                                        long diff = 0;

                                        // Without a server time, diff stays 0 and no item gets an
                                        // offset stamped.
                                        if (!TextUtils.isEmpty(response.body().getServer_time())) {
                                            long stime = DateUtilsEx.getCorrectDateInMillis(response.body().getServer_time());
                                            Log.d(TAG, "stime = " + stime);

                                            // Positive when the device clock runs ahead of the
                                            // server: a local 12:00:05 against a server 12:00:00
                                            // gives 5000 ms.
                                            diff = Calendar.getInstance().getTimeInMillis() - stime;
                                            Log.d(TAG, "System.currentTimeMillis() = " + Calendar.getInstance().getTimeInMillis());
                                            Log.d(TAG, "diff = " + diff);

                                            if(response.body().getResult() != null) {
                                                for(int i = 0; i < response.body().getResult().size(); i++) {
                                                    // Only forecast and forecast-score items receive the
                                                    // offset; other object types are left as they are.
                                                    if(response.body().getResult().get(i).getObjectType() == ObjectTypes.GAME_FORECAST
                                                            || response.body().getResult().get(i).getObjectType() == ObjectTypes.GAME_FORECAST_SCORE) {
                                                        response.body().getResult().get(i).setDiff_time(diff);
                                                    }
                                                }
                                            }

                                        }

                                        // The view also receives the offset, so it is passed even
                                        // when it stayed 0.
                                        getViewState().onLoadData(response.body().getResult(), diff);
                                        loading = false;
                                        // onStopLoadLoad is sent only on this success path; the
                                        // error paths below send only onError.
                                        getViewState().onStopLoadLoad();
                                    } else {
                                        getViewState().onError(response.body().getError());
                                        loading = false;
                                    }

                                } else {
                                    // HTTP failure or empty body: the error is taken from
                                    // parseError on the raw response.
                                    ErrorResult errorResult = parseError(response);
                                    getViewState().onError(errorResult.getError());
                                    loading = false;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d(TAG, "accept Throwable ");
                                throwable.printStackTrace();
                                // Network or parsing failures show a generic error built from
                                // string resources, not the throwable's message.
                                getViewState().onError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_matches)));
                                loading = false;
                            }
                        }));
    }

    /**
     * A category click reloads the current game with the category's id as the status filter; null
     * objects and other object types are ignored.
     */
    public void onClickCategoryItem(BaseObject object) {
        if (object != null) {
            if (object.getObjectType() == ObjectTypes.CATEGORY) {
                String id = ((Category) object).getId();

                getGameItems(game_id, id);
            }
        }
    }

    /**
     * Parses a JSON array into base objects with GameResponseDeserialize registered for the list
     * type. Returns null for null or empty text, and an empty list when parsing throws.
     */
    private ArrayList<BaseObject> getList(String result) {
        if (result == null || TextUtils.isEmpty(result))
            return null;

        ArrayList<BaseObject> list = new ArrayList<>();

        try{
            Log.d(TAG, "json = " + result);
            // The anonymous TypeToken subclass keeps the generic list type, so fromJson picks the
            // adapter registered for exactly this type.
            Type type = new TypeToken<List<? extends BaseObject>>() {
            }.getType();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(type, GameResponseDeserialize.create());
            Gson gson = gsonBuilder.create();

            list.addAll((List<BaseObject>) gson.fromJson(result, type));
        }catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public boolean getLoadState() {
        return loading;
    }

    /**
     * Sends a chosen answer for one game item and calls onAnswer on success. Any other outcome
     * calls onAnswerError with game_item_id, so the view knows which item failed. The error comes
     * from the body, the parsed error response or the default error.
     */
    public void answer(int game_id, int game_item_id, int answer) {
        RequestAnswer request = new RequestAnswer();
        request.setAnswer(answer);
        request.setGameItem(game_item_id);
        request.setGame(game_id);

        getCompositeDisposable().add(
                apiMain.gameAnswer(game_id, request).subscribeOn(
                        getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<AnswerResponse>>() {
                            @Override
                            public void accept(Response<AnswerResponse> response) throws Exception {
                                if (response.isSuccessful()) {
                                    if(response.body().getError() == null) {
                                        getViewState().onAnswer(response.body());
                                    }else {
                                        getViewState().onAnswerError(response.body().getError(), game_item_id);
                                    }
                                } else {
                                    ErrorResult errorResult = parseError(response);
                                    getViewState().onAnswerError(errorResult.getError(), game_item_id);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                getViewState().onAnswerError(ErrorItem.getDefaultError(), game_item_id);
                            }
                        }));
    }

    /**
     * Same flow as answer, but submits two values, first_play and second_play, through the
     * custom-answer endpoint.
     */
    public void customAnswer(int game_id, int game_item_id, int first_play, int second_play) {
        RequestCustomAnswer request = new RequestCustomAnswer();
        request.setAnswerFirst(first_play);
        request.setAnswerSecond(second_play);
        request.setGameItem(game_item_id);
        request.setGame(game_id);

        getCompositeDisposable().add(
                apiMain.gameCustomAnswer(game_id, request).subscribeOn(
                        getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<AnswerResponse>>() {
                            @Override
                            public void accept(Response<AnswerResponse> response) throws Exception {
                                if (response.isSuccessful()) {
                                    if(response.body().getError() == null) {
                                        getViewState().onAnswer(response.body());
                                    }else {
                                        getViewState().onAnswerError(response.body().getError(), game_item_id);
                                    }
                                } else {
                                    ErrorResult errorResult = parseError(response);
                                    getViewState().onAnswerError(errorResult.getError(), game_item_id);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                getViewState().onAnswerError(ErrorItem.getDefaultError(), game_item_id);
                            }
                        }));
    }

    /**
     * Reports that the game was viewed; the reply body is not read, and failures are only printed.
     */
    public void gameView(int game_id) {
        getCompositeDisposable().add(
                apiMain.gameView(game_id).subscribeOn(
                        getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<ResponseBody>>() {
                            @Override
                            public void accept(Response<ResponseBody> response) throws Exception {

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }));
    }

    /**
     * Starting with Android 13 (TIRAMISU) an export flag is required, and RECEIVER_NOT_EXPORTED
     * keeps other apps from delivering to this receiver. Below it, ContextCompat guards the
     * receiver with the app's own signature permission to the same end. Each call must be paired
     * with unregisterReceiver.
     */
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter("GAME_ITEM_EVENTS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(onItemReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(mContext, onItemReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Must follow a matching registerReceiver; Android throws IllegalArgumentException when the
     * receiver is not registered.
     */
    public void unregisterReceiver() {
        mContext.unregisterReceiver(onItemReceiver);
    }

    /**
     * Handles GAME_ITEM_EVENTS broadcasts that carry a type, an optional JSON message and an id,
     * which defaults to 0 when absent.
     */
    private BroadcastReceiver onItemReceiver = new BroadcastReceiver() {

        private static final String TAG = "onItemReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "broadcast = " + intent.getAction());

            String type = intent.getStringExtra("type");
            String message = intent.getStringExtra("message");
            int id = intent.getIntExtra("id", 0);

            // An empty or missing message still notifies the view, with null data.
            if(TextUtils.isEmpty(message)) {
                getViewState().onElementReceived(type, null, id);
            } else {
                WSInteractive wsInteractive;
                try {
                    // Malformed JSON drops the broadcast without telling the view.
                    wsInteractive = new Gson().fromJson(message, WSInteractive.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    return;
                }
                // A message without a result object is also dropped.
                if (wsInteractive != null && wsInteractive.result != null) {
                    getViewState().onElementReceived(type, wsInteractive.result, id);
                }
            }
        }
    };

    /**
     * Matches the message shape: a JSON object whose result field holds the interactive item.
     */
    private class WSInteractive {
        Interactive result;
    }

}
