/*
 * Loads pay-per-view event lists for three tabs (today, a paged list of all events, and the user's
 * own purchases) and sends them to a Moxy view state. On first attach it subscribes to purchase
 * results and user changes, then fetches the product catalogue. Later, any listed event whose
 * product has a current subscription in that catalogue is flagged as purchased. When no purchase
 * list is cached and the user is logged in, the today and all loaders zip the schedule request
 * with the purchase request and store the purchase list in purchased; otherwise they reuse
 * whatever is cached. Paging state and the channel are kept in fields, so getNext must follow
 * getAllPPV or refreshAll for the same channel.
 */
package ru.zenrovik.android.ui.tv_programs;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.models.V2.ProductSubscribeResponse;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.models.ppv.PurchasePPVResponse;
import ru.zenrovik.android.models.ppv.TodayPPVResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

/**
 * All work is asynchronous: each request is subscribed with io and ui schedulers from
 * getSchedulerProvider() and its disposable is added to getCompositeDisposable(), and every
 * outcome reaches the screen only through getViewState() callbacks.
 */
public class TvProgramsPresenter extends BasePresenter<TvProgramsView> {
    private final static String TAG = "TvProgramsPresenter";

    /**
     * Cached purchase list shared by all three tabs. It is written by the zipped today and all
     * loads and by getMyPPV, and it is cleared by subscribeToPurchaseResult. While it is null and
     * the user is logged in, the next today or all load fetches it again alongside the schedule.
     */
    PurchasePPVResponse purchased;

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    /**
     * Only isLogin() is read, to choose between the zipped load that also fetches purchases and
     * the plain load that reuses the cache.
     */
    @Inject
    PreferenceHelper preferences;


    /**
     * Provides the purchase-result stream and the user-change stream, both subscribed once in
     * onFirstViewAttach.
     */
    @Inject
    AuthInteractor authInteractor;

    /**
     * Set true by getAllPPV and refreshAll; every completion path of getInternal, success or
     * failure, sets it back to false.
     */
    private boolean loadAll = false;
    /**
     * Set true each time getTodayPPV passes the network check; only the branch that reuses the
     * cached purchase list sets it back to false.
     */
    private boolean loadToday = false;
    /**
     * Set true by getMyPPV and cleared on success, on a server error and on a throwable alike.
     */
    private boolean loadMy = false;

    private String type;
    private String category;
    private String q;
    private String sortField;
    private String sortDirection;
    private int favorites;
    private int limit;
    private int offset;
    /**
     * Stays 0 until the first getInternal call, which defaults it to 20 objects per page.
     */
    private int per_page; // Количество объектов, запрашиваемых в параинации
    /**
     * Set to 1 by the constructor, getAllPPV and refreshAll, and incremented by getNext before it
     * requests the following page.
     */
    private int page; // Номер страницы
    /**
     * Remembered by getAllPPV, refreshAll and refreshToDay so that getNext can request further
     * pages of the same channel without being passed it.
     */
    private int channel_id;

    /**
     * Product catalogue; each successful, error-free catalogue response is appended with addAll.
     * It is only read in the marking passes, where a product with a non-null current subscription
     * makes every event listing that product appear purchased.
     */
    private ArrayList<ProductSubscribe> products = new ArrayList<>();

    /**
     * Result of a zip. The today loader fills today and leaves all null; the all loader fills all
     * and leaves today null. Both fill purchased with the purchase body or null. The all slot
     * keeps the whole Response so that the subscriber can still check isSuccessful().
     */
    private class CombinedData {
        public TodayPPVResponse today;
        public Response<TodayPPVResponse> all;
        public PurchasePPVResponse   purchased;

        public CombinedData(TodayPPVResponse today,
                            Response<TodayPPVResponse> all,
                            PurchasePPVResponse purchased){
            this.today = today;
            this.all = all;
            this.purchased = purchased;
        }
    }

    /**
     * Injection has to come first, because every other method dereferences the injected apiMain,
     * mContext, preferences or authInteractor.
     */
    public TvProgramsPresenter() {
        App.getAppComponent().inject(this);
        page = 1;
    }

    @Override
    protected void onFirstViewAttach() {
        Log.d(TAG, "onFirstViewAttach()");
        super.onFirstViewAttach();
        subscribeToPurchaseResult();
        subscribeToChangeUser();

        getProducts();
    }

    /**
     * Appends the catalogue to products only when the response is successful, has a body and
     * carries no error. An error body, a failed HTTP status and a thrown error still end in
     * onInit, with products left unchanged. subscribeToPurchaseResult also calls this after a
     * purchase without ppv_info.
     */
    public void getProducts() {
        Log.d(TAG, "getProduct");
        getCompositeDisposable().add(apiMain.getProducts()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ProductSubscribeResponse>>() {
                    public void accept(Response<ProductSubscribeResponse> response) throws Exception {
                        Log.d(TAG, "getProduct accept");
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == null) {
                                products.addAll(response.body().getResult());
                                getViewState().onInit();
                            } else {
                                getViewState().onInit();
                            }
                        } else {
                            getViewState().onInit();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "getProduct error");
                        getViewState().onInit();
                    }
                }));
    }

    public boolean getLoadAllState(){
        return loadAll;
    }

    public boolean getLoadTodayState(){
        return loadToday;
    }

    public boolean getLoadMyState(){
        return loadMy;
    }

    /*
     * Закладка "Сегодня"
     */
    public void getTodayPPV(int channel_id) {
        // Without a network connection the method returns silently: loadToday is not set, and the
        // view gets no start, result or error callback.
        if(!UtilsMethods.isNetworkAvailable(mContext))
            return;

        loadToday = true;
        // The purchase list is fetched only when none is cached and the user is logged in. In
        // every other case the else branch relies on purchased, which stays null for a user who is
        // not logged in, so no purchase marks are applied then.
        if(purchased == null && preferences.isLogin()) {
            // onErrorReturn replaces any failure with a successful Response that has a null body.
            // The zip therefore still receives one item from each side and emits a pair instead of
            // terminating with an error.
            Observable<Response<PurchasePPVResponse>> myList =
                    apiMain.getMyPPVList(channel_id)
                            .onErrorReturn(new Function<Throwable, Response<PurchasePPVResponse>>() {
                                @Override
                                public Response<PurchasePPVResponse> apply(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    return Response.success(null);
                                }
                            })
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui());
            Observable<Response<TodayPPVResponse>> toDay =
                    apiMain.todayPPV(channel_id)
                            .onErrorReturn(new Function<Throwable, Response<TodayPPVResponse>>() {
                                @Override
                                public Response<TodayPPVResponse> apply(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    return Response.success(null);
                                }
                            })
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui());

            // zip waits until both requests have produced their single response, each on the io
            // scheduler, then pairs them in one call to the BiFunction.
            getCompositeDisposable().add(Observable.zip(
                    toDay,
                    myList,
                    new BiFunction<Response<TodayPPVResponse>, Response<PurchasePPVResponse>, CombinedData>() {
                        @Override
                        public CombinedData apply(Response<TodayPPVResponse> today,
                                                  Response<PurchasePPVResponse> purchase)   {

                            // A null body, from the error fallback or from an unsuccessful HTTP
                            // response, leaves any earlier cached value in purchased untouched.
                            if(purchase != null && purchase.body() != null){
                                purchased = purchase.body();
                            }

                            // Retrofit's body() is null for a non-2xx response, so an HTTP failure
                            // of the schedule request arrives here as a null today and ends in
                            // onTodayError.
                            return new CombinedData(
                                    today != null ? today.body(): null,
                                    null,
                                    purchase != null ? purchase.body() : null);
                        }
                    })
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<CombinedData>() {
                        @Override
                        public void accept(CombinedData combinedData) throws Exception {
                            // This zipped path calls neither onStartLoad nor onStopLoadLoad, and a
                            // missing today body is reported with the default error rather than a
                            // parsed server error.
                            if(combinedData != null && combinedData.today != null){
                                /*
                                 * Проставление признака покупки.
                                 */
                                if(combinedData.purchased != null) {
                                    // Once a purchase body exists, every event gets type 250, even
                                    // when the purchase list is empty. An event whose id equals a
                                    // purchase's schedule event id takes that purchase's id as
                                    // ppv_id and is flagged purchased. For example, purchase 7 for
                                    // schedule event 42 sets ppv_id 7 on event 42. Each event is
                                    // compared against every purchase.
                                    for (int k = 0; k < combinedData.today.getResult().size(); k++) {
                                        combinedData.today.getResult().get(k).setType(250);
                                        if (combinedData.purchased.getResult().size() > 0) {
                                            for (int j = 0; j < combinedData.purchased.getResult().size(); j++) {
                                                PurchasePPV e = combinedData.purchased.getResult().get(j);
                                                if (e.getScheduleEvent().getId() ==
                                                        combinedData.today.getResult().get(k).getId()) {
                                                    combinedData.today.getResult().get(k).
                                                            setPpv_id(e.getId());
                                                    combinedData.today.getResult().get(k).
                                                            setPpv_purchased(true);
                                                }
                                            }
                                        }
                                    }
                                }

                                // Second pass: an event is also flagged purchased when any of its
                                // products is in the catalogue with a current subscription. The
                                // break only ends the catalogue scan for one product, so the
                                // event's remaining products are still checked, which does not
                                // change the result.
                                if(products != null && products.size() > 0) {
                                    for (int k = 0; k < combinedData.today.getResult().size(); k++) {
                                        if (combinedData.today.getResult().get(k).getProducts() != null) {
                                            for ( int d=0; d<combinedData.today.getResult().get(k).getProducts().size(); d++) {
                                                int prod_id = combinedData.today.getResult().get(k).getProducts().get(d).getId();
                                                for ( int it = 0; it<products.size(); it++) {
                                                    if(products.get(it).getId() == prod_id && products.get(it).getCurrent_subscription() != null) {
                                                        combinedData.today.getResult().get(k).setPpv_purchased(true);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                getViewState().onLoadTodayPPV(combinedData.today.getResult());
                            } else {
                                getViewState().onTodayError(ErrorItem.getDefaultError());
                            }
                        }
                    }));
        } else {
            // The cached-list branch brackets the request with onStartLoad and onStopLoadLoad. Its
            // throwable handler clears loadToday but does not call onStopLoadLoad.
            getViewState().onStartLoad();
            getCompositeDisposable().add(apiMain.todayPPV(channel_id)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .map(new Function<Response<TodayPPVResponse>, TodayPPVResponse>() {
                        @Override
                        public TodayPPVResponse apply(Response<TodayPPVResponse> resp)
                                throws Exception {
                            if (resp.isSuccessful() && resp.body() != null) {
                                // Here purchase marking and type 250 are applied only when the
                                // cached list is non-empty and the result list is present, whereas
                                // the zipped branch sets type 250 on every event even when the
                                // purchase list is empty.
                                if (purchased != null && purchased.getResult().size() > 0 &&
                                        resp.body().getResult() != null) {
                                    for (int i = 0; i < resp.body().getResult().size(); i++) {
                                        resp.body().getResult().get(i).setType(250);
                                        if (purchased.getResult().size() > 0) {
                                            for (int j = 0; j < purchased.getResult().size(); j++) {
                                                PurchasePPV e = purchased.getResult().get(j);
                                                if (e.getScheduleEvent().getId() ==
                                                        resp.body().getResult().get(i).getId()) {
                                                    resp.body().getResult().get(i).setPpv_id(e.getId());
                                                    resp.body().getResult().get(i).setPpv_purchased(true);
                                                }
                                            }
                                        }
                                    }
                                }

                                if(products != null && products.size() > 0) {
                                    for (int k = 0; k < resp.body().getResult().size(); k++) {
                                        if (resp.body().getResult().get(k).getProducts() != null) {
                                            for ( int d=0; d<resp.body().getResult().get(k).getProducts().size(); d++) {
                                                int prod_id = resp.body().getResult().get(k).getProducts().get(d).getId();
                                                for ( int it = 0; it<products.size(); it++) {
                                                    if(products.get(it).getId() == prod_id && products.get(it).getCurrent_subscription() != null) {
                                                        resp.body().getResult().get(k).setPpv_purchased(true);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                return resp.body();
                            }
                            return null;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TodayPPVResponse>() {
                        @Override
                        public void accept(TodayPPVResponse todayPPVResponse) {
                            // A null from the map stands for an unsuccessful or empty response and
                            // is shown as the default error.
                            if (todayPPVResponse != null) {
                                getViewState().onLoadTodayPPV(todayPPVResponse.getResult());
                            } else {
                                getViewState().onTodayError(ErrorItem.getDefaultError());
                            }
                            loadToday = false;
                            getViewState().onStopLoadLoad();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            loadToday = false;
                            getViewState().onTodayError(ErrorItem.getDefaultError());
                        }
                    }));
        }
    }

    /*
     * Закладка "Мои"
     */
    public void getMyPPV(int channel_id) {
        // Same silent return as the today tab when there is no network, before loadMy or
        // onStartLoad are touched.
        if(!UtilsMethods.isNetworkAvailable(mContext))
            return;

        loadMy = true;
        getViewState().onStartLoad();
        // A successful body without an error replaces the cached purchased list and is shown. An
        // error inside the body goes to onMyError. HTTP 403 goes to onMyPPVError403, and any other
        // HTTP failure goes to onMyError; both of those build their error with parseError on the
        // raw response.
        getCompositeDisposable().add(apiMain.getMyPPVList(channel_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<PurchasePPVResponse>>() {
                    @Override
                    public void accept(Response<PurchasePPVResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if(response.body().getError() == null) {
                                purchased = response.body();
                                getViewState().onLoadMyPPV(response.body().getResult());
                            } else {
                                getViewState().onMyError(response.body().getError());
                            }
                        } else if(response.code() == 403){
                            ErrorResult result = parseError(response);
                            getViewState().onMyPPVError403(result.getError());
                        } else {
                            ErrorResult result = parseError(response);
                            getViewState().onMyError(result.getError());
                        }
                        // The throwable handler below clears loadMy and reports the default error,
                        // but unlike this path it does not call onStopLoadLoad.
                        loadMy = false;
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadMy = false;
                        throwable.printStackTrace();
                        getViewState().onMyError(ErrorItem.getDefaultError());
                    }
                }) );
    }

    /*
     * Закладка "Все"
     */
    public void getAllPPV(int channel_id) {
        // Restarts the all tab at page 1 and stores the channel for later getNext calls. Unlike
        // the today and my tabs, this path has no network check.
        page = 1;
        loadAll = true;
        this.channel_id = channel_id;
        getInternal( page, channel_id );
    }

    /**
     * Loads one page of the all list. The offset is (page - 1) * per_page; for example, page 3
     * with the default 20 gives offset 40. The page argument, not the field, decides the offset,
     * so refreshAll can pass 1 directly.
     */
    public void getInternal(int page, int channel_id) {
        if ( per_page == 0 ) //Количество объектов в пагинации
            per_page = 20;

        int offset = (page - 1) * per_page;

        // onStartLoad is called for both branches, but neither branch of getInternal calls
        // onStopLoadLoad on any outcome.
        getViewState().onStartLoad();
        // Same choice as the today tab: the purchases are fetched together with the page only when
        // no list is cached and the user is logged in.
        if(purchased == null && preferences.isLogin()) {
            Observable<Response<TodayPPVResponse>> list =
                    apiMain.listPPV(per_page, offset, channel_id)
                            .onErrorReturn(new Function<Throwable, Response<TodayPPVResponse>>() {
                                @Override
                                public Response<TodayPPVResponse> apply(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    return Response.success(null);
                                }
                            })
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui());
            // Both requests use the same onErrorReturn fallback, so zip always gets a pair, and a
            // failed request shows up downstream as a successful Response with a null body.
            Observable<Response<PurchasePPVResponse>> myList =
                    apiMain.getMyPPVList(channel_id)
                            .onErrorReturn(new Function<Throwable, Response<PurchasePPVResponse>>() {
                                @Override
                                public Response<PurchasePPVResponse> apply(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    return Response.success(null);
                                }
                            })
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui());

            // The BiFunction caches any non-null purchase body and passes the raw list Response
            // through, so that the subscriber can tell an HTTP failure from an empty page.
            getCompositeDisposable().add(Observable.zip(
                    list,
                    myList,
                    new BiFunction<Response<TodayPPVResponse>, Response<PurchasePPVResponse>, CombinedData>() {
                        @Override
                        public CombinedData apply(Response<TodayPPVResponse> list,
                                                  Response<PurchasePPVResponse> purchase)   {

                            if(purchase != null && purchase.body() != null){
                                purchased = purchase.body();
                            }

                            return new CombinedData(
                                    null,
                                    list,
                                    purchase != null ? purchase.body() : null);
                        }
                    })
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<CombinedData>() {
                        @Override
                        public void accept(CombinedData combinedData) throws Exception {
                            if(combinedData != null) {
                                // A list response that is missing or unsuccessful reports the
                                // default error. The error fallback's Response.success(null)
                                // counts as successful, so a failed request continues to the
                                // empty-page case below.
                                if (combinedData.all != null && combinedData.all.isSuccessful()) {
                                    // As in the today tab, a purchase body makes every event on
                                    // the page type 250, and events matching a purchase's schedule
                                    // event id get its ppv_id and the purchased flag.
                                    if (combinedData.purchased != null && combinedData.all.body() != null) {
                                        for (int i = 0; i < combinedData.all.body().getResult().size(); i++) {
                                            combinedData.all.body().getResult().get(i).setType(250);
                                            if (combinedData.purchased.getResult().size() > 0) {
                                                for (int j = 0; j < combinedData.purchased.getResult().size(); j++) {
                                                    PurchasePPV e = combinedData.purchased.getResult().get(j);
                                                    if (e.getScheduleEvent().getId() ==
                                                            combinedData.all.body().getResult().get(i).getId()) {
                                                        combinedData.all.body().getResult().get(i).setPpv_id(e.getId());
                                                        combinedData.all.body().getResult().get(i).setPpv_purchased(true);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Subscription pass identical to the today tab: any product of
                                    // an event with a current subscription in the catalogue flags
                                    // the event purchased.
                                    if (products != null && products.size() > 0 &&
                                            combinedData.all != null && combinedData.all.isSuccessful() && combinedData.all.body() != null) {
                                        for (int k = 0; k < combinedData.all.body().getResult().size(); k++) {
                                            if (combinedData.all.body().getResult().get(k).getProducts() != null) {
                                                for (int d = 0; d < combinedData.all.body().getResult().get(k).getProducts().size(); d++) {
                                                    int prod_id = combinedData.all.body().getResult().get(k).getProducts().get(d).getId();
                                                    for (int it = 0; it < products.size(); it++) {
                                                        if (products.get(it).getId() == prod_id && products.get(it).getCurrent_subscription() != null) {
                                                            combinedData.all.body().getResult().get(k).setPpv_purchased(true);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // The last page is detected from the server's paging fields:
                                    // limit 20, offset 40 and count 55 give 60 >= 55, so isLast is
                                    // true and no further page should be requested.
                                    if (combinedData.all != null && combinedData.all.body() != null) {
                                        int limit = combinedData.all.body().getLimit();
                                        int offset = combinedData.all.body().getOffset();
                                        int count = combinedData.all.body().getCount();

                                        boolean isLast = false;
                                        if ((offset + limit) >= count)
                                            isLast = true;

                                        getViewState().onLoadAllPPV(combinedData.all.body().getResult(), isLast);
                                    } else {
                                        // A successful response with no body yields an empty page
                                        // that is not marked as the last one.
                                        getViewState().onLoadAllPPV(new ArrayList<>(), false);
                                    }
                                    loadAll = false;
                                } else {
                                    loadAll = false;
                                    getViewState().onAllError(ErrorItem.getDefaultError());
                                }
                            } else {
                                loadAll = false;
                                getViewState().onAllError(ErrorItem.getDefaultError());
                            }
                        }
                    }));
        } else {
            // Plain branch that reuses the cached purchase list. The map mutates the events inside
            // the body and returns the same Response, so the subscriber still sees the HTTP
            // status.
            getCompositeDisposable().add(apiMain.listPPV(per_page, offset, channel_id)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .map(new Function<Response<TodayPPVResponse>, Response<TodayPPVResponse>>() {
                        @Override
                        public Response<TodayPPVResponse> apply(Response<TodayPPVResponse> resp)
                                throws Exception {
                            if (resp.isSuccessful() && resp.body() != null) {
                                // Purchase marking and type 250 apply only when the cached list is
                                // non-empty, matching the plain today branch.
                                if (purchased != null && purchased.getResult().size() > 0 &&
                                        resp.body().getResult() != null) {
                                    for (int i = 0; i < resp.body().getResult().size(); i++) {
                                        resp.body().getResult().get(i).setType(250);
                                        if (purchased.getResult().size() > 0) {
                                            for (int j = 0; j < purchased.getResult().size(); j++) {
                                                PurchasePPV e = purchased.getResult().get(j);
                                                if (e.getScheduleEvent().getId() ==
                                                        resp.body().getResult().get(i).getId()) {
                                                    resp.body().getResult().get(i).setPpv_id(e.getId());
                                                    resp.body().getResult().get(i).setPpv_purchased(true);
                                                }
                                            }
                                        }
                                    }
                                }
                                if (products != null && products.size() > 0 &&
                                        resp.body() != null && resp.body().getResult() != null) {
                                    for (int k = 0; k < resp.body().getResult().size(); k++) {
                                        if (resp.body().getResult().get(k).getProducts() != null) {
                                            for ( int d=0; d<resp.body().getResult().get(k).getProducts().size(); d++) {
                                                int prod_id = resp.body().getResult().get(k).getProducts().get(d).getId();
                                                for ( int it = 0; it<products.size(); it++) {
                                                    if(products.get(it).getId() == prod_id && products.get(it).getCurrent_subscription() != null) {
                                                        resp.body().getResult().get(k).setPpv_purchased(true);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Неуспешный ответ передаётся дальше для разбора ошибки
                            return resp;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Response<TodayPPVResponse>>() {
                        @Override
                        public void accept(Response<TodayPPVResponse> response) throws Exception {
                            if (response.isSuccessful() && response.body() != null) {
                                // The same isLast rule as the zipped branch: the page is last when
                                // offset + limit reaches count.
                                int limit = response.body().getLimit();
                                int offset = response.body().getOffset();
                                int count = response.body().getCount();

                                boolean isLast = false;
                                if ((offset + limit) >= count)
                                    isLast = true;
                                getViewState().onLoadAllPPV(response.body().getResult(), isLast);

                                loadAll = false;
                            } else {
                                // parseError turns the error body of the unsuccessful response
                                // into an ErrorResult, whose error is shown instead of the default
                                // one.
                                ErrorResult result = parseError(response);
                                getViewState().onAllError(result.getError());
                                loadAll = false;
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            getViewState().onAllError(ErrorItem.getDefaultError());
                            loadAll = false;
                        }
                    }));
        }
    }

    /**
     * Requests the page after the current one for the remembered channel. It does not set loadAll,
     * and it has no guard against being called after the last page.
     */
    public void getNext() {
        page++;
        getInternal(page, channel_id);
    }

    /**
     * Reloads the catalogue before fetching page 1, so the subscription pass sees the products
     * just returned. Every outcome of the catalogue call, including a thrown error, still proceeds
     * to getInternal(1, channel_id). The cached purchase list is not reset here.
     */
    public void refreshAll(int channel_id) {
        page = 1;
        loadAll = true;
        this.channel_id = channel_id;

        getCompositeDisposable().add(apiMain.getProducts()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ProductSubscribeResponse>>() {
                    // The three branches differ only in whether products are appended. Each one
                    // loads the first page.
                    public void accept(Response<ProductSubscribeResponse> response) throws Exception {
                        Log.d(TAG, "getProduct accept");
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == null) {
                                products.addAll(response.body().getResult());
                                getInternal(1, channel_id);
                            } else {
                                getInternal(1, channel_id);
                            }
                        } else {
                            getInternal(1, channel_id);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "getProduct error");
                        getInternal(1, channel_id);
                    }
                }));

    }

    /**
     * Same pattern for the today tab: the catalogue is reloaded first, then getTodayPPV runs on
     * every outcome. That call still applies its own network check and purchase-cache rule.
     */
    public void refreshToDay(int channel_id) {
        this.channel_id = channel_id;

        getCompositeDisposable().add(apiMain.getProducts()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ProductSubscribeResponse>>() {
                    public void accept(Response<ProductSubscribeResponse> response) throws Exception {
                        Log.d(TAG, "getProduct accept");
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == null) {
                                products.addAll(response.body().getResult());
                                getTodayPPV(channel_id);
                            } else {
                                getTodayPPV(channel_id);
                            }
                        } else {
                            getTodayPPV(channel_id);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "getProduct error");
                        getTodayPPV(channel_id);
                    }
                }));
    }

    /**
     * Подписка на результат пурчасе.
     *
     */
    private void subscribeToPurchaseResult() {
        // Each purchase result is handled one second later through a new Handler. The cached
        // purchase list is emptied and dropped, so the next today or all load fetches it again
        // with the schedule. A thrown error on the stream is only printed.
        getCompositeDisposable().add(
                authInteractor.purchaseVarResultObservable
                        .subscribe(response -> {
                            Log.d(TAG, "subscribeToPurchaseResult "+response);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(purchased != null) {
                                        purchased.getResult().clear();
                                        purchased = null;
                                    }

                                    // Only a result that carries ppv_info reaches onPurchase with
                                    // its id. A missing result or missing ppv_info reloads the
                                    // catalogue instead, which ends in onInit.
                                    if(response.getResult() != null) {
                                        if (response.getResult().getPpv_info() != null) {
                                            // Если покупка прошла успешно возвращаем id трансляции
                                            getViewState().onPurchase(response.getResult().getPpv_info().id);
                                        } else {
                                            getProducts();
                                        }
                                    } else {
                                        getProducts();
                                    }
                                }
                            }, 1000);
                        }, Throwable::printStackTrace)
        );
    }

    /**
     * Подписка на изменение авторизованности
     *
     */
    private void subscribeToChangeUser() {
        // Every user change calls onInit on the view half a second later. The cached purchase list
        // and the catalogue are left as they are, and the subscription has no error handler.
        getCompositeDisposable().add(
                authInteractor.userChangeObservable()
                        .subscribe(event -> {
                            Log.d(TAG, "userChangeObservable");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getViewState().onInit();
                                }
                            }, 500);
                        })
        );
    }
}
