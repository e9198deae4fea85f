/*
 * Loads a channel's chat messages page by page, posts new messages and fetches channel details,
 * reporting each outcome to the ChatChannelView view state. Every request runs on the io
 * scheduler, is observed on the ui scheduler and is added to the presenter's composite disposable.
 * getChat stores the channel and page. The first page then goes through getInternal(int), which
 * learns the page size from the server, and later pages go through getInternal(int, int), which
 * turns page and page size into a limit and an offset. getNext moves one page forward from the
 * stored state, and the loading flag is exposed through getLoadState and setLoadState.
 */
package ru.zenrovik.android.ui.chat_channel;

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
import ru.zenrovik.android.models.chat.ChatMessageRequest;
import ru.zenrovik.android.models.chat.ChatMessageResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class ChatChannelPresenter extends BasePresenter<ChatChannelView> {
    private static final String TAG = "ChatChannelPresenter";
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Set to true at the start of each load. getInternal(int) clears it only on failure, so after
     * a successful first page it stays true until something calls setLoadState(false).
     */
    private boolean loading = false;
    /**
     * Last requested page, counted from 1; getNext adds one to it.
     */
    private int page = 1;
    /**
     * Page size, set from the server's limit by the first-page load, or set to 20 when a later
     * page is requested while it is still 0.
     */
    private int per_page;
    /**
     * Channel from the last getChat call, reused by getNext.
     */
    private int channel_id;

    public ChatChannelPresenter() {
        // Fills the @Inject fields through the app component before any method can use apiMain or
        // the scheduler provider.
        App.getAppComponent().inject(this);
    }

    /**
     * Stores page and channel first so that getNext continues from here. Example: page 0 or 1
     * loads the first page with no paging parameters; page 3 requests offset (3 - 1) * per_page.
     */
    public void getChat(int channelId, int page) {
        Log.d(TAG, "getChat");
        this.page = page;
        this.channel_id = channelId;
        if (page <= 1) {
            getInternal(channelId);
        } else {
            getInternal(channelId, page);
        }
    }

    public void getInternal(int channelId) {
        // The view is notified before the request starts, and results are delivered on the ui
        // scheduler.
        getViewState().onStartLoad();
        loading = true;
        getCompositeDisposable().add(apiMain.channelChat(channelId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ChatItemsResponse>>() {
                               @Override
                               public void accept(Response<ChatItemsResponse> responseAny) throws Exception {
                                   if (responseAny.isSuccessful()) {
                                       if (responseAny.body().getError() == null) {
                                           // The server's limit becomes the page size that later
                                           // paged requests use.
                                           int per = responseAny.body().getLimit();
                                           per_page = per;
                                           int offset = responseAny.body().getOffset();
                                           int total = responseAny.body().getCount();
                                           // Example: offset 0, limit 20 and count 45 give 20 <
                                           // 45, so more messages remain; offset 40 gives 60 >=
                                           // 45, which is the end.
                                           boolean endReached = offset + per >= total;
                                           // The first page passes false as the second argument;
                                           // later pages pass true.
                                           getViewState().onLoadData(responseAny.body().getResult(), false, endReached);//выполняет логику на главном потоке
                                       } else {
                                           Log.e(TAG, "Error load chat messages");
                                           getViewState().onError(responseAny.body().getError());
                                           // onLoadData is not called here, so the view does not
                                           // clear the flag.
                                           loading = false;
                                       }
                                   } else {
                                       // Non-successful HTTP responses are decoded into an
                                       // ErrorResult by parseError, and its error item is shown.
                                       ErrorResult error = parseError(responseAny);
                                       getViewState().onError(error.getError());
                                       loading = false;
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                // This also receives any exception thrown inside the success
                                // consumer; it clears the flag and reports the default error.
                                error.printStackTrace();
                                loading = false;
                                getViewState().onError(ErrorItem.getDefaultError());
                            }
                        }
                )
        );
    }

    /**
     * Example: after getChat(7, 1), this requests page 2 of channel 7, which goes through the
     * paged overload.
     */
    public void getNext() {
        Log.d(TAG, "getNext");
        int nextPage = page + 1;
        getChat(channel_id, nextPage);
    }

    public void getInternal(int channelId, int page) {
        // If no first page has set the page size, it is still 0 and falls back to 20.
        if (per_page == 0) {
            per_page = 20;
        }
        // Example: page 3 with per_page 20 gives offset 40 and limit 20.
        int offsetCalc = (page - 1) * per_page;
        int limitCalc = per_page;
        getViewState().onStartLoad();
        loading = true;
        getCompositeDisposable().add(apiMain.channelChatP(channelId, limitCalc, offsetCalc)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ChatItemsResponse>>() {
                               @Override
                               public void accept(Response<ChatItemsResponse> responseAny) throws Exception {
                                   if (responseAny.isSuccessful()) {
                                       if (responseAny.body().getError() == null) {
                                           int per = responseAny.body().getLimit();
                                           int offset = responseAny.body().getOffset();
                                           int total = responseAny.body().getCount();
                                           boolean endReached = offset + per >= total;
                                           getViewState().onLoadData(responseAny.body().getResult(), true, endReached);//выполняет логику на главном потоке
                                       } else {
                                           Log.e(TAG, "Error load chat messages");
                                           getViewState().onError(responseAny.body().getError());
                                       }
                                   } else {
                                       ErrorResult error = parseError(responseAny);
                                       getViewState().onError(error.getError());
                                   }
                                   // Unlike the first-page load, this clears the flag after every
                                   // response, whether it succeeded or failed.
                                   loading = false;
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                error.printStackTrace();
                                loading = false;
                                getViewState().onError(ErrorItem.getDefaultError());
                            }
                        }
                )
        );
    }

    public boolean getLoadState() {
        return loading;
    }

    public void setLoadState(boolean loading) {
        this.loading = loading;
    }


    /**
     * replyTo 0 means no reply and is sent as null; any other value is sent as the message to
     * reply to.
     */
    public void postMessage(int channelId, String message, int replyTo, boolean isSpecial) {
        getViewState().onStartPostMessage();
        ChatMessageRequest data = new ChatMessageRequest();
        data.setText(message);
        data.setSpecial(isSpecial);
        data.setReply_to(replyTo == 0 ? null : replyTo);
        getCompositeDisposable().add(apiMain.postMessage(channelId, data)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ChatMessageResponse>>() {
                               @Override
                               public void accept(Response<ChatMessageResponse> response) throws Exception {
                                   if (response.isSuccessful()) {
                                       // The view gets the body even when it carries an error
                                       // field; the coin update below needs a non-null body, a
                                       // user, no error and a non-null App.getUserInfo().
                                       getViewState().onPostMessage(response.body());//выполняет логику на главном потоке
                                       if (response.body() != null && response.body().getUser() != null && response.body().getError() == null && App.getUserInfo() != null) {
                                           App.getUserInfo().setCoins(response.body().getUser().getCoins());
                                       }
                                   } else {
                                       ErrorResult error = parseError(response);
                                       getViewState().onErrorPostMessage(error.getError());
                                   }
                                   // This runs after both success and HTTP failure, and the
                                   // throwable path also calls it, so every outcome ends with
                                   // onEndPostMessage.
                                   getViewState().onEndPostMessage();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                error.printStackTrace();
                                getViewState().onErrorPostMessage(ErrorItem.getDefaultError());
                                getViewState().onEndPostMessage();
                            }
                        }
                )
        );
    }

    /**
     * Does not touch the loading flag or the start and end callbacks. An HTTP failure or a body
     * error is only logged, and a thrown error only prints its stack trace, so the view hears only
     * about success.
     */
    public void getChannelInfo(int channelId) {
        getCompositeDisposable().add(apiMain.getChannelInfo(channelId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ChannelInfoResponse>>() {
                               @Override
                               public void accept(Response<ChannelInfoResponse> response) throws Exception {
                                   if (response.isSuccessful()) {
                                       if (response.body().getError() == null) {
                                           getViewState().onChannelInfo(response.body());//выполняет логику на главном потоке
                                       } else {
                                           Log.e(TAG, "getChannelInfo load error");
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                error.printStackTrace();
                            }
                        }
                )
        );
    }
}
