/*
 * Presenter for a match highlights screen: getHighlights fetches a news list by seo name and
 * reports start, then data or error, then stop through the view state. onClickItem turns row
 * button taps into navigation, sharing or a like/dislike request. Requests run on the io scheduler
 * and report on the ui scheduler, and each subscription joins the shared composite disposable.
 * Like and dislike need a logged-in user; otherwise the login flow starts and no request is sent.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_hightlights;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.common.ItemsResponseDeserialize;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.LikeRequest;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.models.news.NewsItemsResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

@InjectViewState

public class RPLMatchHighlightPresenter extends BasePresenter<RPLMatchHighlightView> {

    private static final String TAG = "RPLMatchHighlightPresenter";
    /**
     * Set true when getHighlights starts and false in both of its callbacks; callers read it
     * through getLoadState to learn whether a fetch is running.
     */
    private boolean load = false;
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected PreferenceHelper preference;

    public RPLMatchHighlightPresenter() {
        App.getAppComponent().inject(this);
    }


    /**
     * Emits onStartLoad, then exactly one of onLoadData or onError, then onStopLoadLoad, because
     * the two callbacks are exclusive; the view sees one stop for each start.
     */
    public void getHighlights(String seo_name) {
        Log.d(TAG, "getHighlights");
        setLoadState(true);
        getViewState().onStartLoad();
        getCompositeDisposable().add(
                apiMain.getMatchHighlights(seo_name)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<NewsItemsResponse>>() {
                            @Override
                            public void accept(Response<NewsItemsResponse> result) throws Exception {
                                // A successful response with no body still reaches onLoadData,
                                // with null, so the view has to accept a null list as well as an
                                // empty one.
                                if (result.isSuccessful()){
                                    if (result.body() != null ){
                                        getViewState().onLoadData(result.body().getResult());
                                    }else{
                                        getViewState().onLoadData(null);
                                    }
                                }else{
                                    // HTTP error codes become an ErrorItem through the inherited
                                    // parseError; network and parsing failures go to the throwable
                                    // branch instead.
                                    getViewState().onError(parseError(result).getError());
                                }
                                setLoadState(false);
                                getViewState().onStopLoadLoad();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The flag is cleared here as well, so a failed fetch never leaves
                                // getLoadState returning true.
                                setLoadState(false);
                                throwable.printStackTrace();
                                getViewState().onError(ErrorItem.getDefaultError());
                                getViewState().onStopLoadLoad();
                            }
                        }));
    }


    public boolean getLoadState() {
        return load;
    }


    public void setLoadState(boolean load) {
        this.load = load;
    }

    /**
     * Dispatches on the ButtonsConst code of the tapped control, and unknown codes do nothing.
     * Only like and dislike use position, to tell the view which row to update, and only share
     * uses context.
     */
    public void onClickItem(BaseObject baseObject, int button, int position, Context context){
        switch (button){
            case ButtonsConst.ITEM: // open news
                // ITEM and VIDEO cast without checking the object type, so they need a News row;
                // the literal 1 is passed through to navigateToNews unchanged.
                navigateToNews(((News) baseObject).getItem().getId(), 1);
                break;

            case ButtonsConst.VIDEO: // open player
                News news = (News) baseObject;
                // Opens the player with the item's stream url, original id and title, and literal
                // zeros for the remaining arguments.
                navigateToVideo(news.getItem().getStream_url(), news.getItem().getOriginal_id(), 0L, news.getItem().getTitle(), 0, 0L);
                break;

            case ButtonsConst.GOTO: // open profile
                navigateToProfile();
                break;

            case ButtonsConst.LIKE: // like
                // A guest gets the login prompt tagged with this screen's name, and the method
                // returns before any request is built.
                if (!preference.isLogin()) {
                    needLogin(null, "match_highlight");
                    return;
                }
                // Only NEWS and NEWS_VIDEO rows yield an id; for any other object type the empty
                // default is what reaches setLikes.
                String id = "";
                switch (baseObject.getObjectType()) {
                    case ObjectTypes.NEWS:
                        id = ((News) baseObject).getItem().getId();
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        id = ((News) baseObject).getItem().getId();
                        break;
                }
                setLikes(id, "like", position);
                break;

            case ButtonsConst.DISLIKE: // dislike

                if (!preference.isLogin()) {
                    needLogin(null, "match_highlight");
                    return;
                }
                String id2 = "";
                switch (baseObject.getObjectType()) {
                    case ObjectTypes.NEWS:
                        id2 = ((News) baseObject).getItem().getId();
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        id2 = ((News) baseObject).getItem().getId();
                        break;
                }
                setLikes(id2, "dislike", position);
                break;

            // Sharing hands the title and link to UtilsMethods.shareTextUrl; object types other
            // than the two news kinds share nothing.
            case ButtonsConst.SHARE: // share
                switch (baseObject.getObjectType()) {
                    case ObjectTypes.NEWS:
                        News n = (News) baseObject;
                        UtilsMethods.shareTextUrl(context, n.getItem().getTitle(), n.getItem().getLink());
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        News n2 = (News) baseObject;
                        UtilsMethods.shareTextUrl(context, n2.getItem().getTitle(), n2.getItem().getLink());
                        break;
                }
                break;
        }
    }


    /**
     * Parses raw JSON into objects with a Gson that routes the list type through
     * ItemsResponseDeserialize. It returns null for null or empty input, and an empty list if
     * parsing throws, since the exception is printed and swallowed.
     */
    private ArrayList<BaseObject> getList(String json) {
        ArrayList<BaseObject> mNewsList = null;
        if ((json == null) || (TextUtils.isEmpty(json)))
            return mNewsList;
        mNewsList = new ArrayList<>();
        try {
            Log.d(TAG, "json = " + json);
            // The anonymous TypeToken subclass keeps the generic list type at runtime, and the
            // adapter is registered under that exact type so Gson sends the whole array through
            // it.
            Type listType = new TypeToken<List<? extends BaseObject>>() {
            }.getType();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(listType, ItemsResponseDeserialize.create());
            Gson gson = gsonBuilder.create();
            List<BaseObject> listBaseObject = gson.fromJson(json, listType);
            mNewsList.addAll(listBaseObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mNewsList;
    }

    /**
     * Sends a like or dislike for id and reports on the ui thread. The request does not include
     * position; it is passed on to onSetLikes so the view knows which row to redraw. The load flag
     * and the start/stop callbacks are not touched.
     */
    public void setLikes(String id, String type, final int position) {
        LikeRequest request = new LikeRequest();
        request.setType(type);
        getCompositeDisposable().add(
                apiMain.setLike(id, request)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<LikesResponse>>() {
                            @Override
                            public void accept(Response<LikesResponse> result) throws Exception {
                                if (result.isSuccessful()) {
                                    // A 2xx body can still carry an error object, and that server
                                    // error goes to the view as is. HTTP failures and thrown
                                    // errors get a generic message built from string resources.
                                    if (result.body().getError() == null) {
                                        getViewState().onSetLikes(result.body(), position);
                                    } else {
                                        getViewState().onSetLikesError(result.body().getError());
                                    }
                                } else {
                                    getViewState().onSetLikesError((new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news))));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getViewState().onSetLikesError((new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news))));
                            }
                        }));
    }


}
