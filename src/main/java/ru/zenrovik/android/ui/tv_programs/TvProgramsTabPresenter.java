/*
 * Loads pay-per-view event lists for a category or a channel and pushes them to the view, flagging
 * each event the user has already bought. Requests run on the io scheduler and results come back
 * on the ui scheduler. Several paths zip parallel calls whose errors are first turned into
 * Response.success(null), so the zip still emits once every call has finished. The user's
 * purchases are cached in the purchased field: while it is null and the user is logged in,
 * getTodayPPV and getInternal also fetch purchases; once it is set, they mark events from the
 * cached copy. getInternal and getNext share paging state, and purchase events from the callback
 * listeners and from the auth interactor stream reach the view through onPurchase.
 */
package ru.zenrovik.android.ui.tv_programs;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.interactor.AuthInteractor;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.billing.Transaction;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.models.ppv.PurchasePPVResponse;
import ru.zenrovik.android.models.ppv.TodayPPVResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class TvProgramsTabPresenter extends BasePresenter<TvProgramsView> {

    private static final String TAG = "TvProgramsTabPresenter";

    /**
     * Last purchases body received, or null if none has arrived yet. getMyPPV sets it on success,
     * the zip combiners in getTodayPPV and getInternal set it when a body arrives, and loadAll
     * overwrites it with whatever its zip delivered, including null. The single-request paths of
     * getTodayPPV and getInternal read it to flag events.
     */
    private PurchasePPVResponse purchased;
    /**
     * Set true when loadAll, getMyPPV or the single-request path of getTodayPPV starts a request,
     * and set false by the handlers that receive a result or an error; getLoadState exposes it.
     */
    private boolean load = false;
    /**
     * May be null; when it is not, the constructor registers both purchase listeners on it.
     */
    private CallbackResults callbackResults;
    private int offset;
    private int limit;
    /**
     * Page size for listPPV. It stays zero until the first loadAll or getInternal call sets it to
     * 20, and no other value is ever assigned in this class.
     */
    private int per_page;
    private String type;
    /**
     * Channel given to the last getInternal call, which getNext reuses to fetch the following
     * page.
     */
    private int channel_id;
    /**
     * One-based page number. getNext pre-increments it before loading, while loadAll only reads it
     * to compute its offset.
     */
    private int page = 1;

    /**
     * Carries the results of a zip to the consumer. today and purchased are unwrapped bodies,
     * while all keeps the whole Response so isSuccessful and the paging fields stay readable. Any
     * of the three may be null.
     */
    private class CombinedData {
        public TodayPPVResponse today;
        public Response<TodayPPVResponse> all;
        public PurchasePPVResponse purchased;
        public CombinedData(TodayPPVResponse today, Response<TodayPPVResponse> all, PurchasePPVResponse purchased) {
            this.today = today;
            this.all = all;
            this.purchased = purchased;
        }
    }

    private String category;
    private String sortField;
    private String sortDirection;
    private int favorites;
    private String q;

    /**
     * Used only for the network availability checks in getTodayPPV and getMyPPV.
     */
    @Inject
    protected Context mContext;

    /**
     * Its login state decides whether getTodayPPV and getInternal fetch purchases alongside their
     * list.
     */
    @Inject
    PreferenceHelper preferences;

    /**
     * Provides the purchase result stream that subscribeToPurchaseResult listens to.
     */
    @Inject
    AuthInteractor authInteractor;

    /**
     * Source of the todayPPV, listPPV and getMyPPVList requests, each an Observable of a Retrofit
     * Response.
     */
    @Inject
    protected ApiMainImpl apiMain;

    public TvProgramsTabPresenter(CallbackResults callbackResults) {
        Log.d(TAG, "create");

        // Fills the injected fields, so it must come before any use of mContext, preferences,
        // authInteractor or apiMain.
        App.getAppComponent().inject(this);

        this.callbackResults = callbackResults;
        // Both listeners ignore the transaction and the item position, and both send the same
        // onPurchase(3) to the view.
        if (callbackResults != null) {
            this.callbackResults.setPurchaseListener(new CallbackResults.PurchaseListener() {
                @Override
                public void onPurchase(Transaction transaction, int itemPosition) {
                    Log.d(TAG, "onPurchase");
                    getViewState().onPurchase(3);
                }
            });
            this.callbackResults.setPurchaseListener1(new CallbackResults.PurchaseListener() {
                @Override
                public void onPurchase(Transaction transaction, int itemPosition) {
                    Log.d(TAG, "onPurchase1");
                    getViewState().onPurchase(3);
                }
            });
        }
    }

    @Override
    protected void onFirstViewAttach() {
        // Runs once, when the first view attaches, so the purchase stream subscription is not
        // duplicated on reattach; the disposable goes into the composite.
        super.onFirstViewAttach();

        subscribeToPurchaseResult();
    }

    public boolean getLoadState() {
        return load;
    }

    /**
     * Fetches today's events, one page of all events for the category and the user's purchases in
     * parallel. It then flags the purchased events in both lists and sends them to onLoadAll
     * together with an end-of-list flag.
     */
    public void loadAll(int category) {
        Log.d(TAG, "loadAll");

        if (per_page == 0) per_page = 20;

        load = true;

        // Offset of the first item on the current page. Page 1 gives 0, and page 3 with per_page
        // 20 gives (3 - 1) * 20 = 40.
        int offset = (page - 1) * per_page;

        // Each of the three sources maps an error to Response.success(null). zip therefore gets
        // one item from every source and still emits, and the consumer sees a null body instead of
        // an error.
        Observable<Response<TodayPPVResponse>> todayPPVObservable = apiMain.todayPPV(category)
            .onErrorReturn(new Function<Throwable, Response<TodayPPVResponse>>() {
                @Override
                public Response<TodayPPVResponse> apply(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    return Response.success(null);
                }
            }).subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui());

        Observable<Response<TodayPPVResponse>> listPPVObservable = apiMain.listPPV(per_page, offset, category)
            .onErrorReturn(new Function<Throwable, Response<TodayPPVResponse>>() {
                @Override
                public Response<TodayPPVResponse> apply(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    return Response.success(null);
                }
            }).subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui());

        Observable<Response<PurchasePPVResponse>> myPPVListObservable = apiMain.getMyPPVList(category)
            .onErrorReturn(new Function<Throwable, Response<PurchasePPVResponse>>() {
                @Override
                public Response<PurchasePPVResponse> apply(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    return Response.success(null);
                }
            }).subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui());

        // zip calls the combiner only after all three requests have produced their item. today and
        // purchased are unwrapped here and may be null after an error fallback, while the
        // all-events Response is passed on whole.
        getCompositeDisposable().add(Observable.zip(todayPPVObservable, listPPVObservable, myPPVListObservable, new Function3<Response<TodayPPVResponse>, Response<TodayPPVResponse>, Response<PurchasePPVResponse>, CombinedData>() {

                @Override
                public CombinedData apply(@io.reactivex.annotations.NonNull Response<TodayPPVResponse> response, @io.reactivex.annotations.NonNull Response<TodayPPVResponse> response2, @io.reactivex.annotations.NonNull Response<PurchasePPVResponse> response3) throws Exception {
                    Log.d(TAG, "apply");
                    return new CombinedData(response != null ? response.body() : null, response2, response3 != null ? response3.body() : null);
                }
            }).observeOn(getSchedulerProvider().ui())
            .subscribe(new Consumer<CombinedData>() {
                @Override
                public void accept(CombinedData response) throws Exception {
                    Log.d(TAG, "accept");
                    if (response != null) {
                        // The cache is replaced even when purchases came back null, so later calls
                        // will fetch purchases again.
                        purchased = response.purchased;
                        // Marking runs only when purchases are non-empty and the all-events page
                        // has a body. Every event in the page then gets type 250. An event whose
                        // id equals a purchase's schedule event id takes that purchase's id as
                        // ppv_id and is flagged purchased. Example: a purchase with id 7 for
                        // schedule event 12 gives event 12 a ppv_id of 7.
                        if (purchased != null && response.purchased.getResult().size() > 0 && response.all != null && response.all.body() != null) {
                            for (int i = 0; i < response.all.body().getResult().size(); i++) {
                                response.all.body().getResult().get(i).setType(250);
                                if (response.purchased.getResult().size() > 0) {
                                    for (int j = 0; j < response.purchased.getResult().size(); j++) {
                                        final PurchasePPV item = response.purchased.getResult().get(j);
                                        if (item.getScheduleEvent().getId() == response.all.body().getResult().get(i).getId()) {
                                            response.all.body().getResult().get(i).setPpv_id(item.getId());
                                            response.all.body().getResult().get(i).setPpv_purchased(true);
                                        }
                                    }
                                }
                            }
                            // Today's events are marked the same way, but only inside the
                            // condition above. If there are no purchases or no all-events body,
                            // today's list goes out unmarked.
                            if (response.today != null) {
                                for (int i = 0; i < response.today.getResult().size(); i++) {
                                    response.today.getResult().get(i).setType(250);
                                    if (response.purchased.getResult().size() > 0) {
                                        for (int j = 0; j < response.purchased.getResult().size(); j++) {
                                            final PurchasePPV item = response.purchased.getResult().get(j);
                                            if (item.getScheduleEvent().getId() == response.today.getResult().get(i).getId()) {
                                                response.today.getResult().get(i).setPpv_id(item.getId());
                                                response.today.getResult().get(i).setPpv_purchased(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The end is reached when count is at most limit plus offset, all taken
                        // from the response. Example: limit 20, offset 40 and count 55 give 55 <=
                        // 60, so this is the last page, while count 61 would not be. The flag
                        // stays false when the page body is missing.
                        boolean endReached = false;
                        if (response.all != null && response.all.body() != null) {
                            int l = response.all.body().getLimit();
                            int o = response.all.body().getOffset();
                            int c = response.all.body().getCount();

                            endReached = c <= l + o;
                        }

                        // Each missing part is sent as null, not as an empty list.
                        getViewState().onLoadAll(response.today != null ? response.today.getResult() : null, response.all != null && response.all.body() != null ? response.all.body().getResult() : null, endReached, response.purchased != null ? response.purchased.getResult() : null);

                        load = false;
                    } else {
                        load = false;
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }
            }));
    }

    /**
     * Loads today's events for a category and marks the purchased ones, and returns without any
     * view call when no network is available.
     */
    public void getTodayPPV(int category) {
        Log.d(TAG, "getTodayPPV");
        if (!UtilsMethods.isNetworkAvailable(mContext))
            return;

        // Purchases are fetched in parallel only when none are cached and the user is logged in. A
        // logged-out user, or a filled cache, takes the single-request path below.
        if (purchased == null && preferences.isLogin()) {

            Observable<Response<PurchasePPVResponse>> myPPVListObservable = apiMain.getMyPPVList(category)
                    .onErrorReturn(new Function<Throwable, Response<PurchasePPVResponse>>() {
                        @Override
                        public Response<PurchasePPVResponse> apply(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            return Response.success(null);
                        }
                    }).subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());

            Observable<Response<TodayPPVResponse>> todayPPVObservable = apiMain.todayPPV(category)
                    .onErrorReturn(new Function<Throwable, Response<TodayPPVResponse>>() {
                        @Override
                        public Response<TodayPPVResponse> apply(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            return Response.success(null);
                        }
                    }).subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());

            // The combiner caches a non-null purchases body before the consumer runs, so later
            // calls take the single-request path.
            getCompositeDisposable().add(Observable.zip(todayPPVObservable, myPPVListObservable, new BiFunction<Response<TodayPPVResponse>, Response<PurchasePPVResponse>, CombinedData>() {

                @Override
                public CombinedData apply(@io.reactivex.annotations.NonNull Response<TodayPPVResponse> response, @io.reactivex.annotations.NonNull Response<PurchasePPVResponse> response2) throws Exception {
                    if (response2 != null && response2.body() != null) {
                        purchased = response2.body();
                    }
                    return new CombinedData(response != null ? response.body() : null, null, response2 != null ? response2.body() : null);
                }
            }).observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<CombinedData>() {
                        @Override
                        public void accept(CombinedData response) throws Exception {

                            // Today's list is reported whenever its body exists. Events are marked
                            // only when the purchases body is also present, and otherwise the list
                            // goes out unmarked. A missing today body is reported as the default
                            // error.
                            if (response != null && response.today != null) {
                                if (response.purchased != null) {
                                    for (int i = 0; i < response.today.getResult().size(); i++) {
                                        response.today.getResult().get(i).setType(250);
                                        if (response.purchased.getResult().size() > 0) {
                                            for (int j = 0; j < response.purchased.getResult().size(); j++) {
                                                final PurchasePPV item = response.purchased.getResult().get(j);
                                                if (item.getScheduleEvent().getId() == response.today.getResult().get(i).getId()) {
                                                    response.today.getResult().get(i).setPpv_id(item.getId());
                                                    response.today.getResult().get(i).setPpv_purchased(true);
                                                }
                                            }
                                        }
                                    }
                                }
                                getViewState().onLoadTodayPPV(response.today.getResult());
                            } else {
                                getViewState().onError(ErrorItem.getDefaultError());
                            }
                        }
                    }));
        } else {
            // On this path the request is bracketed by the load flag and by onStartLoad, with
            // onStopLoadLoad sent from the success consumer.
            load = true;
            getViewState().onStartLoad();
            getCompositeDisposable().add(apiMain.todayPPV(category)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .map(new Function<Response<TodayPPVResponse>, TodayPPVResponse>() {
                    @Override
                    public TodayPPVResponse apply(Response<TodayPPVResponse> response) throws Exception {
                        if (response.isSuccessful() && response.body() != null) {
                            if (purchased != null && purchased.getResult().size() > 0 && response.body().getResult() != null) {
                                for (int i = 0; i < response.body().getResult().size(); i++) {
                                    response.body().getResult().get(i).setType(250);
                                    if (purchased.getResult().size() > 0) {
                                        for (int j = 0; j < purchased.getResult().size(); j++) {
                                            final PurchasePPV item = purchased.getResult().get(j);
                                            if (item.getScheduleEvent().getId() == response.body().getResult().get(i).getId()) {
                                                response.body().getResult().get(i).setPpv_id(item.getId());
                                                response.body().getResult().get(i).setPpv_purchased(true);
                                            }
                                        }
                                    }
                                }
                            }
                            return response.body();
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<TodayPPVResponse>() {
                            @Override
                            public void accept(TodayPPVResponse response) {
                                Log.d(TAG, "getMyPPVList accept");
                                if (response != null) {
                                    getViewState().onLoadTodayPPV(response.getResult());
                                } else {
                                    getViewState().onError(ErrorItem.getDefaultError());
                                }
                                load = false;

                                getViewState().onStopLoadLoad();

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.d(TAG, "getMyPPVList error");
                                load = false;
                                getViewState().onError(ErrorItem.getDefaultError());
                            }
                        }
                ));
        }
    }

    /**
     * Loads the user's purchases for a category, caches them and shows them, and returns silently
     * when offline. An error inside a successful body goes to onMyError, an HTTP 403 goes to
     * onMyPPVError403, and any other failed status goes to onMyError with the parsed error.
     */
    public void getMyPPV(int category) {
        Log.d(TAG, "getMyPPV");
        if (!UtilsMethods.isNetworkAvailable(mContext))
            return;

        load = true;
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.getMyPPVList(category)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(
                new Consumer<Response<PurchasePPVResponse>>() {
                    @Override
                    public void accept(Response<PurchasePPVResponse> response) {
                        Log.d(TAG, "getMyPPVList accept");
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == null) {
                                // Caching here lets getTodayPPV and getInternal skip their own
                                // purchases request later.
                                purchased = response.body();
                                getViewState().onLoadMyPPV(response.body().getResult());
                            } else {
                                getViewState().onMyError(response.body().getError());
                            }
                        } else if (response.code() == 403) {
                            // parseError turns the failed response into an ErrorResult, and its
                            // error is what reaches the view.
                            getViewState().onMyPPVError403(parseError(response).getError());
                        } else {
                            getViewState().onMyError(parseError(response).getError());
                        }
                        load = false;

                        getViewState().onStopLoadLoad();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d(TAG, "getMyPPVList error");
                        load = false;
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                }
            ));
    }

    /**
     * Loads one page of events for a channel and sends it to onLoadAllPPV with a last-page flag.
     * It stores channel_id for getNext, and like getTodayPPV it fetches purchases in parallel only
     * when none are cached and the user is logged in.
     */
    public void getInternal(int page, int channel_id) {
        if (per_page == 0) per_page = 20;
        this.channel_id = channel_id;

        // The page argument, not the page field, decides the offset: page 2 with per_page 20 gives
        // an offset of 20.
        int offset = (page - 1) * per_page;

        // onStartLoad is sent before either path starts.
        getViewState().onStartLoad();

        if  (purchased == null && preferences.isLogin()) {

            Observable<Response<TodayPPVResponse>> listPPVObservable = apiMain.listPPV(per_page, offset, channel_id)
                    .onErrorReturn(new Function<Throwable, Response<TodayPPVResponse>>() {
                        @Override
                        public Response<TodayPPVResponse> apply(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            return Response.success(null);
                        }
                    }).subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());

            Observable<Response<PurchasePPVResponse>> myPPVListObservable = apiMain.getMyPPVList(channel_id)
                    .onErrorReturn(new Function<Throwable, Response<PurchasePPVResponse>>() {
                        @Override
                        public Response<PurchasePPVResponse> apply(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            return Response.success(null);
                        }
                    }).subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui());

            // The combiner caches a non-null purchases body, so the next page is marked from the
            // cache through the single-request path.
            getCompositeDisposable().add(Observable.zip(listPPVObservable, myPPVListObservable, new BiFunction<Response<TodayPPVResponse>, Response<PurchasePPVResponse>, CombinedData>() {

                    @Override
                    public CombinedData apply(@io.reactivex.annotations.NonNull Response<TodayPPVResponse> response, @io.reactivex.annotations.NonNull Response<PurchasePPVResponse> response2) throws Exception {
                        if (response2 != null && response2.body() != null) {
                            purchased = response2.body();
                        }
                        return new CombinedData(null, response, response2 != null ? response2.body() : null);
                    }
                }).observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CombinedData>() {
                           @Override
                           public void accept(CombinedData response) throws Exception {
                               // After an error fallback the page response is
                               // Response.success(null), which counts as successful with a null
                               // body. The view then receives an empty list with the last-page
                               // flag false, and it does not receive an error.
                               if (response != null && response.all != null && response.all.isSuccessful()) {
                                   // Unlike loadAll and the single-request path, this marking does
                                   // not need purchases to be non-empty. With an empty purchases
                                   // list, every event still gets type 250 but none is flagged.
                                   if (response.purchased != null && response.all.body() != null) {
                                       for (int i = 0; i < response.all.body().getResult().size(); i++) {
                                           response.all.body().getResult().get(i).setType(250);
                                           if (response.purchased.getResult().size() > 0) {
                                               for (int j = 0; j < response.purchased.getResult().size(); j++) {
                                                   final PurchasePPV item = response.purchased.getResult().get(j);
                                                   if (item.getScheduleEvent().getId() == response.all.body().getResult().get(i).getId()) {
                                                       response.all.body().getResult().get(i).setPpv_id(item.getId());
                                                       response.all.body().getResult().get(i).setPpv_purchased(true);
                                                   }
                                               }
                                           }
                                       }
                                   }

                                   if (response.all != null && response.all.body() != null) {
                                       int l = response.all.body().getLimit();
                                       int o = response.all.body().getOffset();
                                       int c = response.all.body().getCount();

                                       Log.d(TAG, "limit = " + l);
                                       Log.d(TAG, "offset = " + o);
                                       Log.d(TAG, "count = " + c);
                                       // Example: limit 20, offset 20 and count 35 give 35 <= 40,
                                       // so this page is the last one.
                                       getViewState().onLoadAllPPV(response.all.body().getResult(), c <= l + o);

                                   } else {
                                       getViewState().onLoadAllPPV(new ArrayList<>(), false);
                                   }

                                   load = false;
                               } else {
                                   // A missing or unsuccessful page response is reported as the
                                   // default error through onAllError.
                                   getViewState().onAllError(ErrorItem.getDefaultError());
                               }
                           }
                       }
                ));
        } else {
            // Without a purchases fetch, the page is marked inside map against the cached
            // purchases, if any, on the ui scheduler.
            getCompositeDisposable().add(apiMain.listPPV(per_page, offset, channel_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .map(new Function<Response<TodayPPVResponse>, Response<TodayPPVResponse>>() {
                    @Override
                    public Response<TodayPPVResponse> apply(Response<TodayPPVResponse> response) throws Exception {
                        if (response.isSuccessful() && response.body() != null) {
                            if (purchased != null && purchased.getResult().size() > 0 && response.body().getResult() != null) {
                                for (int i = 0; i < response.body().getResult().size(); i++) {
                                    response.body().getResult().get(i).setType(250);
                                    if (purchased.getResult().size() > 0) {
                                        for (int j = 0; j < purchased.getResult().size(); j++) {
                                            final PurchasePPV item = purchased.getResult().get(j);
                                            if (item.getScheduleEvent().getId() == response.body().getResult().get(i).getId()) {
                                                response.body().getResult().get(i).setPpv_id(item.getId());
                                                response.body().getResult().get(i).setPpv_purchased(true);
                                            }
                                        }
                                    }
                                }
                            }
                            // The whole Response is returned so the subscriber can read limit,
                            // offset and count from its body.
                            return response;
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Response<TodayPPVResponse>>() {
                            @Override
                            public void accept(Response<TodayPPVResponse> response) throws Exception {
                                if (response.isSuccessful() && response.body() != null) {
                                    boolean last = false;
                                    int l = response.body().getLimit();
                                    int o = response.body().getOffset();
                                    int c = response.body().getCount();

                                    Log.d(TAG, "limit = " + l);
                                    Log.d(TAG, "offset = " + o);
                                    Log.d(TAG, "count = " + c);

                                    // This is the same test as c <= l + o on the zipped path.
                                    // Offset 0, limit 20 and count 20 give 20 >= 20, so the first
                                    // page is already the last.
                                    if (o + l >= c) {
                                        last = true;
                                    } else {
                                        last = false;
                                    }

                                    getViewState().onLoadAllPPV(response.body().getResult(), last);

                                    load = false;
                                } else {
                                    ErrorResult errorResult = parseError(response);
                                    getViewState().onAllError(errorResult.getError());
                                    load = false;
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                getViewState().onAllError(ErrorItem.getDefaultError());
                                load = false;
                            }
                        }
                ));
        }
    }

    /**
     * Advances the page field first and then loads it for the channel stored by the last
     * getInternal call. From the initial page of 1, the first call requests page 2, which is
     * offset 20 when per_page is 20.
     */
    public void getNext() {
        Log.d(TAG, "getNext");
        getInternal(++page, channel_id);
    }

    /**
     * Forwards purchase results from the auth interactor to the view as onPurchase with the
     * purchased item's ppv_info id. An error only prints its stack trace, and the stream ends
     * there as Rx terminates on error.
     */
    private void subscribeToPurchaseResult() {
        getCompositeDisposable().add(authInteractor.purchaseVarResultObservable
                .subscribe(response -> {
                    Log.d(TAG, "subscribeToPurchaseResult " + response);
                    // Results without a result object are ignored.
                    if (response.getResult() != null) {
                        getViewState().onPurchase(response.getResult().getPpv_info().id);
                    }
                }, Throwable::printStackTrace));
    }

}
