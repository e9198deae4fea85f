/*
 * Loads a game chat channel's messages page by page, posts new messages and fetches channel info,
 * passing results to GameChatView through getViewState(). getChat stores the channel and page and
 * picks either the first-page request or the paged one; getNext then asks for the following page
 * from that stored state. The first-page response sets per_page, which later pages use to compute
 * their row offset. Every request runs on the io scheduler, delivers on the ui scheduler and is
 * added to the composite disposable; the loading flag is set here and read or cleared by callers
 * through getLoadState and setLoadState.
 */
package ru.zenrovik.android.ui.game_chat;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ChannelInfoResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.chat.ChatItemsResponse;
import ru.zenrovik.android.models.chat.ChatMessageExRequest;
import ru.zenrovik.android.models.chat.ChatMessageResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class GameChatPresenter extends BasePresenter<GameChatView> {

    @Inject
    protected Context mContext;
    /**
     * apiMain stays null until App.getAppComponent().inject(this) in the constructor has run, and
     * every request method depends on it.
     */
    @Inject
    protected ApiMainImpl apiMain;

    /**
     * This class sets the flag but does not consult it before starting a request; any gating on it
     * is up to callers, through getLoadState.
     */
    private boolean loading = false;
    private final static String TAG = "GameChatPresenter";

    /**
     * Last requested page, counted from 1; getNext pre-increments it, so after getChat(id, 1) the
     * next call asks for page 2.
     */
    private int page = 1;
    /**
     * Rows per page: zero until a first-page response sets it, or until the paged call falls back
     * to 20.
     */
    private int per_page;
    /**
     * Channel of the last getChat call, reused by getNext.
     */
    private int channel_id;

    public GameChatPresenter() {
        // Fills mContext and apiMain plus the BasePresenter fields; this has to finish before any
        // request method is called.
        App.getAppComponent().inject(this);
    }

    public void getChat(final int channel_id, final int page) {
        Log.d(TAG, "getChat");
        // Both values are stored before the request so that getNext continues from this channel
        // and page.
        this.page = page;
        this.channel_id = channel_id;
        // Page 1 and below, including 0 or negative values, take the first-page request, which
        // sends no limit or offset.
        if (page <= 1) {
            getInternal(channel_id);
        } else {
            getInternal(channel_id, page);
        }
    }

    /**
     * First page. After a successful load, loading stays true until setLoadState(false) is called.
     * A failure (an error body, HTTP or network) clears it here and goes to the view as an error.
     */
    public void getInternal(final int channel_id) {
        loading = true;
        getViewState().onStartLoad();
        // Only the channel id is sent; the response reports the limit, offset and total count
        // used.
        getCompositeDisposable().add(apiMain.gameChat(channel_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ChatItemsResponse>>() {
                    @Override
                    public void accept(Response<ChatItemsResponse> rsp) throws Exception {
                        if(rsp.isSuccessful()) {
                            if (rsp.body().getError() == null) {
                                int limit = rsp.body().getLimit();
                                int offset = rsp.body().getOffset();
                                // The page size is taken as limit minus offset; for example, limit
                                // 20 and offset 0 give per_page 20 for every later page.
                                per_page = limit - offset;
                                int allCount = rsp.body().getCount();
                                Log.d(TAG, "limit = " + limit);
                                Log.d(TAG, "offset = " + offset);
                                Log.d(TAG, "count = " + allCount);

                                // next is false for the first page; end is true once offset +
                                // limit reaches count, e.g. offset 0, limit 20, count 15 gives 20
                                // >= 15, so end = true.
                                getViewState().onLoadData(rsp.body().getResult(), false, offset + limit >= allCount);
                            } else {
                                Log.e(TAG, "error load messages");
                                getViewState().onError(rsp.body().getError());
                                loading = false;
                            }
                        } else {
                            // parseError turns an unsuccessful response into an ErrorResult, and
                            // its ErrorItem is what the view gets.
                            getViewState().onError(parseError(rsp).getError());
                            loading = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and other exceptions end here; the view gets the generic
                        // ErrorItem.getDefaultError() rather than the exception itself.
                        throwable.printStackTrace();
                        loading = false;
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                })
        );
    }


    /**
     * Later pages: turns the page number into a row offset using per_page; getChat routes only
     * pages of 2 or more here.
     */
    public void getInternal(final int channel_id, final int page) {
        loading = true;
        // page size defaults to 20 until the first page has reported one
        if (per_page == 0) {
            per_page = 20;
        }
        // Example: page 3 with per_page 20 gives start_row 40 and limit 20, i.e. rows 40 to 59.
        int start_row = (page - 1) * per_page;
        int limit = per_page;

        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.gameChatP(channel_id, limit, start_row)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ChatItemsResponse>>() {
                    @Override
                    public void accept(Response<ChatItemsResponse> rsp) throws Exception {
                        // A successful status with a null body also takes the parseError branch.
                        if(rsp.isSuccessful() && rsp.body() != null) {
                            if (rsp.body().getError() == null) {
                                int limit = rsp.body().getLimit();
                                int offset = rsp.body().getOffset();
                                int allCount = rsp.body().getCount();
                                Log.d(TAG, "limit = " + limit);
                                Log.d(TAG, "offset = " + offset);
                                Log.d(TAG, "count = " + allCount);

                                // next is true for every page after the first; end uses the
                                // server's numbers, e.g. offset 40, limit 20, count 55 gives 60 >=
                                // 55, so this is the last page.
                                getViewState().onLoadData(rsp.body().getResult(), true, offset + limit >= allCount);
                            } else {
                                Log.w(TAG, "error loads messages");
                                getViewState().onError(rsp.body().getError());
                                loading = false;
                            }
                        } else {
                            getViewState().onError(parseError(rsp).getError());
                            loading = false;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        loading = false;
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                })
        );

    }

    public void getNext(){
        Log.d(TAG, "getNext");
        // page is incremented before the request and not rolled back on failure, so the following
        // getNext asks for the page after that one.
        getChat(channel_id, ++page);
    }

    public boolean getLoadState() {
        return loading;
    }

    /**
     * After a successful load this is the only way loading returns to false.
     */
    public void setLoadState(boolean state) {
        this.loading = state;
    }

    /**
     * Posts to the channel passed in here, not to the stored channel_id; the view sees
     * onStartPostMessage first and onEndPostMessage once a response or exception arrives.
     */
    public void postMessage(final int channelId, final String message, final int replyTo, boolean vip) {
        getViewState().onStartPostMessage();

        ChatMessageExRequest messageRequest = new ChatMessageExRequest();
        messageRequest.setText(message);
        // 0 is sent as null; any other value is sent as given.
        messageRequest.setReply_to(replyTo == 0 ? null : replyTo);
        getCompositeDisposable().add(
                apiMain.postMessageSecondScreen(channelId, messageRequest)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<ChatMessageResponse>>() {
                            @Override
                            public void accept(Response<ChatMessageResponse> rsp) throws Exception {
                                if(rsp.isSuccessful()){
                                    if(rsp.body().getError() == null) {
                                        getViewState().onPostMessage(rsp.body());
                                    } else {
                                        getViewState().onErrorPostMessage(rsp.body().getError());
                                    }
                                } else {
                                    ErrorResult errorResult = parseError(rsp);
                                    getViewState().onErrorPostMessage(errorResult.getError());
                                }

                                // Runs after both the success branch and the error branch, so the
                                // view gets an end signal for every response.
                                getViewState().onEndPostMessage();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                getViewState().onErrorPostMessage(ErrorItem.getDefaultError());
                                // The exception path sends the end signal too, after the default
                                // error.
                                getViewState().onEndPostMessage();
                            }
                        })
        );
    }

    /**
     * Only a successful response without a body error reaches the view; HTTP errors and body
     * errors are dropped, and exceptions are only printed.
     */
    public void getChannelInfo(int channel_id) {
        getCompositeDisposable().add(apiMain.getChannelInfo(channel_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ChannelInfoResponse>>() {
            @Override
            public void accept(Response<ChannelInfoResponse> rsp) throws Exception {
                if(rsp.isSuccessful()){
                    if(rsp.body().getError() == null) {
                        getViewState().onChannelInfo(rsp.body());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

            }
        }));
    }
}
