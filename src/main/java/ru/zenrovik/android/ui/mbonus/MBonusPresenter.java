/*
 * Loads a paged, searchable list of shops, a completed-count figure and per-shop URLs from
 * ApiMainImpl, and pushes the results to MBonusView through getViewState(). getShops has to run
 * first. It copies the server's limit into per_page, and getInternal then uses per_page to turn a
 * page number into limit and offset for getNext, getShopsQ and refresh. Every request runs on the
 * io scheduler, delivers on the ui scheduler and is added to the base class's composite
 * disposable. The loading flag is set when a list request starts, and callers read or override it
 * through getLoadState and setLoadState.
 */
package ru.zenrovik.android.ui.mbonus;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.mbonus.MbCompleteResponse;
import ru.zenrovik.android.models.mbonus.MbShopResponse;
import ru.zenrovik.android.models.mbonus.MbUrlResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

/**
 * InjectViewState makes getViewState() return the MBonusView$$State built by
 * MBonusPresenter$$ViewStateProvider, not a raw view.
 */
@InjectViewState
public class MBonusPresenter extends BasePresenter<MBonusView>
{
    private final static String TAG = "MBonusPresenter";

    /**
     * Set by MBonusPresenter_MembersInjector during the constructor's inject call, and used only
     * for the network check before getShops and getUrl.
     */
    @Inject protected Context mContext;
    @Inject protected ApiMainImpl apiMain;

    /**
     * The current page number, counted from 1. getShops and getShopsQ reset it to 1, getNext adds
     * 1 and refresh overwrites it.
     */
    private int page;
    private boolean loading = false;
    private int limit;
    /**
     * The page size, taken from the limit in the getShops response. Until that response arrives it
     * is 0, so getInternal would send limit 0 and offset 0.
     */
    private int per_page;
    private int offset = 0;
    /**
     * Holds the total from the getShops response. getInternal reads the response count into a
     * local and leaves this field unchanged.
     */
    private int count = 0;
    /**
     * The search query sent with every getInternal request. It is null until getShopsQ or resetQ
     * sets it.
     */
    private String q = null;

    public MBonusPresenter()
    {
        // Injection happens in the constructor, so mContext and apiMain are set before any request
        // method can run.
        App.getAppComponent().inject(this);
    }

    public void getShops()
    {
        Log.d(TAG, "getShops");
        // With no network the view gets only onNetworkError: no request is made and page and
        // loading stay as they were.
        if (!UtilsMethods.isNetworkAvailable(mContext)){
            getViewState().onNetworkError();
        } else {
            // getShops always restarts at page 1 and calls epnList with no paging or query
            // arguments.
            page = 1;
            getViewState().onStartLoad();
            loading = true;
            getCompositeDisposable().add(
                    apiMain.epnList()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<Response<MbShopResponse>>()
                    {
                        @Override
                        public void accept(Response<MbShopResponse> response) throws Exception
                        {
                            if (response.isSuccessful() && response.body() != null){
                                limit = response.body().getLimit();
                                per_page = limit;
                                offset = response.body().getOffset();
                                count = response.body().getCount();
                                // End is reported when the server's window reaches the total or
                                // the returned list already holds it. Example: offset 0, limit 20,
                                // count 15 gives 20 >= 15, so true; count 50 with 20 results gives
                                // false.
                                getViewState().onLoadData(response.body().getResult(), false, (offset + limit >= count) || response.body().getResult().size() >= count);
                            } else {
                                // parseError comes from BasePresenter and turns the failed
                                // response into an ErrorResult whose error is shown.
                                ErrorResult errorResult = parseError(response);
                                getViewState().onError(errorResult.getError());
                                loading = false;
                            }
                        }
                    }, new Consumer<Throwable>()
                    {
                        @Override
                        public void accept(Throwable throwable) throws Exception
                        {
                            // A thrown error, such as a network or parsing failure, gets a fixed
                            // Russian title and message rather than server text.
                            throwable.printStackTrace();
                            loading = false;
                            getViewState().onError(new ErrorItem("Ошибка", "Не удалось загрузить список"));
                        }
                    }));
        }
    }

    // метод для показа следующей страницы
    public void getNext(){
        // next=true is forwarded unchanged to onLoadData, so the view receives this page flagged
        // as a follow-on page.
        page = page + 1;
        getInternal(page, true);
    }

    // метод для поиска по списку
    public void getShopsQ(String q){
        // A new query restarts at page 1 with next=false, so the result arrives flagged as a fresh
        // list.
        this.q = q;
        page = 1;
        getInternal(page, false);
    }

    /**
     * Only stores the query without requesting. The next getNext, refresh or getShopsQ call sends
     * it.
     */
    public void resetQ(String q){
        this.q = q;
    }

    // метод для обновления списка
    public void refresh(int pagesRefreshed) {
        // Reloads a single page, the one numbered pagesRefreshed. Example: per_page 20 and
        // pagesRefreshed 2 request offset 20 only, not pages 1 and 2.
        page = pagesRefreshed;
        getInternal(page, false);
    }

    // обобщенный метод получения списка
    public void getInternal(int newPage, boolean next)
    {
        // Example: per_page 20 and page 3 send limit 20 and offset 40. Page 1 sends limit 20 and
        // offset 0.
        limit = per_page;
        offset = per_page * (newPage - 1);
        // onStartLoad is sent before the request is built, so the view shows loading even if the
        // request fails at once.
        getViewState().onStartLoad();
        loading = true;
        getCompositeDisposable().add(
                apiMain.epnList(limit, offset, q)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<MbShopResponse>>()
                        {
                            @Override
                            public void accept(Response<MbShopResponse> response) throws Exception
                            {
                                if (response.isSuccessful()){
                                    // The response values go into locals only, so per_page and
                                    // count keep the values set by getShops.
                                    int newLimit = response.body().getLimit();
                                    int newOffset = response.body().getOffset();
                                    int newCount = response.body().getCount();
                                    // The end flag is computed from the response's own numbers.
                                    // Example: offset 40, limit 20, count 60 gives true.
                                    getViewState().onLoadData(response.body().getResult(), next, (newOffset + newLimit >= newCount));
                                } else {
                                    ErrorResult errorResult = parseError(response);
                                    getViewState().onError(errorResult.getError());
                                }
                                // loading is cleared after either outcome, once the view has been
                                // told.
                                loading = false;
                            }
                        }, new Consumer<Throwable>()
                        {
                            @Override
                            public void accept(Throwable throwable) throws Exception
                            {
                                throwable.printStackTrace();
                                loading = false;
                                getViewState().onError(new ErrorItem("Ошибка", "Не удалось загрузить список"));
                            }
                        } ));
    }

    /**
     * Fetches the completed count with no network check and no loading callbacks. The view hears
     * only on success with a non-null result, and failures are only printed.
     */
    public void epnCompleted(){
        getCompositeDisposable().add(
                apiMain.epnCompleted()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<MbCompleteResponse>>()
                {
                    @Override
                    public void accept(Response<MbCompleteResponse> response) throws Exception
                    {
                        if (response.isSuccessful() && response.body() != null && response.body().getResult() != null){
                            getViewState().onComplete(response.body().getResult().getCount());
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable){
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Looks up the link for shop id. Its outcome goes to onGetUrl or onGetUrlError, never to
     * onError, so it does not disturb the list error handling.
     */
    public void getUrl(final int id){
        Log.d(TAG, "getUrl");
        if (!UtilsMethods.isNetworkAvailable(mContext)){
            getViewState().onNetworkError();
        } else {
            getViewState().onStartLoad();
            getCompositeDisposable().add(
                    apiMain.getEpnUrl(id)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<Response<MbUrlResponse>>()
                    {
                        @Override
                        public void accept(Response<MbUrlResponse> response)
                        {
                            Log.d(TAG, "getUrl accept");
                            if (response.isSuccessful() && response.body() != null && response.body().getResult() != null){
                                getViewState().onGetUrl(response.body().getResult().getUrl());
                            } else {
                                getViewState().onGetUrlError(parseError(response).getError());
                            }
                            // loading is cleared and onStopLoadLoad is sent after either the URL
                            // or its error has been delivered.
                            loading = false;
                            getViewState().onStopLoadLoad();
                        }
                    }, new Consumer<Throwable>()
                    {
                        @Override
                        public void accept(Throwable throwable)
                        {
                            Log.d(TAG, "getUrl error");
                            loading = false;
                            throwable.printStackTrace();
                            // A thrown error reports ErrorItem's default error instead of one
                            // parsed from a response.
                            getViewState().onGetUrlError(ErrorItem.getDefaultError());
                        }
                    }));
        }
    }

    /**
     * The flag the presenter sets while a list request runs. Callers can check it before asking
     * for another page.
     */
    public boolean getLoadState(){
        return loading;
    }

    public void setLoadState(boolean state){
        loading = state;
    }

}
